/*
 * Gson model of the general notification list payload: the items under "data" and an unread count.
 * Missing keys leave the list null and the count 0.
 */
package com.brivevex.app.ui.feature.screen_notification.object.general;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListGeneralNotification {

    @SerializedName("data")
    @Expose
    public List<Obj_NotificationGeneralItem> generalObjList = null;

    @SerializedName("unread_notification_count")
    @Expose
    public int unread_notification_count = 0;

}
