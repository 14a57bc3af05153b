/*
 * Gson model of one Ecom notification: title, content, creation time, a boolean read flag and
 * free-form body data.
 */
package com.brivevex.app.ui.feature.screen_notification.object.ecom;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Obj_Notification_Ecom_Item {

	@Expose
	@SerializedName("id")
	public int id;

	@Expose
	@SerializedName("title")
	public String title;

	@Expose
	@SerializedName("content")
	public String content;

	@Expose
	@SerializedName("created_at")
	public String created_at;

	@Expose
	@SerializedName("is_read")
	public boolean isRead ;

	/**
	 * body_data is kept as an untyped map, so its keys and values take whatever types Gson picks
	 * for the JSON.
	 */
	@Expose
	@SerializedName("body_data")
	public Map<Object, Object> bodyItem;

}
