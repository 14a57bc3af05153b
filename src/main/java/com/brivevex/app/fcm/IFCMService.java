/*
 * Declares a Retrofit endpoint that form-posts an FCM token, a device id and a device type to
 * update-fcm-token, returning a Call of ApiObj that runs only once executed or enqueued.
 */
package com.brivevex.app.fcm;

import com.brivevex.app.network.model.ApiObj;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IFCMService {
    @POST("/api/notifications/update-fcm-token")
    @FormUrlEncoded
    Call<ApiObj> update_FCM_token(@Field("fcm_token") String fcmToken, @Field("device_id") String deviceId, @Field("device_type") String deviceType);
}
