/*
 * Retrofit endpoints for the app inbox: updating messages, listing messages and labels, counting
 * unread, fetching one message by id and marking all as read. Each returns an unexecuted Call of
 * JsonObject, and every request sends its map as the JSON body, including the maps named headers.
 */
package com.fenvalor;

import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

interface FenvalorAppInboxApi {
	@PUT("access/api/app-inbox/message") Call<JsonObject> updateNotification(@Body HashMap<String, Object> data);
	@POST("access/api/app-inbox/message/performance") Call<JsonObject> getListNotification(@Body HashMap<String, Object> data);
	@PUT("access/api/app-inbox/message/mark-all-as-read") Call<JsonObject> markAllAsRead(@Body HashMap<String, Object>headers);
	@POST("access/api/app-inbox/message/{messageId}") Call<JsonObject> getMessageDetail(@Path("messageId" ) String messageId, @Body HashMap<String, Object> headers);
	@POST("access/api/app-inbox/catalog/performance") Call<JsonObject> getListLabel(@Body HashMap<String, Object>headers);
	@POST("access/api/app-inbox/message/count-unread") Call<JsonObject> getCountNotificationUnread(@Body HashMap<String, Object> data);
}
