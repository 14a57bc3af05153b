package com.fenvalor;

import com.google.gson.o_2;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Each call sends its map as the JSON request body, including those whose parameter is named
 * headers.
 */
interface FenvalorAppInboxApi {
	@PUT("access/api/app-inbox/message") Call<o_2> updateNotification(@Body HashMap<String, Object> data);
	@POST("access/api/app-inbox/message/performance") Call<o_2> getListNotification(@Body HashMap<String, Object> data);
	@PUT("access/api/app-inbox/message/mark-all-as-read") Call<o_2> markAllAsRead(@Body HashMap<String, Object>headers);
	/**
	 * messageId is substituted into the path; the remaining arguments still travel in the body.
	 */
	@POST("access/api/app-inbox/message/{messageId}") Call<o_2> getMessageDetail(@Path("messageId" ) String messageId, @Body HashMap<String, Object> headers);
	@POST("access/api/app-inbox/catalog/performance") Call<o_2> getListLabel(@Body HashMap<String, Object>headers);
	@POST("access/api/app-inbox/message/count-unread") Call<o_2> getCountNotificationUnread(@Body HashMap<String, Object> data);
}
