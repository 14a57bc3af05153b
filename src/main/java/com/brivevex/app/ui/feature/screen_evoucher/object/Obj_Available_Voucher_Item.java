/*
 * Describes one entry of the list in AvailableVoucherResponseObj. It summarises a campaign's
 * vouchers with its name, image, time window, discount text and several counts read straight from
 * JSON. Nothing here computes a remaining or derived count from the others; each value is taken as
 * the server sends it. Only require_ekyc is converted, to a boolean through isRequireKyc.
 */
package com.brivevex.app.ui.feature.screen_evoucher.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Available_Voucher_Item {

    @Expose
    @SerializedName("tenant_id")
    public int tenantId;
    @Expose
    @SerializedName("campaign_id")
    public int campaignId;
    @Expose
    @SerializedName("campaign_name")
    public String campaignName;
    @Expose
    @SerializedName("campaign_image")
    public String campaignImage;
    @Expose
    @SerializedName("start_time")
    public String startTime;
    @Expose
    @SerializedName("end_time")
    public String endTime;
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
    @SerializedName("assignedVoucher")
    public int assignedVoucher;
    @Expose
    @SerializedName("discount_text")
    public String discountText;
    /**
     * Private, so it is seen only as a boolean through isRequireKyc.
     */
    @SerializedName("require_ekyc")
    private int requireKyc;
    @Expose
    @SerializedName("unused_vouchers_count")
    public int unusedVouchersCount;
    @Expose
    @SerializedName("max_voucher")
    public int maxVoucher;
    @Expose
    @SerializedName("received_vouchers_count")
    public int receivedVouchersCount;

    /**
     * Sets the first eleven fields. requireKyc, unusedVouchersCount, maxVoucher and
     * receivedVouchersCount stay at 0, so isRequireKyc returns false for an item built this way.
     */
    public Obj_Available_Voucher_Item(int tenantId, int campaignId, String campaignName, String campaignImage, String startTime, String endTime, int totalVoucher, int numberVoucherUsed, int totalAssignedVouchers, int assignedVoucher, String discountText) {
        this.tenantId = tenantId;
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.campaignImage = campaignImage;
        this.startTime = startTime;
        this.endTime = endTime;
        this.totalVoucher = totalVoucher;
        this.numberVoucherUsed = numberVoucherUsed;
        this.totalAssignedVouchers = totalAssignedVouchers;
        this.assignedVoucher = assignedVoucher;
        this.discountText = discountText;
    }

    /**
     * Returns true for any nonzero value, so 1 gives true and 0 gives false.
     */
    public boolean isRequireKyc() {
        return requireKyc != 0;
    }
}
