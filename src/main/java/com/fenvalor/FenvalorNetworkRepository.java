/*
 * Network facade that SDK code calls for events, identify, application info, media and delivery
 * tracking, and the app inbox. Event and identify methods return RxJava Single or Observable; the
 * others return Retrofit Calls that are not yet executed. updateToken passes a new token to the
 * implementation, separate from any request.
 */
package com.fenvalor;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public interface FenvalorNetworkRepository {
	Observable<JsonObject> customEvent(String url, HashMap<String, Object> params);
	Single<JsonObject> fireEvent(String portalId, String propId, HashMap<String, Object> params);

	/**
	 * ts and sign travel with prop and appId; the caller supplies both.
	 */
	Call<JsonObject> getAllLabels(String prop,
																   String appId,
																   String ts,
																   String sign);

	Call<JsonObject> getApplicationInfo(String portalId,
																				 String appId
																				 );

	Call<JsonObject> getCountNotificationUnread(String prop,
																									 String appId,
																									 String ts,
																									 String sign);

	/**
	 * page and size choose a slice of the message list, and labelId restricts it to the given
	 * label ids.
	 */
	Call<JsonObject> getListNotification(String prop,
																					List<String> labelId,
																					String appId,
																					String ts,
																					String sign,
																					int page,
																					int size);

	Call<JsonObject> getMediaJson(String portalId, String propId, HashMap<String, Object> params);

	Call<JsonObject> getMessageDetail(String messageId,
																			 String prop,
																			 String appId,
																			 String ts);

	Single<JsonObject> identify(String url, String portalId, String propId);

	Call<JsonObject> markAllAsRead(String prop,
																	String appId);

	Call<JsonObject> trackEvent(String portalId, String propId, HashMap<String, Object> params);
	Call<JsonObject> trackEventDelivery(String portalId, String propId, HashMap<String, Object> params);


	/**
	 * action is an integer code applied to every id in msgId.
	 */
	Call<JsonObject> updateNotification(String prop,
																				 List<String> msgId,
																				 int action,
																				 String appId,
																				 String ts,
																				 String sign);

	void updateToken(String token);
}
