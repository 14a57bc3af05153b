/*
 * One voucher notification item as Gson maps it from JSON, each field taking the key named in its
 * SerializedName, with dates, codes and the tracking URL kept as raw strings.
 */
package com.brivevex.app.ui.feature.notification_evoucher.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Notification_Voucher_Item {
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("is_read")
    public int isRead = 0;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("man_content")
    public String manContent;
    @Expose
    @SerializedName("created_at")
    public String created_at;
    @Expose
    @SerializedName("expired_at")
    public String expired_at;
    @Expose
    @SerializedName("updated_at")
    public String updated_at;
    @Expose
    @SerializedName("voucher_code")
    public String voucher_code;
    @Expose
    @SerializedName("type")
    public int type;
    @Expose
    @SerializedName("tracking_url")
    public String trackingUrl;
    /**
     * These ids default to 0 when absent, so a value of 0 cannot be told apart from a missing key.
     */
    @Expose
    @SerializedName("campaign_id")
    public int campaign_id = 0;
    @Expose
    @SerializedName("customer_id")
    public int customer_id = 0;
    @Expose
    @SerializedName("tenant_id")
    public int tenant_id = 0;

}
