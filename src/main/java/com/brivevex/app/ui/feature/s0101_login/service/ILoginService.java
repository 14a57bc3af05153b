/*
 * Declares the two login endpoints. The email or phone login posts a map as a JSON body with the
 * content type set explicitly. The social login posts five form-encoded fields. Both replies parse
 * into LoginResponseAPIObject.
 */
package com.brivevex.app.ui.feature.s0101_login.service;

import com.brivevex.app.ui.feature.s0101_login.objects.LoginResponseAPIObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ILoginService {

    @POST("/api/login")
    @Headers("Content-Type: application/json;charset=utf-8")
    Call<LoginResponseAPIObject> login(@Body Map<String, String> params);

    /**
     * FormUrlEncoded is required for the Field parameters; the presenter passes aos as
     * device_type.
     */
    @FormUrlEncoded
    @POST("/api/login-social")
    Call<LoginResponseAPIObject> loginGmail(@Field(value = "social_token") String tokenId,
                                            @Field(value = "provider") String provider,
                                            @Field(value = "fcm_token") String deviceToken,
                                            @Field(value = "device_id") String deviceId,
                                            @Field(value = "device_type") String deviceType);

}
