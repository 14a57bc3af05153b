/*
 * Retrofit interface for three kinds of notification: mall, voucher and general lifestyle. Each
 * method returns a Call that has not run yet, and the caller executes or enqueues it. Lists are
 * fetched with GET. Read state changes through PUT for mall notifications and through POST for
 * voucher and general ones. Ids go in path segments, and mall, paging and locale values go in
 * query parameters.
 */
package com.brivevex.app.ui.feature.screen_notification.service;

import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.notification_evoucher.objects.NotiVoucherListResponseObj;
import com.brivevex.app.ui.feature.screen_notification.object.NotificationDetailResponseObj;
import com.brivevex.app.ui.feature.screen_notification.object.NotificationListResponseObj;
import com.brivevex.app.ui.feature.screen_notification.object.general.NotificationGeneralListResponseObj;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface INotificationService {

    @PUT("/api/notifications/{id}/customer")
    Call<ApiObj> update_read_notification(@Path("id") int id);

    @PUT("/api/notifications/malls/{mall_domain}/read_all")
    Call<ApiObj> update_read_all_notification(@Path("mall_domain") String mall_domain, @Query("mall_id") int mall_id, @Query("locale") String locale);

    @GET("/api/notifications/malls/{mall_domain}/customer")
    Call<NotificationListResponseObj> doLoadNotification(@Path("mall_domain") String mall_domain);

    /**
     * The String is sent as the whole request body with a JSON content type. The caller must
     * therefore pass JSON that is already serialized, not an object.
     */
    @POST("/api/notifications/register-topic")
    @Headers("Content-Type: application/json;charset=utf-8")
    Call<ApiObj> registerTopic(@Body String params);

    /**
     * This path has no leading slash, unlike most others here, so Retrofit resolves it relative to
     * the base URL's path instead of replacing that path. The same holds for the two man-noti
     * calls below.
     */
    @POST("api/voucher-notifications")
    Call<ApiObj> update_read_notification_voucher(@Query("mall_id") int mall_id, @Query("notification_id") int notification_id, @Query("locale") String lang);

    /**
     * The paging arguments come as pageSize then pageNumber. doLoadGeneralListNotification takes
     * page before per_page, so callers must watch the argument order.
     */
    @GET("/api/voucher-notifications")
    Call<NotiVoucherListResponseObj> getVoucherNotification(@Query("per_page") int pageSize, @Query("page") int pageNumber, @Query("mall_id") int mall_id, @Query("locale") String lang);

    @GET("api/lifestyles/man-noti/{id}")
    Call<NotificationDetailResponseObj> doLoadGeneralDetailNotification(@Path("id") int id);

    @POST("api/lifestyles/man-noti/read/{id}")
    Call<ApiObj> updateReadGeneralNotification(@Path("id") int id);

    @GET("/api/lifestyles/man-noti")
    Call<NotificationGeneralListResponseObj> doLoadGeneralListNotification(@Query("mall_id") int mall_id, @Query("page") int page, @Query("per_page") int per_page);

}
