/*
 * Gson model for one e-locker notification, with the server's read flag in isRead (0 unread, 1
 * read). Its natural order puts the largest created_at first, which the fragment relies on when it
 * sorts the loaded list.
 */
package com.brivevex.app.aeon_haiphong.tabhome.notification.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Notification_Elocker_Item implements Comparable<Obj_Notification_Elocker_Item>{

    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("content")
    public String content;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("mall_id")
    public int mall_id;

    @Expose
    @SerializedName("created_at")
    public String created_at;

    @Expose
    @SerializedName("is_read")
    public int isRead = 0;

    // Newest first
    @Override
    public int compareTo(Obj_Notification_Elocker_Item other) {
        // created_at must hold a whole number, because Long.parseLong throws NumberFormatException
        // otherwise and Collections.sort fails. For example, this=100 and other=200 gives
        // Long.compare(200, 100) = 1, so this item sorts after the one stamped 200.
        return Long.compare(Long.parseLong(other.created_at), Long.parseLong(created_at));
    }
}
