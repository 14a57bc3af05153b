package com.brivevex.app.ui.feature.screen_evoucher.object;

import com.brivevex.app.network.lifeStyle.model.Tenant;

import ef.a_2;
import ef.c_2;

public class VoucherDetail {

    @a_2
    @c_2("voucher_code")
    public String voucherCode;
    @a_2
    @c_2("expired_date")
    public String expiredDate;
    @a_2
    @c_2("is_expired")
    public int isExpired;

    @a_2
    @c_2("campaign")
    public Campaign campaign;

    @a_2
    @c_2("is_display_code")
    private Integer is_display_code;


    @a_2
    @c_2("voucher_pin")
    public String pin;

    @a_2
    @c_2("required_to_click")
    private int required_to_click;


    @a_2
    @c_2("is_used")
    public Integer isUsed;

    @a_2
    @c_2("code_type")
    public Integer code_type;

    @a_2
    @c_2("require_ekyc")
    public int requireKyc;

    @a_2
    @c_2("tenant")
    public Tenant tenant;

    /**
     * Sets only the code, expiry and campaign. is_display_code, isUsed, code_type, pin and tenant
     * stay null, and required_to_click, isExpired and requireKyc stay 0.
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
     * Null and 0 both read as false, so only a nonzero value shows the code.
     */
    public boolean getIs_display_code() {
        return is_display_code != null && is_display_code != 0;
    }

    /**
     * The setter stores the raw int, and this reads any nonzero value as true.
     */
    public boolean getRequired_to_click() {
        return required_to_click != 0;
    }

    public boolean isRequireKyc() {
        return requireKyc != 0;
    }
}
