/*
 * Retrofit service for account creation: a POST to /api/register and a GET for the country list,
 * each parsed into its own response type.
 */
package com.brivevex.app.ui.feature.s0200_create_account;

import com.brivevex.app.ui.feature.s0200_create_account.model.NationalityResponseAPIObject;
import com.brivevex.app.ui.feature.s0200_create_account.model.RegisterResponseAPIObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IRegisterAccountService {
    /**
     * The request body is typed as a String, so the caller passes request text it has already
     * encoded.
     */
    @Headers({"Content-Type: application/json;charset=utf-8"})
    @POST("/api/register")
    Call<RegisterResponseAPIObject> registerAccount(@Body String requestObject);

    @GET("/api/lifestyles/contries")
    @Headers({"Content-Type: application/json;charset=utf-8"})
    Call<NationalityResponseAPIObject> doLoadNationality();

}
