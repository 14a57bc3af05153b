/*
 * Gson model of one news list item; keys come from the @SerializedName values, and missing strings
 * stay null.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One article of a mall news list.
 */
public class NewsObj {
    /**
     * A primitive int, so a missing id reads as 0, unlike the boxed id in NewsDetailObj.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("thumb")
    @Expose
    private String thumb;

    @SerializedName("excerpt")
    @Expose
    private String excerpt;

    @SerializedName("published")
    @Expose
    private String published;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public String getPublished() {
        return published;
    }
}
