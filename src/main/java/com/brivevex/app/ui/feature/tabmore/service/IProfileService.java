/*
 * Retrofit endpoint that changes the customer's language with a PUT, sending the given string as a
 * JSON body.
 */
package com.brivevex.app.ui.feature.tabmore.service;

import com.brivevex.app.ui.feature.tabmore.object.LanguageAPIObj;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public interface IProfileService {
    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's own path.
     */
    @PUT("api/customers/lang")
    @Headers("Content-Type: application/json;charset=utf-8")
    Call<LanguageAPIObj> changeLanguage(@Body String body);
}
