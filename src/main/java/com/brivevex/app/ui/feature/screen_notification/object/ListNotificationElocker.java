/*
 * Gson model of the Elocker notification payload: the items under the key "list" plus an unread
 * count that defaults to zero.
 */
package com.brivevex.app.ui.feature.screen_notification.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListNotificationElocker {

	@Expose
	@SerializedName("list")
	public List<Obj_Notification_Elocker_Item> elockerList =  null;

	@Expose
	@SerializedName("unread_notification_count")
	public int unread_notification_count = 0;
}
