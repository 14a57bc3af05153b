/*
 * One Retrofit GET for the open-platform customer endpoint; the returned Call sends nothing until
 * it is executed or enqueued, and then parses the reply into UuidResponse.
 */
package com.brivevex.app.network.openplatform;

import com.brivevex.app.network.model.UuidResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface OpenPlatformApiInterface {

    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("/api/customers/open-platform")
    Call<UuidResponse> getUuidCall();
}
