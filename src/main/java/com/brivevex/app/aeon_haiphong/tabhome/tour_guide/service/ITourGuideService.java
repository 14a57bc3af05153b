/*
 * Declares the Retrofit endpoints for the tour guide feature. The first page of the list is
 * fetched by mall domain path segment, further pages by page and lang query parameters, and one
 * entry's detail by numeric id. Each method returns an unstarted Call that the caller must enqueue
 * or execute.
 */
package com.brivevex.app.aeon_haiphong.tabhome.tour_guide.service;

import com.brivevex.app.aeon_haiphong.tabhome.tour_guide.object.TourGuideDetailResponseObj;
import com.brivevex.app.aeon_haiphong.tabhome.tour_guide.object.TourGuideResponseObj;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ITourGuideService {

    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("/api/malls/{mall_domain}/tour-guide")
    Call<TourGuideResponseObj> doLoadTourGuide(@Path("mall_domain") String mall_domain);

    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("/api-app/tour-guide/list")
    Call<TourGuideResponseObj> doLoadMoreTourGuide(@Query("page") int page, @Query("lang") String lang);

    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("/api-app/tour-guide/{id}")
    Call<TourGuideDetailResponseObj> getTourGuideDetail(@Path("id") int id);
}
