/*
 * Describes one voucher in the list carried by VoucherListResponseObj. It holds the code, an
 * optional pin, an image, an expiry string, a discount text and the names viName and enName.
 * is_display_code and codeType are boxed Integers that stay null when absent. How they affect what
 * is shown is not decided in this class.
 */
package com.brivevex.app.ui.feature.screen_evoucher.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Voucher_Item {
    @Expose
    @SerializedName("image")
    public String image;
    @Expose
    @SerializedName("code")
    public String code;
    @SerializedName("campaign_id")
    public int campaign_id;
    @SerializedName("tenant_id")
    public int tenant_id;
    @Expose
    @SerializedName("discount_text")
    public String discountText;
    @Expose
    @SerializedName("expired")
    public String expired;
    @Expose
    @SerializedName("vi_name")
    public String viName;
    @Expose
    @SerializedName("en_name")
    public String enName;

    @Expose
    @SerializedName("pin")
    public String pin;


    /**
     * Boxed, so a missing key leaves it null instead of 0; test for null before unboxing it to an
     * int.
     */
    @Expose
    @SerializedName("is_display_code")
    public Integer is_display_code;


    /**
     * Also boxed and nullable, for the same reason as is_display_code.
     */
    @Expose
    @SerializedName("code_type")
    public Integer codeType;

    /**
     * Leaves pin, is_display_code and codeType null.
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
     * Sets the same fields as the shorter constructor, plus pin and codeType; is_display_code
     * still stays null.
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
