/*
 * Gson model of one notification item, ordered by push_time with the newest first, with a check on
 * its type for game entries.
 */
package com.brivevex.app.ui.feature.screen_notification.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Notification_Item implements Comparable<Obj_Notification_Item> {

	@Expose
	@SerializedName("id")
	public int id;

	/**
	 * Separate from checkIsGame, which works its answer out from type on each call.
	 */
	public boolean isGame;

	/**
	 * Putting the literal on the left means a null type gives false instead of throwing.
	 */
	public boolean checkIsGame() {
		return "game".equals(type);
	}

	@Expose
	@SerializedName("mall_id")
	public int mall_id;
	
	@Expose
	@SerializedName("source_id")
	public int source_id;

	@Expose
	@SerializedName("type")
	public String type;

	@Expose
	@SerializedName("title")
	public String title;

	@Expose
	@SerializedName("thumb")
	public String thumb_url;

	@Expose
	@SerializedName("store_name")
	public String store_name;

	@Expose
	@SerializedName("tracking_url")
	public String trackingUrl;

	@Expose
	@SerializedName("push_time")
	public String push_time;

	@Expose
	@SerializedName("expired_date")
	public String expired_date;

	@Expose
	@SerializedName("created_at")
	public String created_at;

	@Expose
	@SerializedName("is_read")
	public int isRead = 0;


	@Override
	public int compareTo(Obj_Notification_Item o) {
		// Descending by push_time: when this item is at 50 and the other at 80, the result is 30,
		// so the item at 80 sorts first. push_time must parse as a long.
		return (int) (Long.parseLong(o.push_time) - Long.parseLong(this.push_time));
	}
}
