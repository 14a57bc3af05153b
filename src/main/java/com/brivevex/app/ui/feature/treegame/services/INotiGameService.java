/*
 * Retrofit calls for tree-game notifications: loading a mall's list, reporting a finished mission
 * as a form field, and marking one notification or all of a mall's notifications as read. Paths
 * that begin with "/" resolve from the host root, and paths without it resolve from the base URL's
 * path.
 */
package com.brivevex.app.ui.feature.treegame.services;

import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.treegame.objects.NotiGameListResponseObj;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface INotiGameService {
    @GET("api/treegame-notifications/malls/{mall_domain}/customer")
    Call<NotiGameListResponseObj> doLoadNotificationGame(@Path("mall_domain") String mall_domain);

    @FormUrlEncoded
    @POST("/api/treegame/receive-mission-complete")
    Call<ApiObj> mission_completed(@Field("mission_id") int mission_id);

    @PUT("api/treegame-notifications/{notification_id}/customer")
    Call<ApiObj> update_read_notification_game(@Path("notification_id") int  notification_id);

    @PUT("/api/treegame-notifications/malls/{mall_domain}/read_all")
    Call<ApiObj> update_read_all_notification_game(@Path("mall_domain") String mall_domain);
}
