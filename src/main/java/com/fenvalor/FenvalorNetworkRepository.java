package com.fenvalor;

import com.google.gson.o_2;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Calls and Rx sources are returned unstarted. Nothing is sent until the caller executes or
 * subscribes.
 */
public interface FenvalorNetworkRepository {
	/**
	 * The implementation retries this one after a delay on retryable HTTP errors.
	 */
	Observable<o_2> customEvent(String url, HashMap<String, Object> params);
	Single<o_2> fireEvent(String portalId, String propId, HashMap<String, Object> params);

	Call<o_2> getAllLabels(String prop,
																   String appId,
																   String ts,
																   String sign);

	Call<o_2> getApplicationInfo(String portalId,
																				 String appId
																				 );

	Call<o_2> getCountNotificationUnread(String prop,
																									 String appId,
																									 String ts,
																									 String sign);

	/**
	 * page and size select the slice of the notification list that is returned.
	 */
	Call<o_2> getListNotification(String prop,
																					List<String> labelId,
																					String appId,
																					String ts,
																					String sign,
																					int page,
																					int size);

	Call<o_2> getMediaJson(String portalId, String propId, HashMap<String, Object> params);

	Call<o_2> getMessageDetail(String messageId,
																			 String prop,
																			 String appId,
																			 String ts);

	Single<o_2> identify(String url, String portalId, String propId);

	Call<o_2> markAllAsRead(String prop,
																	String appId);

	Call<o_2> trackEvent(String portalId, String propId, HashMap<String, Object> params);
	Call<o_2> trackEventDelivery(String portalId, String propId, HashMap<String, Object> params);


	Call<o_2> updateNotification(String prop,
																				 List<String> msgId,
																				 int action,
																				 String appId,
																				 String ts,
																				 String sign);

	void updateToken(String token);
}
