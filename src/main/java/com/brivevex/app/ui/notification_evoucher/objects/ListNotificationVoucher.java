/*
 * Gson model for one page of voucher notifications: the unread count plus the item list read from
 * the JSON "data" array.
 */
package com.brivevex.app.ui.notification_evoucher.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListNotificationVoucher {
    @SerializedName("unread_notification_count")
    @Expose
    public int unread_notification_count;
    /**
     * Stays null when the JSON has no "data" key.
     */
    @SerializedName("data")
    @Expose
    public List<Obj_Notification_Voucher_Item> listGameNoti = null;
}
