/*
 * Wraps the voucher notification list in the shared ApiObj response shape, with Gson filling the
 * data field from the JSON key data.
 */
package com.brivevex.app.ui.feature.notification_evoucher.objects;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotiVoucherListResponseObj extends ApiObj {
    @Expose
    @SerializedName("data")
    private ListNotificationVoucher data;

    public ListNotificationVoucher getData() {
        return data;
    }

    public void setData(ListNotificationVoucher data) {
        this.data = data;
    }
}
