/*
 * API response wrapper whose data key Gson parses into a page of Ecom notifications; getData
 * returns null when the response had no data.
 */
package com.brivevex.app.ui.feature.screen_notification.object.ecom;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotiEcomListResponseObj extends ApiObj {
	@Expose
	@SerializedName("data")
	private ListNotificationEcom data;

	public ListNotificationEcom getData() {
		return data;
	}

	public void setData(ListNotificationEcom data) {
		this.data = data;
	}
}
