/*
 * Gson model pairing a source id with a source type string, both read from snake_case JSON keys.
 */
package com.brivevex.app.ui.feature.screen_notification.object.ecom;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Notification_Ecom_Body_Item {

	@Expose
	@SerializedName("source_id")
	public int sourceId;

	@Expose
	@SerializedName("source_type")
	public String sourceType;
}
