/*
 * Gson reads this wrapper for the game notification list and the unread count; a key missing from
 * the JSON leaves null or 0.
 */
package com.brivevex.app.ui.feature.treegame.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListNotificationGame {

    @SerializedName("list")
    @Expose
    public List<Obj_Notification_Game_Item> listGameNoti = null;

    @SerializedName("unread_notification_count")
    @Expose
    public int unread_notification_count = 0;
}
