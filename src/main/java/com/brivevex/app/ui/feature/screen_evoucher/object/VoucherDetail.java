/*
 * Holds the detail of one voucher: its code and pin, expiry string, the nested Campaign and
 * Tenant, and several flags. is_display_code, required_to_click and requireKyc are read as
 * booleans through getters that treat any nonzero value as true. isExpired, isUsed and code_type
 * are left raw, and the last two may be null.
 */
package com.brivevex.app.ui.feature.screen_evoucher.object;

import com.brivevex.app.network.lifeStyle.model.Tenant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoucherDetail {

    @Expose
    @SerializedName("voucher_code")
    public String voucherCode;
    @Expose
    @SerializedName("expired_date")
    public String expiredDate;
    @Expose
    @SerializedName("is_expired")
    public int isExpired;

    @Expose
    @SerializedName("campaign")
    public Campaign campaign;

    /**
     * Boxed so that a missing key stays null; getIs_display_code maps both null and 0 to false.
     */
    @Expose
    @SerializedName("is_display_code")
    private Integer is_display_code;


    @Expose
    @SerializedName("voucher_pin")
    public String pin;

    @Expose
    @SerializedName("required_to_click")
    private int required_to_click;


    @Expose
    @SerializedName("is_used")
    public Integer isUsed;

    @Expose
    @SerializedName("code_type")
    public Integer code_type;

    @Expose
    @SerializedName("require_ekyc")
    public int requireKyc;

    @Expose
    @SerializedName("tenant")
    public Tenant tenant;

    /**
     * Sets only the code, expiry and campaign. Every flag starts at 0 or null, so the three
     * boolean getters return false until the flags are set.
     */
    public VoucherDetail(String voucherCode, String expiredDate, Campaign campaign) {
        this.voucherCode = voucherCode;
        this.expiredDate = expiredDate;
        this.campaign = campaign;
    }

    public void setRequired_to_click(int required_to_click) {
        this.required_to_click = required_to_click;
    }

    public void setIs_display_code(Integer is_display_code) {
        this.is_display_code = is_display_code;
    }

    /**
     * Checks for null first so the unboxing cannot throw: 1 gives true, and 0 or null gives false.
     */
    public boolean getIs_display_code() {
        return is_display_code != null && is_display_code != 0;
    }

    public boolean getRequired_to_click() {
        return required_to_click != 0;
    }

    public boolean isRequireKyc() {
        return requireKyc != 0;
    }
}
