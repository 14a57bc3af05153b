/*
 * Retrofit service with a single GET to the province endpoint with is_new=1, parsed into an
 * AddressResponseAPIObject.
 */
package com.brivevex.app.ui.feature.s0200_create_account;

import com.brivevex.app.ui.feature.s0200_create_account.model.AddressResponseAPIObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IAddressService {

    @Headers({"Content-Type: application/json;charset=utf-8"})
    @GET("/api/province?is_new=1")
    Call<AddressResponseAPIObject> getAddress();
}
