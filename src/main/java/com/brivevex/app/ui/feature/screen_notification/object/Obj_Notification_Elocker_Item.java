/*
 * Gson model of one Elocker notification whose natural order sorts by created_at, newest first.
 */
package com.brivevex.app.ui.feature.screen_notification.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Notification_Elocker_Item implements Comparable<Obj_Notification_Elocker_Item> {
	@Expose
	@SerializedName("id")
	public int id;

	@Expose
	@SerializedName("mall_id")
	public int mall_id;
	
	@Expose
	@SerializedName("created_at")
	public String created_at;

	@Expose
	@SerializedName("type")
	public String type;

	@Expose
	@SerializedName("title")
	public String title;

	@Expose
	@SerializedName("content")
	public String content;

	@Expose
	@SerializedName("is_read")
	public int isRead = 0;

	@Override
	public int compareTo(Obj_Notification_Elocker_Item o) {
		// Subtracting this value from the other gives descending order. With created_at 200 and
		// 100, the item at 200 compares as -100 and sorts first. A non-numeric created_at throws
		// NumberFormatException.
		return (int) (Long.parseLong(o.created_at) - Long.parseLong(this.created_at));
	}
}
