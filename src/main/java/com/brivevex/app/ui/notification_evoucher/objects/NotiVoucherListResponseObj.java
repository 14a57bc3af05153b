/*
 * Response envelope whose "data" object Gson maps into a ListNotificationVoucher, next to whatever
 * fields ApiObj declares.
 */
package com.brivevex.app.ui.notification_evoucher.objects;

import com.brivevex.app.network.model.ApiObj;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotiVoucherListResponseObj extends ApiObj {
    @SerializedName("data")
    @Expose
    private ListNotificationVoucher data;

    /**
     * Returns null until Gson fills the field or setData is called.
     */
    public ListNotificationVoucher getData() {
        return data;
    }

    public void setData(ListNotificationVoucher data) {
        this.data = data;
    }
}
