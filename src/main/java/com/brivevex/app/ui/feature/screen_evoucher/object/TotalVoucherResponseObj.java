/*
 * Wraps a response whose data key holds a single TotalVoucher.
 */
package com.brivevex.app.ui.feature.screen_evoucher.object;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalVoucherResponseObj extends ApiObj {

    @Expose
    @SerializedName("data")
    private TotalVoucher data;

    /**
     * Null when data is absent or null.
     */
    public TotalVoucher getData() {
        return data;
    }

    public void setData(TotalVoucher data) {
        this.data = data;
    }
}
