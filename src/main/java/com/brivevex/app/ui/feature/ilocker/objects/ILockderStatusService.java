/*
 * Retrofit interface for a JSON GET of the booking status, parsed into a LockerAPIResponse.
 */
package com.brivevex.app.ui.feature.ilocker.objects;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface ILockderStatusService {
    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("/api/elocker/booking-status")
    Call<LockerAPIResponse> getUpdateData();
}
