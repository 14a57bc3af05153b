/*
 * Gson model of one voucher notification, with each field bound to a snake_case JSON key;
 * timestamps and the code stay as raw strings.
 */
package com.brivevex.app.ui.notification_evoucher.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Notification_Voucher_Item {

    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("man_content")
    @Expose
    public String manContent;
    @SerializedName("created_at")
    @Expose
    public String created_at;
    @SerializedName("updated_at")
    @Expose
    public String updated_at;
    /**
     * Read state arrives as an int flag; Gson skips keys missing from the JSON, so the 0
     * initializer remains when "is_read" is absent.
     */
    @SerializedName("is_read")
    @Expose
    public int isRead = 0;
    @SerializedName("campaign_id")
    @Expose
    public int campaign_id = 0;
    @SerializedName("customer_id")
    @Expose
    public int customer_id = 0;
    @SerializedName("expired_at")
    @Expose
    public String expired_at;
    @SerializedName("tenant_id")
    @Expose
    public int tenant_id = 0;
    /**
     * With no initializer, a missing "type" key leaves Java's default of 0.
     */
    @SerializedName("type")
    @Expose
    public int type;
    @SerializedName("voucher_code")
    @Expose
    public String voucher_code;

}
