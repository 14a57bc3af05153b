/*
 * Retrofit definitions for the tour guide endpoints: a paged list by language, a list by mall
 * domain and one detail by id. Each path starts with a slash, so Retrofit resolves it from the
 * host root of whichever base URL the client uses.
 */
package com.brivevex.app.ui.feature.tabhome.tour_guide.service;

import com.brivevex.app.ui.feature.tabhome.tour_guide.object.TourGuideDetailResponseObj;
import com.brivevex.app.ui.feature.tabhome.tour_guide.object.TourGuideResponseObj;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ITourGuideService {

    @GET("/api-app/tour-guide/list")
    @Headers("Content-Type: application/json;charset=utf-8")
    Call<TourGuideResponseObj> doLoadMoreTourGuide(@Query("page") int i, @Query("lang") String str);

    @GET("/api/malls/{mall_domain}/tour-guide")
    @Headers("Content-Type: application/json;charset=utf-8")
    Call<TourGuideResponseObj> doLoadTourGuide(@Path("mall_domain") String str);

    @GET("/api-app/tour-guide/{id}")
    @Headers("Content-Type: application/json;charset=utf-8")
    Call<TourGuideDetailResponseObj> getTourGuideDetail(@Path("id") int i);
}
