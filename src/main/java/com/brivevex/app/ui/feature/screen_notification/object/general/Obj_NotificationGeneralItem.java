/*
 * Gson model of one general notification: ids, type, read flag, creation time, tracking link, the
 * translated text blocks and a nested SubNotiType. Several JSON keys map to differently named
 * fields, such as noti_type to type and translations to listItem. Only subNotiType is private and
 * goes through its getter and setter.
 */
package com.brivevex.app.ui.feature.screen_notification.object.general;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Obj_NotificationGeneralItem {

    @SerializedName("id")
    @Expose
    public int id;

    @SerializedName("noti_type")
    @Expose
    public String type;

    @SerializedName("mall_id")
    @Expose
    public int mall_id;

    /**
     * Gson sets only the keys present in the JSON, so a notification without is_read keeps this
     * initial 0.
     */
    @SerializedName("is_read")
    @Expose
    public int isRead = 0;

    @SerializedName("created_at")
    @Expose
    public String created_at;

    @SerializedName("translations")
    @Expose
    public List<Obj_NotificationGeneralDataItem> listItem;

    @SerializedName("sub_noti_type")
    @Expose
    private SubNotiType subNotiType;

    @SerializedName("tracking_url")
    @Expose
    public String trackingUrl;

    public SubNotiType getSubNotiType() {
        return subNotiType;
    }

    public void setSubNotiType(SubNotiType subNotiType) {
        this.subNotiType = subNotiType;
    }
}
