/*
 * One target entry in the challenge request bodies: a target id, a footprint value and a calo
 * value. Each is boxed, so Gson's default output omits any that is unset.
 */
package com.brivevex.app.network.lifeStyle.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TargetChallengeRequest {
    @SerializedName("footprint")
    @Expose
    private Integer foot_print;
    
    public Integer getCalo() {
        return calo;
    }
    
    public Integer getFoot_print() {
        return foot_print;
    }
    
    public Integer getTargetId() {
        return targetId;
    }
    
    public void setCalo(Integer calo) {
        this.calo = calo;
    }
    
    public void setFoot_print(Integer foot_print) {
        this.foot_print = foot_print;
    }
    
    public void setTargetId(Integer targetId) {
        this.targetId = targetId;
    }
    
    /**
     * Sent under the key id, not target_id.
     */
    @SerializedName("id")
    @Expose
    private Integer targetId;
    @SerializedName("calo")
    @Expose
    private Integer calo;
    
    public TargetChallengeRequest(Integer targetId, Integer foot_print, Integer calo) {
        this.targetId = targetId;
        this.foot_print = foot_print;
        this.calo = calo;
    }
    
    /**
     * Leaves all three values null; Gson can also use this constructor when reading.
     */
    public TargetChallengeRequest() {}
}
