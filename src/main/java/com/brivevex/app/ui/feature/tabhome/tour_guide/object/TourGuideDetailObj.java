/*
 * Gson model of one tour guide article's detail; each field comes from its @SerializedName key and
 * stays null when that key is missing.
 */
package com.brivevex.app.ui.feature.tabhome.tour_guide.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Detail of one tour guide article.
 */
public class TourGuideDetailObj {
    /**
     * A boxed Integer, so a missing id reads as null rather than 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("published")
    @Expose
    private String published;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPublished() {
        return published;
    }
}
