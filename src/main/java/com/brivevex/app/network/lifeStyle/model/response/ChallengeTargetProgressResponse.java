/*
 * Response to a challenge target progress call, as read by Gson. It holds the updated targets, a
 * coin result, a single voucher, a list of voucher targets and a voucher error text. The getters
 * return the stored objects, so changes to a returned list also change this response.
 */
package com.brivevex.app.network.lifeStyle.model.response;

import com.brivevex.app.network.lifeStyle.model.ChallengeTarget;
import com.brivevex.app.network.lifeStyle.model.Coin;
import com.brivevex.app.network.lifeStyle.model.Voucher;
import com.brivevex.app.network.lifeStyle.model.VoucherTarget;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChallengeTargetProgressResponse {
    
    /**
     * Mapped from targets; the Java name progressTarget differs from the key.
     */
    @SerializedName("targets")
    private ArrayList<ChallengeTarget> progressTarget;

    @Expose
    @SerializedName("coin")
    private Coin coin;
    
    /**
     * The voucher key holds one Voucher. The voucher_target key holds a list of VoucherTarget, and
     * each entry can carry its own voucher and error.
     */
    @SerializedName("voucher")
    private Voucher voucher;
    @SerializedName("voucher_target")
    private ArrayList<VoucherTarget> vouchers;
    @Expose
    @SerializedName("voucher_error")
    private String voucherError;
    
    public Coin getCoin() {
        return coin;
    }
    
    public ArrayList<ChallengeTarget> getProgressTarget() {
        return progressTarget;
    }
    
    public Voucher getVoucher() {
        return voucher;
    }
    
    public String getVoucherError() {
        return voucherError;
    }
    
    public ArrayList<VoucherTarget> getVouchers() {
        return vouchers;
    }
    
    public void setCoin(Coin coin) {
        this.coin = coin;
    }
    
    public void setProgressTarget(ArrayList<ChallengeTarget> progressTarget) {
        this.progressTarget = progressTarget;
    }
    
    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
    }
    
    public void setVoucherError(String voucherError) {
        this.voucherError = voucherError;
    }
    
    public void setVouchers(ArrayList<VoucherTarget> vouchers) {
        this.vouchers = vouchers;
    }
}
