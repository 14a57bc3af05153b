/*
 * Declares the Retrofit endpoints for the store tab: two calls read the same mall store list by
 * mall domain, one adding a show_register query flag, and one reads a single shop's detail by
 * numeric id; each returns an unexecuted Call the caller must enqueue or execute.
 */
package com.brivevex.app.ui.feature.tabstores.liststores.service;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreDetailResponseObj;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreResponseObj;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IStoreService {
    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("/api/malls/{mall_domain}/store")
    Call<StoreResponseObj> doLoadStore(@Path("mall_domain") String mallDomain);

    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("/api/malls/{mall_domain}/store")
    Call<StoreResponseObj> doLoadReferralStore(@Path("mall_domain") String mallDomain, @Query("show_register") int showRegister);

    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("/api-app/shop/{id}")
    Call<StoreDetailResponseObj> getStoreDetail(@Path("id") int id);
}
