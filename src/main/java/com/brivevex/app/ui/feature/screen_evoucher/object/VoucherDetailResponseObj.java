/*
 * Wraps a response whose data key holds a single VoucherDetail.
 */
package com.brivevex.app.ui.feature.screen_evoucher.object;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoucherDetailResponseObj extends ApiObj {

    @Expose
    @SerializedName("data")
    private VoucherDetail data;

    /**
     * Returns null when data is missing or null, so check the result before reading campaign or
     * tenant from it.
     */
    public VoucherDetail getData() {
        return data;
    }

    public void setData(VoucherDetail data) {
        this.data = data;
    }
}
