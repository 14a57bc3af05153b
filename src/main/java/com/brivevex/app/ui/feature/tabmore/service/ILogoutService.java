/*
 * Retrofit endpoint for customer logout, sending the push token, device id and device type as
 * form-encoded fields.
 */
package com.brivevex.app.ui.feature.tabmore.service;

import com.brivevex.app.network.model.ApiObj;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ILogoutService {
    @POST("/api/customers/logout")
    @FormUrlEncoded
    Call<ApiObj> logout(@Field("fcm_token") String fcmToken,
                        @Field("device_id") String deviceId,
                        @Field("device_type") String deviceType
    );
}
