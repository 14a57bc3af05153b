package com.brivevex.app.ui.feature.screen_evoucher.object;

import ef.a_2;
import ef.c_2;

public class Campaign {

    @a_2
    @c_2("id")
    public int id;
    @a_2
    @c_2("is_percent")
    public int isPercent;
    /**
     * An int here, while AssignVoucher uses a double and CampaignInfo a String for the same key.
     */
    @a_2
    @c_2("amount")
    public int amount;
    @a_2
    @c_2("terms_of_use")
    public String termsOfUse;

    @a_2
    @c_2("description")
    public String description;

    @a_2
    @c_2("image")
    public String image;

    @a_2
    @c_2("name")
    public String name;
    @a_2
    @c_2("discount_text")
    public String discountText;
    @a_2
    @c_2("start_time")
    public String startTime;
    @a_2
    @c_2("end_time")
    public String endTime;
    @a_2
    @c_2("require_ekyc")
    private int requireKyc;

    @a_2
    @c_2("campaign_terms_of_use_html")
    public String termsOfUseHtml;

    /**
     * Leaves requireKyc at 0 and termsOfUseHtml null. A campaign built here never reports that it
     * requires KYC.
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
     * Any nonzero value counts as required, so 1 and 2 both give true.
     */
    public boolean isRequireKyc() {
        return requireKyc != 0;
    }
}
