/*
 * Holds one voucher record read from JSON by Gson, with each public field mapped to the key in its
 * @SerializedName. Flags such as isUsed, isRecalled, isPercent and expiredReset stay as raw ints,
 * and the times stay as unparsed strings. Any conversion to booleans or dates is left to the code
 * that reads them. AssignVoucherResponseObj carries one instance under its data key.
 */
package com.brivevex.app.ui.feature.screen_evoucher.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignVoucher {

    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("campaign_id")
    public int campaignId;
    @Expose
    @SerializedName("code")
    public String code;
    @Expose
    @SerializedName("expired")
    public String expired;
    @Expose
    @SerializedName("assigned_at")
    public String assignedAt;
    @Expose
    @SerializedName("customer_id")
    public int customerId;
    @Expose
    @SerializedName("is_used")
    public int isUsed;
    @Expose
    @SerializedName("is_recalled")
    public int isRecalled;
    @Expose
    @SerializedName("updated_at")
    public String updatedAt;
    @Expose
    @SerializedName("generate_method")
    public int generateMethod;
    @Expose
    @SerializedName("tenant_id")
    public int tenantId;
    @Expose
    @SerializedName("expired_reset")
    public int expiredReset;
    @Expose
    @SerializedName("image")
    public String image;
    @Expose
    @SerializedName("is_percent")
    public int isPercent;
    /**
     * amount is a double here, while Campaign holds an int and CampaignInfo a String for the same
     * key.
     */
    @Expose
    @SerializedName("amount")
    public double amount;
    @Expose
    @SerializedName("end_time")
    public String endTime;
    @Expose
    @SerializedName("campaign_name")
    public String campaignName;
    @Expose
    @SerializedName("tenants")
    public String tenants;

    /**
     * Sets every field from the arguments in declaration order. The class has no no-argument
     * constructor, so Gson does not run this when it builds an instance from JSON. Keys missing
     * from a response therefore leave their fields at 0, 0.0 or null.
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
