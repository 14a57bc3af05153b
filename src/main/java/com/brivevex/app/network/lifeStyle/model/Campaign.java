/*
 * Gson model tying a campaign to a challenge, with the coin amount and tenant it carries, exposed
 * through plain getters and setters.
 */
package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Campaign {

    /**
     * Boxed Integer fields (campaignId, coin, tenantId) read as null when their key is missing.
     */
    @SerializedName("campaign_id")
    @Expose
    private Integer campaignId;
    /**
     * Primitive int fields (challengeId, id) read as 0 when their key is missing, so 0 cannot be
     * told apart from an absent value.
     */
    @SerializedName("challenge_id")
    @Expose
    private int challengeId;
    @SerializedName("coin")
    @Expose
    private Integer coin;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("tenant_id")
    @Expose
    private Integer tenantId;

    public Integer getCampaignId() {
        return campaignId;
    }

    public int getChallengeId() {
        return challengeId;
    }

    public Integer getCoin() {
        return coin;
    }

    public int getId() {
        return id;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setCampaignId(Integer campaignId) {
        this.campaignId = campaignId;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

}
