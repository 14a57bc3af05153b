package com.brivevex.app.ui.feature.screen_notification.object;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Detail of a general notification: the HTML content under "data" on the ApiObj base fields.
 */
public class NotificationDetailResponseObj extends ApiObj {
	@Expose
	@SerializedName("data")
	private String data;

	/**
	 * The HTML body shown in the detail screen; null when the response has no "data" key.
	 */
	public String getData() {
		return data;
	}
}
