/*
 * Declares the Retrofit endpoints used around mall selection: the mall list, one mall's detail,
 * saving a customer's default mall, a demo user file, and identity and phone verification. Each
 * method returns either a Retrofit Call, which the caller runs with enqueue or execute, or an
 * RxJava Observable, which sends the request when subscribed. Paths without a leading slash
 * resolve relative to the base URL, while paths starting with a slash replace the base URL's path.
 */
package com.brivevex.app.ui.feature.screen_select_location;

import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.longbien.base.BaseObjectLBModel;
import com.brivevex.app.network.longbien.models.DataDetached;
import com.brivevex.app.network.redeem.model.EcUserResponseObj;
import com.brivevex.app.network.redeem.model.VerifyPhoneResponse;
import com.brivevex.app.ui.feature.screen_select_location.model.MallApiObj;
import com.brivevex.app.ui.feature.screen_select_location.model.MallDefaultApiObj;
import com.brivevex.app.ui.feature.screen_select_location.model.MallDetailApiObj;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IMallService {
    @Headers({"Content-Type: application/json;charset=utf-8"})
    @GET("api/malls")
    Call<MallApiObj> getAllMalls(@Query("version") int version);

    /**
     * Same request as getMallDetail, but it returns a Call so the caller can enqueue it with a
     * callback instead of subscribing.
     */
    @GET("/api/malls/{mall_id}")
    @Headers({"Content-Type: application/json;charset=utf-8"})
    Call<MallDetailApiObj> getMallDetailOld(@Path("mall_id") int mall_id, @Query("version") int version);

    @GET("/api/malls/{mall_id}")
    @Headers({"Content-Type: application/json;charset=utf-8"})
    Observable<MallDetailApiObj> getMallDetail(@Path("mall_id") int mall_id, @Query("version") int version);

    /**
     * The caller builds the body as JSON text, for example {"mall_id": 5}.
     */
    @Headers({"Content-Type: application/json;charset=utf-8"})
    @PUT("/api/customers/mall")
    Call<MallDefaultApiObj> putMallDefault(@Body String body);

    @GET("jsonfile/ec-demo-users.json")
    Observable<EcUserResponseObj> getListUserDemoEc();

    @FormUrlEncoded
    @POST("api/lifestyles/verify-ekyc")
    Observable<BaseObjectLifeStyleModel<Object>> verifyKyc(@Field("id_number") String id);

    /**
     * The three images go as separate multipart parts, and each Part carries its own form-data
     * name because the annotation gives none.
     */
    @Multipart
    @POST("api/lifestyles/upload-file-ekyc")
    Observable<BaseObjectLBModel<DataDetached>> uploadFileKyc(
            @Part MultipartBody.Part images_back,
            @Part MultipartBody.Part images_front,
            @Part MultipartBody.Part images_portrait
    );

    @FormUrlEncoded
    @POST("api/loyalty/app/customers/verify-phone-ekyc")
    Observable<BaseObjectLifeStyleModel<VerifyPhoneResponse>> generatePhoneOtp(@Field("phone") String phone);

    /**
     * Sends the phone and the OTP as form fields, after generatePhoneOtp has sent that OTP.
     */
    @FormUrlEncoded
    @POST("api/loyalty/app/customers/verify-phone-ekyc-confirm")
    Observable<BaseObjectLifeStyleModel<Object>> confirmPhoneOtp(@Field("phone") String phone,
                                                                 @Field("otp") String otp);
}
