/*
 * Describes one campaign, read by Gson as the object nested inside VoucherDetail. Flags arrive as
 * ints and times as unparsed strings, and only require_ekyc is turned into a boolean, through
 * isRequireKyc.
 */
package com.brivevex.app.ui.feature.screen_evoucher.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Campaign {

    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("is_percent")
    public int isPercent;
    /**
     * Held as an int, unlike the double in AssignVoucher and the String in CampaignInfo.
     */
    @Expose
    @SerializedName("amount")
    public int amount;
    @Expose
    @SerializedName("terms_of_use")
    public String termsOfUse;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("image")
    public String image;

    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("discount_text")
    public String discountText;
    @Expose
    @SerializedName("start_time")
    public String startTime;
    @Expose
    @SerializedName("end_time")
    public String endTime;
    /**
     * Kept private and raw so that callers read it only through isRequireKyc.
     */
    @Expose
    @SerializedName("require_ekyc")
    private int requireKyc;

    @Expose
    @SerializedName("campaign_terms_of_use_html")
    public String termsOfUseHtml;

    /**
     * Does not set requireKyc or termsOfUseHtml, so a Campaign built here reports isRequireKyc as
     * false and has null HTML terms.
     */
    public Campaign(int id, int isPercent, int amount, String termsOfUse, String description, String image, String name, String discountText, String startTime, String endTime) {
        this.id = id;
        this.isPercent = isPercent;
        this.amount = amount;
        this.termsOfUse = termsOfUse;
        this.description = description;
        this.image = image;
        this.name = name;
        this.discountText = discountText;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Any nonzero value counts as required: 1 or 2 give true, and 0, the default when the key is
     * missing, gives false.
     */
    public boolean isRequireKyc() {
        return requireKyc != 0;
    }
}
