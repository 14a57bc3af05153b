/*
 * Gson model of a voucher as returned under "data" in CheckVoucherCodeResponse; each field maps to
 * the JSON key in its annotation.
 */
package com.brivevex.app.ui.feature.tabhome.directory.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Voucher {

    /**
     * Numeric fields are primitives, so a key missing from the JSON reads as 0 (0.0 for amount)
     * instead of null; the is_ and expired_reset values stay ints exactly as sent.
     */
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("pin")
    @Expose
    public String pin;
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("tenant_id")
    @Expose
    public int tenantId;
    @SerializedName("customer_id")
    @Expose
    public int customerId;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("amount")
    @Expose
    public double amount;
    @SerializedName("is_percent")
    @Expose
    public int isPercent;
    /**
     * Time fields are kept as the raw JSON strings; nothing here parses them, so any format
     * handling falls to whoever reads them.
     */
    @SerializedName("end_time")
    @Expose
    public String endTime;
    @SerializedName("expired")
    @Expose
    public String expired;
    @SerializedName("expired_reset")
    @Expose
    public int expiredReset;
    @SerializedName("generate_method")
    @Expose
    public int generateMethod;
    @SerializedName("campaign_id")
    @Expose
    public int campaignId;
    @SerializedName("is_recalled")
    @Expose
    public int isRecalled;
    @SerializedName("is_used")
    @Expose
    public int isUsed;
    @SerializedName("tenants")
    @Expose
    public String tenants;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("assigned_at")
    @Expose
    public String assignedAt;
    @SerializedName("deleted_at")
    @Expose
    public String deletedAt;
    @SerializedName("campaign_name")
    @Expose
    public String campaignName;
    @SerializedName("campaign_name_en")
    @Expose
    public String campaignNameEn;

    /**
     * The two name fields are private and reached only through their getters and setters, unlike
     * the public fields above.
     */
    @SerializedName("name_vi")
    @Expose
    private String viName;
    @SerializedName("name_en")
    @Expose
    private String enName;

    /**
     * These snake-case accessors read and write the camel-case public fields, so both routes see
     * the same value.
     */
    public int getTenant_id() {
        return tenantId;
    }

    public void setTenant_id(int tenantId) {
        this.tenantId = tenantId;
    }

    public int getCampaign_id() {
        return campaignId;
    }

    public void setCampaign_id(int campaignId) {
        this.campaignId = campaignId;
    }

    public String getViName() {
        return viName;
    }

    public void setViName(String viName) {
        this.viName = viName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    /**
     * Campaign names have getters but no setters; the fields are public, so code can still assign
     * them directly.
     */
    public String getCampaignName() {
        return campaignName;
    }

    public String getCampaignNameEn() {
        return campaignNameEn;
    }
}
