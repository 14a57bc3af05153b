/*
 * Holds the edited rating and content of a review, both as text.
 */
package com.brivevex.app.network.lifeStyle.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An edited fan-club review as typed (sent as multipart parts).
 */
public class UpdateFanClubBody {
    /**
     * A String, like FanClubBody's rating, so a numeric rating must be turned into text first.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("content")
    @Expose
    private String content;

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
