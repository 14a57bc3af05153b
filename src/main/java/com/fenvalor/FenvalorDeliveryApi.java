/*
 * Retrofit endpoints that post a parameter map, with portal and property ids as query parameters,
 * to fetch app media JSON or track delivery interactions.
 */
package com.fenvalor;

import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

interface FenvalorDeliveryApi {
	@POST("interaction/app") Call<JsonObject> getMediaJson(@Query("portal_id") String portalId, @Query("prop_id") String propId, @Body HashMap<String, Object> params);
	@POST("interaction/v2") Call<JsonObject> trackEventDelivery(@Query("portal_id") String portalId, @Query("prop_id") String propId, @Body HashMap<String, Object> params);
}
