/*
 * Gson model of one page of Ecom notifications: paging figures from the server, an unread count,
 * and the items under the data key.
 */
package com.brivevex.app.ui.feature.screen_notification.object.ecom;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListNotificationEcom {

	@Expose
	@SerializedName("current_page")
	public int currentPage;

	/**
	 * Filled from the server's per_page value, which is the page size.
	 */
	@Expose
	@SerializedName("per_page")
	public int limit;

	@Expose
	@SerializedName("total")
	public int total;

	@Expose
	@SerializedName("unread_notification_count")
	public int unread_notification_count = 0;

	@Expose
	@SerializedName("data")
	public List<Obj_Notification_Ecom_Item> notiList = null;
}
