/*
 * Gson model of one voucher attached to a challenge target, with English and Vietnamese voucher
 * names, a coin name and amount, and ids tying it to its target, challenge, campaign and tenant.
 * ChallengeTarget.getVoucherEn and getVoucherVi read the names and coin name from this class to
 * build display strings. Every field is boxed or a String, so any missing key reads as null.
 */
package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TargetVoucher {

    /**
     * A null or empty coin name is left out of the joined voucher strings built by
     * ChallengeTarget.
     */
    @Expose
    @SerializedName("coin_name")
    private String coinName;

    /**
     * The English and Vietnamese names are separate keys with no fallback between them, so one can
     * be present while the other is null.
     */
    @Expose
    @SerializedName("voucher_name_en")
    private String voucherNameEn;

    @Expose
    @SerializedName("voucher_name_vi")
    private String voucherNameVi;

    @Expose
    @SerializedName("coin")
    private Integer coin;

    /**
     * Links this voucher back to its ChallengeTarget by id, in addition to the list that holds it.
     */
    @Expose
    @SerializedName("challenge_target_id")
    private Integer challengeTargetId;

    @Expose
    @SerializedName("campaign_id")
    private Integer campaignId;

    @Expose
    @SerializedName("challenge_id")
    private Integer challengeId;

    @Expose
    @SerializedName("tenant_id")
    private Integer tenantId;

    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * createdAt and updatedAt are kept as raw JSON strings with no parsing.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    public Integer getCampaignId() {
        return campaignId;
    }

    public Integer getChallengeId() {
        return challengeId;
    }

    public Integer getChallengeTargetId() {
        return challengeTargetId;
    }

    public Integer getCoin() {
        return coin;
    }

    public String getCoinName() {
        return coinName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getId() {
        return id;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getVoucherNameEn() {
        return voucherNameEn;
    }

    public String getVoucherNameVi() {
        return voucherNameVi;
    }

    public void setCampaignId(Integer campaignId) {
        this.campaignId = campaignId;
    }

    public void setChallengeId(Integer challengeId) {
        this.challengeId = challengeId;
    }

    public void setChallengeTargetId(Integer challengeTargetId) {
        this.challengeTargetId = challengeTargetId;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVoucherNameEn(String voucherNameEn) {
        this.voucherNameEn = voucherNameEn;
    }

    public void setVoucherNameVi(String voucherNameVi) {
        this.voucherNameVi = voucherNameVi;
    }
}
