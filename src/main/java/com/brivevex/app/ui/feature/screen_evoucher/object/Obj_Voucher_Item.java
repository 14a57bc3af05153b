package com.brivevex.app.ui.feature.screen_evoucher.object;

import ef.a_2;
import ef.c_2;

/**
 * A voucher list entry. is_display_code and codeType are boxed Integers and may be null, so check
 * them before unboxing.
 */
public class Obj_Voucher_Item {
    @a_2
    @c_2("image")
    public String image;
    @a_2
    @c_2("code")
    public String code;
    @c_2("campaign_id")
    public int campaign_id;
    @c_2("tenant_id")
    public int tenant_id;
    @a_2
    @c_2("discount_text")
    public String discountText;
    @a_2
    @c_2("expired")
    public String expired;
    @a_2
    @c_2("vi_name")
    public String viName;
    @a_2
    @c_2("en_name")
    public String enName;

    @a_2
    @c_2("pin")
    public String pin;


    @a_2
    @c_2("is_display_code")
    public Integer is_display_code;


    @a_2
    @c_2("code_type")
    public Integer codeType;

    /**
     * Leaves pin, codeType and is_display_code null.
     */
    public Obj_Voucher_Item(String image, String code, int campaign_id, int tenant_id, String discountText, String expired, String viName, String enName) {
        this.image = image;
        this.code = code;
        this.campaign_id = campaign_id;
        this.tenant_id = tenant_id;
        this.discountText = discountText;
        this.expired = expired;
        this.viName = viName;
        this.enName = enName;
    }

    /**
     * Also sets pin and codeType. is_display_code stays null with this constructor too.
     */
    public Obj_Voucher_Item(String image, String code, int campaign_id, int tenant_id, String discountText, String expired, String viName, String enName, String pin, Integer codeType) {
        this.image = image;
        this.code = code;
        this.campaign_id = campaign_id;
        this.tenant_id = tenant_id;
        this.discountText = discountText;
        this.expired = expired;
        this.viName = viName;
        this.enName = enName;
        this.pin = pin;
        this.codeType = codeType;
    }
}
