/*
 * Retrofit interface that sends a GET to a full URL given at call time and parses the reply into
 * FloorMapResponse.
 */
package com.brivevex.app.ui.feature.floormap.service;

import com.brivevex.app.ui.feature.floormap.object.FloorMapResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface IFloorMapService {

    @GET
    Call<FloorMapResponse> getFloor(@Url String url);

}
