package com.brivevex.app.ui.feature.screen_evoucher.object;

import ef.a_2;
import ef.c_2;

/**
 * One entry in the list held by AvailableVoucherResponseObj, with counts kept as plain ints.
 */
public class Obj_Available_Voucher_Item {

    @a_2
    @c_2("tenant_id")
    public int tenantId;
    @a_2
    @c_2("campaign_id")
    public int campaignId;
    @a_2
    @c_2("campaign_name")
    public String campaignName;
    @a_2
    @c_2("campaign_image")
    public String campaignImage;
    @a_2
    @c_2("start_time")
    public String startTime;
    @a_2
    @c_2("end_time")
    public String endTime;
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
    @c_2("assignedVoucher")
    public int assignedVoucher;
    @a_2
    @c_2("discount_text")
    public String discountText;
    @c_2("require_ekyc")
    private int requireKyc;
    @a_2
    @c_2("unused_vouchers_count")
    public int unusedVouchersCount;
    @a_2
    @c_2("max_voucher")
    public int maxVoucher;
    @a_2
    @c_2("received_vouchers_count")
    public int receivedVouchersCount;

    /**
     * Leaves requireKyc, unusedVouchersCount, maxVoucher and receivedVouchersCount at 0. An item
     * built here reports no KYC requirement and zero for those counts.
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
     * Any nonzero value means KYC is required, and 0 means it is not.
     */
    public boolean isRequireKyc() {
        return requireKyc != 0;
    }
}
