/*
 * Gson model pairing an unread-notification count with the voucher notification items read from
 * the JSON key data.
 */
package com.brivevex.app.ui.feature.notification_evoucher.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListNotificationVoucher {
    @Expose
    @SerializedName("unread_notification_count")
    public int unread_notification_count;
    @Expose
    @SerializedName("data")
    public List<Obj_Notification_Voucher_Item> listGameNoti = null;
}
