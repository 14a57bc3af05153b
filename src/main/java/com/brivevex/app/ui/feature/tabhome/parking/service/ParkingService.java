/*
 * Retrofit interface for the parking endpoints. One GET returns the whole parking list; the other
 * puts the ticket number into the {id} path segment and returns a ParkingPlaceResponse.
 */
package com.brivevex.app.ui.feature.tabhome.parking.service;

import com.brivevex.app.ui.feature.tabhome.parking.model.ParkingPlaceResponse;
import com.brivevex.app.ui.feature.tabhome.parking.model.ParkingResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ParkingService {
    @GET("api/parking")
    Call<ParkingResponse> getParkingList();

    @GET("api/parking/ticket/{id}")
    Call<ParkingPlaceResponse> getParkingInfoByTicket(@Path("id") String ticketNumber);

}
