/*
 * Gson model of the time window for one target, with its start and finish times and the id of the
 * target it belongs to.
 */
package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentTarget {

    /**
     * finishAt and startAt are kept as the raw JSON strings, and callers do any date parsing
     * themselves.
     */
    @Expose
    @SerializedName("finish_at")
    private String finishAt;

    @Expose
    @SerializedName("start_at")
    private String startAt;

    /**
     * A primitive int, so it reads as 0 when "target_id" is missing.
     */
    @Expose
    @SerializedName("target_id")
    private int targetId;

    public String getFinishAt() {
        return finishAt;
    }

    public String getStartAt() {
        return startAt;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setFinishAt(String finishAt) {
        this.finishAt = finishAt;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

}
