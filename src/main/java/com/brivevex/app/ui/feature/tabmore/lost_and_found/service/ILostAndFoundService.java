/*
 * Declares the two Retrofit calls this feature uses: a category fetch filtered by a lang query,
 * and a form post whose body is a string already holding JSON.
 */
package com.brivevex.app.ui.feature.tabmore.lost_and_found.service;

import com.brivevex.app.ui.feature.tabmore.lost_and_found.objects.LnFCategoryResponseObj;
import com.brivevex.app.ui.feature.tabmore.lost_and_found.objects.LostAndFoundReponseObj;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ILostAndFoundService {
    /**
     * The lang value comes from the stored language setting, which the activity defaults to vi.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("/api/lost-found/category")
    Call<LnFCategoryResponseObj> getCategoryLostnFound(@Query("lang") String language);

    /**
     * The request is built as JSON text beforehand, so this interface never serialises a report
     * object itself.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("api/customers/lost-found")
    Call<LostAndFoundReponseObj> sendLostAndFoundForm(@Body String request);
}
