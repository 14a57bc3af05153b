/*
 * Retrofit endpoints for per-push-token user data and events, app identify, push message events
 * and application info lookup. The Single methods each emit one parsed JsonObject, while
 * getApplicationInfo returns a Call that the caller must execute or enqueue.
 */
package com.fenvalor;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface FenvalorApi {
	@PUT("users/{pushToken}/data") Single<JsonObject> registerUser(@Path("pushToken" ) String pushToken, @Body HashMap<String, Object> data);
	@POST("users/{pushToken}/event") Single<JsonObject> event(@Path("pushToken" ) String pushToken, @Body HashMap<String, Object> data);
	@POST("app/identify") Single<JsonObject> identify(@Body HashMap<String, Object> data);
	@POST("messages/events") Single<JsonObject> pushEvent(@Body HashMap<String, Object> data);
	@GET("application?type=apppush") Call<JsonObject> getApplicationInfo(@Query("portalId") String portalId, @Query("appId") String appId);
}
