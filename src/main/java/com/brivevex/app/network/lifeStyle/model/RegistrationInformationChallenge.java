/*
 * Gson model of a user's registration in a challenge: the start time, completion time, a voucher
 * and team membership. Completion is inferred from whether the "completed_at" string has text, not
 * from a boolean.
 */
package com.brivevex.app.network.lifeStyle.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationInformationChallenge {

    @Expose
    @SerializedName("challenge_id")
    private int challengeId;

    @Expose
    @SerializedName("start_doing_at")
    private String startDoingAt;

    /**
     * Despite its name this holds the "completed_at" time string; the getters turn it into a
     * boolean.
     */
    @Expose
    @SerializedName("completed_at")
    private String isCompleted;

    @Expose
    @SerializedName("voucher")
    private Voucher voucher;

    @SerializedName("is_team_leader")
    private boolean isTeamLeader;

    @SerializedName("team")
    private RegisterTeamChallenge team;

    public int getChallengeId() {
        return challengeId;
    }

    /**
     * TextUtils.isEmpty is already true for null, so this and getIsCompleted give the same answer.
     * For example, null gives false, "" gives false and any time string gives true.
     */
    public boolean getCompleted() {
        return isCompleted != null && !TextUtils.isEmpty(isCompleted);
    }

    public boolean getIsCompleted() {
        return !TextUtils.isEmpty(isCompleted);
    }

    public String getStartDoingAt() {
        return startDoingAt;
    }

    public RegisterTeamChallenge getTeam() {
        return team;
    }

    public Voucher getVoucher() {
        return voucher;
    }

    public boolean isTeamLeader() {
        return isTeamLeader;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    public void setIsCompleted(String isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setStartDoingAt(String startDoingAt) {
        this.startDoingAt = startDoingAt;
    }

    public void setTeam(RegisterTeamChallenge team) {
        this.team = team;
    }

    public void setTeamLeader(boolean teamLeader) {
        isTeamLeader = teamLeader;
    }

    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
    }
}
