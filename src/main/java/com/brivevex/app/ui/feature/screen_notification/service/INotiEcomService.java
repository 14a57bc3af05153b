/*
 * Retrofit interface for customer notifications in e-commerce. It loads a paged list with the page
 * and per_page query parameters. Two PUT calls mark one notification read by its id in the path,
 * or mark all of them read. Each method returns a Call that has not run yet.
 */
package com.brivevex.app.ui.feature.screen_notification.service;

import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.screen_notification.object.ecom.NotiEcomListResponseObj;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface INotiEcomService {

    @PUT("/api/ecommerce/notifications/customer/read/{notification_id}")
    Call<ApiObj> update_read_notification_ecom(@Path("notification_id") int notification_id);

    @PUT("/api/ecommerce/notifications/customer/read-all")
    Call<ApiObj> update_read_all_notification();

    @GET("/api/ecommerce/notifications/customer")
    Call<NotiEcomListResponseObj> doLoadNotificationEcom(@Query("page") int page, @Query("per_page") int per_page);
}
