/*
 * Response wrapper for a voucher exchange: extends ApiObj and adds the object parsed from the JSON
 * key data, which stays null when that key is absent.
 */
package com.brivevex.app.ui.feature.screen_evoucher.object.waon;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExchangeWAONVoucherResponseObj extends ApiObj {
    @SerializedName("data")
    @Expose
    private ExchangeWAONVoucher data;

    public ExchangeWAONVoucher getData() {
        return data;
    }

    public void setData(ExchangeWAONVoucher data) {
        this.data = data;
    }
}
