package com.fenvalor;

import com.google.gson.o_2;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * portal_id and prop_id go in the query string, and the payload map goes in the body.
 */
interface FenvalorDeliveryApi {
	@POST("interaction/app") Call<o_2> getMediaJson(@Query("portal_id") String portalId, @Query("prop_id") String propId, @Body HashMap<String, Object> params);
	@POST("interaction/v2") Call<o_2> trackEventDelivery(@Query("portal_id") String portalId, @Query("prop_id") String propId, @Body HashMap<String, Object> params);
}
