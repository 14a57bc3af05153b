/*
 * Retrofit interface for e-locker notifications. It has a GET list for a mall domain and a PUT
 * that marks one notification read by id. Its read-all PUT uses the same /api/notifications mall
 * route as INotificationService but sends no mall_id or locale query.
 */
package com.brivevex.app.ui.feature.screen_notification.service;

import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.screen_notification.object.NotiElockerListResponseObj;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface INotiElockerService {

    @PUT("/api/e-locker-notifications/{notification_id}/customer")
    Call<ApiObj> update_read_notification_elocker(@Path("notification_id") int notification_id);

    @PUT("/api/notifications/malls/{mall_domain}/read_all")
    Call<ApiObj> update_read_all_notification(@Path("mall_domain") String mall_domain);

    @GET("/api/e-locker-notifications/malls/{mall_domain}/customer")
    Call<NotiElockerListResponseObj> doLoadNotificationElocker(@Path("mall_domain") String mall_domain);
}
