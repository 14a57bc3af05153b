/*
 * Collects the team being created, set through setters while the form is filled in.
 */
package com.brivevex.app.network.lifeStyle.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The team being created: challenge, name and description (sent as multipart parts).
 */
public class GroupInfoRequest {
    /**
     * An int; it stays 0 until setChallengeId is called.
     */
    @SerializedName("challenge_id")
    @Expose
    private int challengeId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;

    public int getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
