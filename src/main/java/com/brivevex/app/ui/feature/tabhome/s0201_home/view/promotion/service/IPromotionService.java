/*
 * Retrofit endpoints for promotions, mirroring the news service: a mall's list, a paged list in a
 * given language, and one promotion's detail.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.service;

import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object.PromotionDetailResponseObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object.PromotionResponseObj;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IPromotionService {
    /**
     * PromotionPresenter passes the selected mall's web URL here as mall_domain.
     */
    @GET("/api/malls/{mall_domain}/promotion")
    @Headers("Content-Type: application/json;charset=utf-8")
    Call<PromotionResponseObj> getListPromotion(@Path("mall_domain") String mall_domain);

    /**
     * PromotionPresenter calls this through a separate Retrofit client, so page 3 in English
     * requests ?page=3&lang=en.
     */
    @GET("/api-app/promotion/list")
    @Headers("Content-Type: application/json;charset=utf-8")
    Call<PromotionResponseObj> getMoreListPromotion(@Query("page") int page, @Query("lang") String lang);

    @GET("/api-app/promotion/{id}")
    @Headers("Content-Type: application/json;charset=utf-8")
    Call<PromotionDetailResponseObj> getDetailPromotion(@Path("id") int idPromotion);

}
