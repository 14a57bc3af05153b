/*
 * Gson writes only the team and challenge ids into the request body.
 */
package com.brivevex.app.network.lifeStyle.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST challenge/team/join; groupName is kept for the confirmation text only.
 */
public class JoinGroupRequest {
    @SerializedName("team_id")
    @Expose
    private int teamId;
    @SerializedName("challenge_id")
    @Expose
    private int challengeId;
    /**
     * Transient, so Gson leaves it out of the JSON; it is kept only for the confirmation text.
     */
    private transient String groupName;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * There is no getter for challengeId; it is only ever written into the body.
     */
    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }
}
