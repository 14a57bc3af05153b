/*
 * Request body that sends a challenge id and a list of per-target progress entries. Gson writes
 * the list under the singular key target.
 */
package com.brivevex.app.network.lifeStyle.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChallengeTargetProgressBody {
    
    /**
     * Boxed, so an unset id is null, and Gson's default output omits it instead of sending 0.
     */
    @SerializedName("challenge_id")
    @Expose
    private Integer challenge_id;
    @SerializedName("target")
    @Expose
    private ArrayList<TargetChallengeRequest> targets;
    
    public Integer getChallenge_id() {
        return challenge_id;
    }
    
    public ArrayList<TargetChallengeRequest> getTargets() {
        return targets;
    }
    
    public void setChallenge_id(Integer challenge_id) {
        this.challenge_id = challenge_id;
    }
    
    public void setTargets(ArrayList<TargetChallengeRequest> targets) {
        this.targets = targets;
    }
}
