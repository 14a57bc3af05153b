/*
 * Retrofit call that fetches a store's popup introduction entries, putting the given domain into
 * the URL path.
 */
package com.brivevex.app.ui.feature.tabhome.introduction.service;

import com.brivevex.app.ui.feature.tabhome.introduction.object.IntroductionResponseObj;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface IIntroductionService {
    @GET("/api/malls/{mall_domain}/popup")
    Call<IntroductionResponseObj> getIntroduction(@Path("mall_domain") String storeDomain);
}
