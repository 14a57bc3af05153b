/*
 * Gson model for the payload of the e-locker notification list response: the notifications under
 * "list" and the server's count of unread notifications.
 */
package com.brivevex.app.aeon_haiphong.tabhome.notification.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListNotificationElocker {
    @Expose
    @SerializedName("list")
    public List<Obj_Notification_Elocker_Item> elockerList = null;
    @Expose
    @SerializedName("unread_notification_count")
    public int unread_notification_count;
}
