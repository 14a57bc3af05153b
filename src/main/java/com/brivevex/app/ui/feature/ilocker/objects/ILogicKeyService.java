/*
 * Retrofit interface that posts a multipart form with a single "type" part and parses the reply as
 * ILogicKeyResponse.
 */
package com.brivevex.app.ui.feature.ilocker.objects;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ILogicKeyService {
    @Multipart
    @POST("/api/customers/ilogic-key")
    Call<ILogicKeyResponse> getILogicKey(@Part("type") RequestBody type);
}
