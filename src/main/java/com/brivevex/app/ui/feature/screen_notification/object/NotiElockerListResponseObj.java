/*
 * API response wrapper whose data key Gson parses into the Elocker notification list; getData
 * returns null when the response had no data.
 */
package com.brivevex.app.ui.feature.screen_notification.object;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotiElockerListResponseObj extends ApiObj {
	@Expose
	@SerializedName("data")
	private ListNotificationElocker data;

	public ListNotificationElocker getData() {
		return data;
	}

	public void setData(ListNotificationElocker data) {
		this.data = data;
	}
}
