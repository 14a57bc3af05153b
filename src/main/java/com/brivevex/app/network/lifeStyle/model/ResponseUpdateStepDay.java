package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a step update: whether today's target is now reached.
 */
public class ResponseUpdateStepDay {
    @SerializedName("is_completed")
    @Expose
    private boolean completed;

    public boolean isCompleted() {
        return completed;
    }
}
