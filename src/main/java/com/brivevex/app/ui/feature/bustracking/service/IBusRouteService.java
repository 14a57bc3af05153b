/*
 * Retrofit interface for the bus tracking endpoints, implemented at runtime by Retrofit.create in
 * BusRouteRepository. Every path starts with a slash, so each resolves from the root of the base
 * URL's host.
 */
package com.brivevex.app.ui.feature.bustracking.service;

import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.bustracking.objects.AllScheduleResponse;
import com.brivevex.app.ui.feature.bustracking.objects.BusLocationResponse;
import com.brivevex.app.ui.feature.bustracking.objects.BusRouteResponse;
import com.brivevex.app.ui.feature.bustracking.objects.BusScheduleResponse;
import com.brivevex.app.ui.feature.bustracking.objects.BusTimeResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

interface IBusRouteService {

    /**
     * Sends only all_schedule=true, with no mall_id, unlike getBusSchedule on the same path.
     */
    @GET("/api/bus_tracking/schedule")
    Call<AllScheduleResponse> getAllSchedules(@Query("all_schedule") boolean allSchedule );

    @GET("/api/bus_tracking/points")
    Call<BusRouteResponse> getAllPoints(@Query("mall_id") String mallId);

    /**
     * Uses the same path as getAllPoints; the extra point_from query is the only difference, and
     * the reply is parsed as BusTimeResponse.
     */
    @GET("/api/bus_tracking/points")
    Call<BusTimeResponse> getPointById(@Query("mall_id") String mallId, @Query("point_from") int pointFrom );

    @GET("/api/bus_tracking/locations")
    Call<BusLocationResponse> getBusLocation(@Query("mall_id") String mallId,@Query("route_id") int routeId, @Query("point_from") int pointFrom, @Query("point_to") int pointTo);

    @GET("/api/bus_tracking/schedule")
    Call<BusScheduleResponse> getBusSchedule(@Query("mall_id") String mallId,@Query("route_id") int routeId, @Query("point_from") int pointFrom, @Query("point_to") int pointTo );

    /**
     * The body is a JSON string already built by the repository, and this header declares it as
     * JSON.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/bus_tracking/sub-receive")
    Call<ApiObj> subRouteNotification( @Body String strBody );

}
