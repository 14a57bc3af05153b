/*
 * Retrofit interface that sends a GET for one mall's weather, putting the given string into the
 * mall_domain path segment and leaving the body untyped.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.home_fragment;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface IWeatherService {
    @GET("/api/malls/{mall_domain}/weather")
    @Headers("Content-Type: application/json;charset=utf-8")
    Call<Object> loadWeather(@Path("mall_domain") String str);
}
