/*
 * Carries the details of one campaign together with voucher counts for it, read from a response's
 * data key through CampaignInfoResponseObj. The counts totalVoucher, numberVoucherUsed,
 * totalAssignedVouchers, maxVoucher, receivedVouchersCount and unusedVouchersCount arrive as
 * separate ints. Nothing here derives one count from another or checks that they agree. Flags stay
 * raw ints, and isRequireKyc is the only one turned into a boolean.
 */
package com.brivevex.app.ui.feature.screen_evoucher.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CampaignInfo {

    @Expose
    @SerializedName("assignedVoucher")
    public int assignedVoucher;
    @Expose
    @SerializedName("campaign_name")
    public String campaignName;
    @Expose
    @SerializedName("campaign_id")
    public int campaignId;
    @Expose
    @SerializedName("campaign_image")
    public String campaignImage;
    @Expose
    @SerializedName("campaign_description")
    public String campaignDescription;
    @Expose
    @SerializedName("campaign_terms_of_use")
    public String campaignTermsOfUse;
    @Expose
    @SerializedName("total_voucher")
    public int totalVoucher;
    @Expose
    @SerializedName("number_voucher_used")
    public int numberVoucherUsed;
    @Expose
    @SerializedName("total_assigned_vouchers")
    public int totalAssignedVouchers;
    @Expose
    @SerializedName("start_time")
    public String startTime;
    @Expose
    @SerializedName("end_time")
    public String endTime;
    @Expose
    @SerializedName("discount_text")
    public String discountText;
    /**
     * Private, so it is read only through isRequireKyc.
     */
    @SerializedName("require_ekyc")
    private int requireKyc;
    @Expose
    @SerializedName("max_voucher")
    public int maxVoucher;
    @Expose
    @SerializedName("received_vouchers_count")
    public int receivedVouchersCount;
    @Expose
    @SerializedName("unused_vouchers_count")
    public int unusedVouchersCount;

    @Expose
    @SerializedName("is_percent")
    public int isPercent;
    @Expose
    @SerializedName("campaign_type")
    public int campaignType;
    @Expose
    @SerializedName("campaign_terms_of_use_html")
    public String campaignTermsOfUseHtml;

    /**
     * Held as a String, unlike the numeric amount in Campaign and AssignVoucher, so callers must
     * parse it before doing any arithmetic with it.
     */
    @Expose
    @SerializedName("amount")
    public String amount;
    /**
     * Sets only the fields up to discountText. requireKyc and every field declared after it stay
     * at 0 or null, so isRequireKyc returns false for an instance built this way.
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
     * Nonzero means required; 0, which is also the value when the key is missing, gives false.
     */
    public boolean isRequireKyc() {
        return requireKyc != 0;
    }
}
