/*
 * Carries a voucher total plus two display strings, read from a response's data key through
 * TotalVoucherResponseObj.
 */
package com.brivevex.app.ui.feature.screen_evoucher.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalVoucher {
    @Expose
    @SerializedName("total")
    public int total;

    @Expose
    @SerializedName("exciting_gifts")
    public String exciting_gifts;

    @Expose
    @SerializedName("grab_now")
    public String grab_now;

    /**
     * Leaves both strings null, so any caller that shows them must handle null.
     */
    public TotalVoucher(int total) {
        this.total = total;
    }

    public TotalVoucher(int total, String exciting_gifts, String grab_now) {
        this.total = total;
        this.exciting_gifts = exciting_gifts;
        this.grab_now = grab_now;
    }
}
