/*
 * Retrofit endpoints for news; each method returns an unexecuted Call that the caller must enqueue
 * or execute to get the Gson-mapped response.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.service;

import com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.object.NewsDetailResponseObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.object.NewsResponseObj;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface INewsService {
    @GET("/api/malls/{mall_domain}/news")
    @Headers("Content-Type: application/json;charset=utf-8")
    Call<NewsResponseObj> getListNews(@Path("mall_domain") String mall_domain);

    /**
     * Both values become query parameters, so page 2 in English requests
     * /api-app/news/list?page=2&lang=en.
     */
    @GET("/api-app/news/list")
    @Headers("Content-Type: application/json;charset=utf-8")
    Call<NewsResponseObj> getListPageNews(@Query("page") int page, @Query("lang") String lang);


    /**
     * The id fills the path, so 15 requests /api-app/news/15.
     */
    @GET("/api-app/news/{id}")
    @Headers("Content-Type: application/json;charset=utf-8")
    Call<NewsDetailResponseObj> getNewsDetail(@Path("id") int idNews);



}
