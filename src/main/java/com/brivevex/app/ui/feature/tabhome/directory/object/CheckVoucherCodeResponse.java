/*
 * Response wrapper for a voucher check: the JSON "data" object is parsed into a Voucher, alongside
 * whatever ApiObj itself declares.
 */
package com.brivevex.app.ui.feature.tabhome.directory.object;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckVoucherCodeResponse extends ApiObj {
    @Expose
    @SerializedName("data")
    public Voucher voucher;

    public Voucher getVoucher() {
        return voucher;
    }

    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
    }
}
