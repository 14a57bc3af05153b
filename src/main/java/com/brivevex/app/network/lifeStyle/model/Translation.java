/*
 * Gson model of one translated title for a challenge target, linked to that target by id.
 */
package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Translation {

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Matches this translation to a ChallengeTarget by id, and it is null when the key is missing.
     */
    @Expose
    @SerializedName("challenge_target_id")
    private Integer challengeTargetId;

    @Expose
    @SerializedName("id")
    private Integer id;

    public Integer getChallengeTargetId() {
        return challengeTargetId;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setChallengeTargetId(Integer challengeTargetId) {
        this.challengeTargetId = challengeTargetId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
