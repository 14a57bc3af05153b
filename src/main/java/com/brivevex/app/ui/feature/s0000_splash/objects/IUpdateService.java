/*
 * Retrofit endpoint that fetches the app version record as an UpdateAPIResponse.
 */
package com.brivevex.app.ui.feature.s0000_splash.objects;

import retrofit2.Call;
import retrofit2.http.GET;

public interface IUpdateService {

    @GET("/api/app/version")
    Call<UpdateAPIResponse> getUpdateData();

}
