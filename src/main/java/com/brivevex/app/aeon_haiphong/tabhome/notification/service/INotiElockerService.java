/*
 * Retrofit endpoint definitions for e-locker notifications. Listing uses a GET scoped to a mall
 * domain. Marking one item read uses a PUT keyed by notification id. Marking all read uses a PUT
 * on the mall-wide notifications path. Each method returns an un-started Call that the presenter
 * enqueues.
 */
package com.brivevex.app.aeon_haiphong.tabhome.notification.service;

import com.brivevex.app.aeon_haiphong.tabhome.notification.object.NotiElockerListResponseObj;
import com.brivevex.app.network.model.ApiObj;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface INotiElockerService {
    @GET("/api/e-locker-notifications/malls/{mall_domain}/customer")
    Call<NotiElockerListResponseObj> doLoadNotificationElocker(@Path("mall_domain") String web_url);

    @PUT("/api/e-locker-notifications/{notification_id}/customer")
    Call<ApiObj> update_read_notification_elocker(@Path("notification_id") int notification_id);

    @PUT("/api/notifications/malls/{mall_domain}/read_all")
    Call<ApiObj> update_read_all_notification(@Path("mall_domain") String web_url);

}
