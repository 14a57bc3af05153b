/*
 * Gson model of a notification list payload with two item lists under different keys and an unread
 * count.
 */
package com.brivevex.app.ui.feature.screen_notification.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListNotification {

	/**
	 * Both lists stay null when their key is absent from the JSON.
	 */
	@Expose
	@SerializedName("list")
	public List<Obj_Notification_Item> promoObjList =  null;
	
	@Expose
	@SerializedName("data")
	public List<Obj_Notification_Item> generalObjList =  null;

	@Expose
	@SerializedName("unread_notification_count")
	public int unread_notification_count = 0;
}
