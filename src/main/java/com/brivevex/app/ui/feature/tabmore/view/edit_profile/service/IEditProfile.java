/*
 * Retrofit declaration of the customer-profile endpoints: reading details, changing the password
 * from form fields, and updating the profile either from form fields or from a single multipart
 * file part, both posted to the same update path.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.service;

import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.s0101_login.objects.LoginResponseAPIObject;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.object.UserInfoResponseAPIObject;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface IEditProfile {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, unlike the relative
     * paths below.
     */
    @GET("/api/customers/details")
    Call<LoginResponseAPIObject> getProfileUser();

    @FormUrlEncoded
    @POST("api/customers/change-password")
    Call<ApiObj> changePassword(@FieldMap Map<String, String> fieldMap);


    @FormUrlEncoded
    @POST("api/customers/update")
    Call<UserInfoResponseAPIObject> editProfile(@FieldMap Map<String, String> fieldMap);

    @Multipart
    @POST("api/customers/update")
    Call<UserInfoResponseAPIObject> editProfileAvatar(@Part MultipartBody.Part file);

}
