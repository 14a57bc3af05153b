/*
 * Two forms of the same event-posting endpoint, both taking portal and property ids as query
 * parameters: fireEvent returns an RxJava Single, and trackEvent returns a Retrofit Call.
 */
package com.fenvalor;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

interface FenvalorDataApi {
	@POST("event?resp_type=json") Single<JsonObject> fireEvent(@Query("portal_id") String portalId, @Query("prop_id") String propId, @Body HashMap<String, Object>params);
	@POST("event?resp_type=json") Call<JsonObject> trackEvent(@Query("portal_id") String portalId, @Query("prop_id") String propId, @Body HashMap<String, Object>params);
}
