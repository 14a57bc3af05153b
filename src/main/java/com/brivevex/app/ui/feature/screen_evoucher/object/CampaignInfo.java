package com.brivevex.app.ui.feature.screen_evoucher.object;

import ef.a_2;
import ef.c_2;

/**
 * A campaign summary with voucher counts. The counts are independent ints, and nothing here keeps
 * them consistent, for example used not above total.
 */
public class CampaignInfo {

    @a_2
    @c_2("assignedVoucher")
    public int assignedVoucher;
    @a_2
    @c_2("campaign_name")
    public String campaignName;
    @a_2
    @c_2("campaign_id")
    public int campaignId;
    @a_2
    @c_2("campaign_image")
    public String campaignImage;
    @a_2
    @c_2("campaign_description")
    public String campaignDescription;
    @a_2
    @c_2("campaign_terms_of_use")
    public String campaignTermsOfUse;
    @a_2
    @c_2("total_voucher")
    public int totalVoucher;
    @a_2
    @c_2("number_voucher_used")
    public int numberVoucherUsed;
    @a_2
    @c_2("total_assigned_vouchers")
    public int totalAssignedVouchers;
    @a_2
    @c_2("start_time")
    public String startTime;
    @a_2
    @c_2("end_time")
    public String endTime;
    @a_2
    @c_2("discount_text")
    public String discountText;
    @c_2("require_ekyc")
    private int requireKyc;
    @a_2
    @c_2("max_voucher")
    public int maxVoucher;
    @a_2
    @c_2("received_vouchers_count")
    public int receivedVouchersCount;
    @a_2
    @c_2("unused_vouchers_count")
    public int unusedVouchersCount;

    @a_2
    @c_2("is_percent")
    public int isPercent;
    @a_2
    @c_2("campaign_type")
    public int campaignType;
    @a_2
    @c_2("campaign_terms_of_use_html")
    public String campaignTermsOfUseHtml;

    /**
     * A String here, unlike the numeric amount in Campaign and AssignVoucher. Do not assume
     * arithmetic works on it.
     */
    @a_2
    @c_2("amount")
    public String amount;
    /**
     * Sets only the first twelve fields. requireKyc, maxVoucher, receivedVouchersCount,
     * unusedVouchersCount, isPercent and campaignType stay 0, and campaignTermsOfUseHtml and
     * amount stay null.
     */
    public CampaignInfo(int assignedVoucher, String campaignName, int campaignId, String campaignImage, String campaignDescription, String campaignTermsOfUse, int totalVoucher, int numberVoucherUsed, int totalAssignedVouchers, String startTime, String endTime, String discountText) {
        this.assignedVoucher = assignedVoucher;
        this.campaignName = campaignName;
        this.campaignId = campaignId;
        this.campaignImage = campaignImage;
        this.campaignDescription = campaignDescription;
        this.campaignTermsOfUse = campaignTermsOfUse;
        this.totalVoucher = totalVoucher;
        this.numberVoucherUsed = numberVoucherUsed;
        this.totalAssignedVouchers = totalAssignedVouchers;
        this.startTime = startTime;
        this.endTime = endTime;
        this.discountText = discountText;
    }

    /**
     * Nonzero means required. The constructor leaves the field at 0, so this is false unless the
     * field is set some other way.
     */
    public boolean isRequireKyc() {
        return requireKyc != 0;
    }
}
