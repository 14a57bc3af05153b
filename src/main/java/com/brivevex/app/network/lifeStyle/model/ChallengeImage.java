package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An image sent for a challenge target, with its review status and the reason when rejected.
 */
public class ChallengeImage {
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("rejected_reason")
    @Expose
    private String rejected_reason;

    public String getImage() {
        return image;
    }

    public int getStatus() {
        return status;
    }

    public String getRejected_reason() {
        return rejected_reason;
    }
}
