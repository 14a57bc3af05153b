/*
 * Holds a team challenge as Gson reads it, with the challenge text, its reward data, the signed-in
 * user's entry, its targets and the registration settings. Each field is set only by parsing,
 * since there are no setters. Dates and rewards stay strings, and parsing any of them is left to
 * the caller.
 */
package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Team challenge detail (getChallenge). Dates come as "yyyy-MM-dd HH:mm:ss".
 */
public class ChallengeModel {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Unlike Event, this class gives no millisecond getter, so start and finish stay as text.
     */
    @SerializedName("start_at")
    @Expose
    private String startAt;
    @SerializedName("finish_at")
    @Expose
    private String finishAt;
    @SerializedName("rewards")
    @Expose
    private String rewards;
    /**
     * An Integer, so it can be null when the server sends nothing; compare it with a null check
     * before unboxing.
     */
    @SerializedName("has_coin_rewards")
    @Expose
    private Integer hasCoinRewards;
    /**
     * The team size as the server sends it; a missing key gives 0.
     */
    @SerializedName("team_members_quantity")
    @Expose
    private int teamMembersQuantity;
    /**
     * Filled from the "user" key, which holds the signed-in user's own entry in this challenge.
     */
    @SerializedName("user")
    @Expose
    private ChallengeMyInfo challengeMyInfo;
    /**
     * "current_target" and "targets" fill two separate lists of different element types; either
     * one is null when its key is missing.
     */
    @SerializedName("current_target")
    @Expose
    private ArrayList<CurrentTarget> currentTargets;
    @SerializedName("targets")
    @Expose
    private ArrayList<ChallengeTarget> targets;
    /**
     * Read from "registration_information" into its own type, which Event reads under a different
     * key.
     */
    @SerializedName("registration_information")
    @Expose
    private RegistrationInformationChallenge registrationInformation;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getStartAt() {
        return startAt;
    }

    public String getFinishAt() {
        return finishAt;
    }

    public String getRewards() {
        return rewards;
    }

    public Integer getHasCoinRewards() {
        return hasCoinRewards;
    }

    public int getTeamMembersQuantity() {
        return teamMembersQuantity;
    }

    public ChallengeMyInfo getChallengeMyInfo() {
        return challengeMyInfo;
    }

    public ArrayList<CurrentTarget> getCurrentTargets() {
        return currentTargets;
    }

    public ArrayList<ChallengeTarget> getTargets() {
        return targets;
    }

    public RegistrationInformationChallenge getRegistrationInformation() {
        return registrationInformation;
    }
}
