/*
 * Request body shaped like the progress body: a challenge id plus TargetChallengeRequest entries
 * sent under the key target.
 */
package com.brivevex.app.network.lifeStyle.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroupCheckCompleteRequest {
    
    /**
     * Primitive int, so an id that was never set is sent as 0, unlike the boxed id in the progress
     * body.
     */
    @SerializedName("challenge_id")
    @Expose
    private int challengeId;
    @SerializedName("target")
    @Expose
    private ArrayList<TargetChallengeRequest> targets;
    
    public int getChallengeId() {
        return challengeId;
    }
    
    public ArrayList<TargetChallengeRequest> getTargets() {
        return targets;
    }
    
    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }
    
    public void setTargets(ArrayList<TargetChallengeRequest> targets) {
        this.targets = targets;
    }
}
