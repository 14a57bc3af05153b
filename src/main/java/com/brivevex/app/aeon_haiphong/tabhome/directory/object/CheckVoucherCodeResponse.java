/*
 * Gson response model extending ApiObj whose JSON "data" object becomes a Voucher, read and
 * replaced through a plain getter and setter.
 */
package com.brivevex.app.aeon_haiphong.tabhome.directory.object;

import com.brivevex.app.network.model.ApiObj;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckVoucherCodeResponse extends ApiObj {
    @SerializedName("data")
    @Expose
    public Voucher voucher;

    public Voucher getVoucher() {
        return voucher;
    }

    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
    }
}
