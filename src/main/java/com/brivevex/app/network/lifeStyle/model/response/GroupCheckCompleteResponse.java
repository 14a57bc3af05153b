/*
 * Response to a group completion check. Its one list comes from the targets key, is stored as
 * targetChallengeComplete, and is returned by reference.
 */
package com.brivevex.app.network.lifeStyle.model.response;

import com.brivevex.app.network.lifeStyle.model.ChallengeTarget;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroupCheckCompleteResponse {
    
    /**
     * Null, not empty, when the response has no targets key.
     */
    @SerializedName("targets")
    @Expose
    private ArrayList<ChallengeTarget> targetChallengeComplete;
    
    public ArrayList<ChallengeTarget> getTargetChallengeComplete() {
        return targetChallengeComplete;
    }
    
    public void setTargetChallengeComplete(ArrayList<ChallengeTarget> targetChallengeComplete) {
        this.targetChallengeComplete = targetChallengeComplete;
    }
}
