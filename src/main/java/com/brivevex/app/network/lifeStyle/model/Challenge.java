/*
 * Gson model of a challenge that extends Event with an image, the caller's own info, campaigns,
 * current targets, registration data and team and reward details. Two of its methods combine its
 * state with Event's: getImage_challenge picks between two image fields, and isRegisterd accepts
 * registration data from either class. The collections come back exactly as parsed, so they may be
 * null.
 */
package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Challenge extends Event {
    /**
     * Read from the "image" key and used only as the fallback in getImage_challenge.
     */
    @SerializedName("image")
    @Expose
    private String image_challenge;

    @SerializedName("user")
    @Expose
    private ChallengeMyInfo challengeMyInfo;

    @SerializedName("campaigns")
    @Expose
    private ArrayList<Campaign> campaigns;

    @SerializedName("current_target")
    @Expose
    private ArrayList<CurrentTarget> currentTargets;

    @SerializedName("registration_information")
    @Expose
    private RegistrationInformationChallenge registrationInformationChallenge;

    @SerializedName("team_members_quantity")
    @Expose
    private Integer team_members_quantity;

    /**
     * Held as an Integer taken straight from JSON rather than as a boolean, so callers must handle
     * null as well as the numeric values.
     */
    @SerializedName("has_coin_rewards")
    @Expose
    private Integer hasCoinRewards;

    @SerializedName("targets")
    @Expose
    private ArrayList<ChallengeTarget> targets;

    /**
     * Kept as the raw JSON string, with no parsing into structured rewards.
     */
    @SerializedName("rewards")
    @Expose
    private String rewards;

    public ArrayList<Campaign> getCampaigns() {
        return campaigns;
    }

    public ChallengeMyInfo getChallengeMyInfo() {
        return challengeMyInfo;
    }

    public ArrayList<CurrentTarget> getCurrentTargets() {
        return currentTargets;
    }

    public Integer getHasCoinRewards() {
        return hasCoinRewards;
    }

    /**
     * Prefers Event's getImage() and falls back to this class's own "image" value only when that
     * is null. For example, Event image null and own image "x.png" gives "x.png".
     */
    public String getImage_challenge() {
        if (getImage() != null) {
            return getImage();
        }
        return image_challenge;
    }

    public RegistrationInformationChallenge getRegistrationInformationChallenge() {
        return registrationInformationChallenge;
    }

    public String getRewards() {
        return rewards;
    }

    public ArrayList<ChallengeTarget> getTargets() {
        return targets;
    }

    public Integer getTeam_members_quantity() {
        return team_members_quantity;
    }

    /**
     * True when either registration object was parsed. With registrationInformationChallenge null
     * and Event's getRegistrationInformation() non-null it is still true.
     */
    public boolean isRegisterd() {
        return registrationInformationChallenge != null || super.getRegistrationInformation() != null;
    }

    public void setCampaigns(ArrayList<Campaign> campaigns) {
        this.campaigns = campaigns;
    }

    public void setChallengeMyInfo(ChallengeMyInfo challengeMyInfo) {
        this.challengeMyInfo = challengeMyInfo;
    }

    public void setCurrentTargets(ArrayList<CurrentTarget> currentTargets) {
        this.currentTargets = currentTargets;
    }

    public void setHasCoinRewards(Integer hasCoinRewards) {
        this.hasCoinRewards = hasCoinRewards;
    }

    public void setImage_challenge(String image_challenge) {
        this.image_challenge = image_challenge;
    }

    public void setRegistrationInformationChallenge(RegistrationInformationChallenge registrationInformationChallenge) {
        this.registrationInformationChallenge = registrationInformationChallenge;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

    public void setTargets(ArrayList<ChallengeTarget> targets) {
        this.targets = targets;
    }

    public void setTeam_members_quantity(Integer team_members_quantity) {
        this.team_members_quantity = team_members_quantity;
    }
}
