/*
 * Holds one voucher record as Gson maps it from JSON, using the snake_case keys in each
 * @SerializedName. Most fields are public, so callers can read them directly or through the
 * accessors. getName is the only accessor that changes state: it turns a null campaign name into
 * an empty string. targetName and challengeName carry no JSON annotations and are reached only
 * through their own getters and setters.
 */
package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Voucher {

    /**
     * Boxed Integer, so an absent or null tenant_id stays null rather than 0.
     */
    @SerializedName("tenant_id")
    @Expose
    private Integer tenantId;
    @SerializedName("campaign_id")
    @Expose
    public int campaignId;
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("amount")
    @Expose
    public String amount;
    /**
     * Primitive int, like isUsed and customerId. When the key is missing Gson leaves it at 0, so
     * an absent value and an explicit 0 look the same.
     */
    @SerializedName("is_percent")
    @Expose
    public int isPercent;
    @SerializedName("description")
    @Expose
    public String description;
    /**
     * Kept as the raw JSON string with no date parsing, so its format is whatever the response
     * holds; expired below is stored the same way.
     */
    @SerializedName("end_time")
    @Expose
    public String endTime;
    @SerializedName("is_used")
    @Expose
    public int isUsed;
    @SerializedName("customer_id")
    @Expose
    public int customerId;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("campaign_image")
    @Expose
    public String campaignImage;
    /**
     * Filled from the campaign_name key, not from a name key.
     */
    @SerializedName("campaign_name")
    @Expose
    public String name;
    @SerializedName("locale")
    @Expose
    public String locale;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON shape: a map for an object,
     * a list for an array, and a String, Double or Boolean for a primitive. Callers must check the
     * type before casting.
     */
    @SerializedName("terms_of_use")
    @Expose
    public Object termsOfUse;
    @SerializedName("expired")
    @Expose
    public String expired;
    @SerializedName("tenant")
    @Expose
    public Tenant tenant;
    @SerializedName("tenants")
    @Expose
    public String tenants;
    
    private String targetName;
    private String challengeName;
    public String getAmount() {
        return amount;
    }
    
    public int getCampaignId() {
        return campaignId;
    }
    
    public String getCampaignImage() {
        return campaignImage;
    }
    
    public String getChallengeName() {
        return challengeName;
    }
    
    public String getCode() {
        return code;
    }
    
    public int getCustomerId() {
        return customerId;
    }
    
    public String getDescription() {
        return description;
    }
    
    public String getEndTime() {
        return endTime;
    }
    
    public String getExpired() {
        return expired;
    }
    
    public String getImage() {
        return image;
    }
    
    public int getIsPercent() {
        return isPercent;
    }
    
    public int getIsUsed() {
        return isUsed;
    }
    
    public String getLocale() {
        return locale;
    }
    
    /**
     * Writes the empty string back into the field, so after one call the public field and any
     * later serialization also hold an empty string. Example: with no campaign_name, name starts
     * null, getName returns an empty string, and name keeps it.
     */
    public String getName() {
        if (name == null){
            name = "";
        }
        return name;
    }
    
    public String getTargetName() {
        return targetName;
    }
    
    public Tenant getTenant() {
        return tenant;
    }
    
    public String getTenants() {
        return tenants;
    }
    
    public Object getTermsOfUse() {
        return termsOfUse;
    }
    
    public void setAmount(String amount) {
        this.amount = amount;
    }
    
    public void setCampaignId(int campaignId) {
        this.campaignId = campaignId;
    }
    
    public void setCampaignImage(String campaignImage) {
        this.campaignImage = campaignImage;
    }
    
    public void setChallengeName(String challengeName) {
        this.challengeName = challengeName;
    }
    
    public void setCode(String code) {
        this.code = code;
    }
    
    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }
    
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    
    public void setExpired(String expired) {
        this.expired = expired;
    }
    
    public void setImage(String image) {
        this.image = image;
    }
    
    public void setIsPercent(int isPercent) {
        this.isPercent = isPercent;
    }
    
    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }
    
    public void setLocale(String locale) {
        this.locale = locale;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }
    
    public void setTenant(Tenant tenant) {
        this.tenant = tenant;
    }
    
    public void setTenants(String tenants) {
        this.tenants = tenants;
    }
    
    public void setTermsOfUse(Object termsOfUse) {
        this.termsOfUse = termsOfUse;
    }
}
