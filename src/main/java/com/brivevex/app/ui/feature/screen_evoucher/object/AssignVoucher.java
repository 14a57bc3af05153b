package com.brivevex.app.ui.feature.screen_evoucher.object;

import ef.a_2;
import ef.c_2;

/**
 * A voucher assigned to a customer, held in public fields. Dates stay as strings and flags as raw
 * ints, and nothing here parses or checks them.
 */
public class AssignVoucher {

    @a_2
    @c_2("id")
    public int id;
    @a_2
    @c_2("campaign_id")
    public int campaignId;
    @a_2
    @c_2("code")
    public String code;
    @a_2
    @c_2("expired")
    public String expired;
    @a_2
    @c_2("assigned_at")
    public String assignedAt;
    @a_2
    @c_2("customer_id")
    public int customerId;
    /**
     * Stored as an int, not a boolean. Unlike the KYC flag in Campaign, this class has no accessor
     * that turns it into true or false.
     */
    @a_2
    @c_2("is_used")
    public int isUsed;
    @a_2
    @c_2("is_recalled")
    public int isRecalled;
    @a_2
    @c_2("updated_at")
    public String updatedAt;
    @a_2
    @c_2("generate_method")
    public int generateMethod;
    @a_2
    @c_2("tenant_id")
    public int tenantId;
    @a_2
    @c_2("expired_reset")
    public int expiredReset;
    @a_2
    @c_2("image")
    public String image;
    @a_2
    @c_2("is_percent")
    public int isPercent;
    /**
     * This is a double here, but the same key is an int in Campaign and a String in CampaignInfo.
     */
    @a_2
    @c_2("amount")
    public double amount;
    @a_2
    @c_2("end_time")
    public String endTime;
    @a_2
    @c_2("campaign_name")
    public String campaignName;
    @a_2
    @c_2("tenants")
    public String tenants;

    /**
     * Every field is set, so an instance built here has no field left at its default.
     */
    public AssignVoucher(int id, int campaignId, String code, String expired, String assignedAt, int customerId, int isUsed, int isRecalled, String updatedAt, int generateMethod, int tenantId, int expiredReset, String image, int isPercent, double amount, String endTime, String campaignName, String tenants) {
        this.id = id;
        this.campaignId = campaignId;
        this.code = code;
        this.expired = expired;
        this.assignedAt = assignedAt;
        this.customerId = customerId;
        this.isUsed = isUsed;
        this.isRecalled = isRecalled;
        this.updatedAt = updatedAt;
        this.generateMethod = generateMethod;
        this.tenantId = tenantId;
        this.expiredReset = expiredReset;
        this.image = image;
        this.isPercent = isPercent;
        this.amount = amount;
        this.endTime = endTime;
        this.campaignName = campaignName;
        this.tenants = tenants;
    }
}
