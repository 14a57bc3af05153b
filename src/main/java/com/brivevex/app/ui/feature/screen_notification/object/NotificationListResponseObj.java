/*
 * API response wrapper whose data key Gson parses into a notification list; getData returns null
 * when the response carried no data.
 */
package com.brivevex.app.ui.feature.screen_notification.object;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationListResponseObj extends ApiObj {
	@Expose
	@SerializedName("data")
	private ListNotification data;

	public ListNotification getData() {
		return data;
	}

	public void setData(ListNotification data) {
		this.data = data;
	}
}
