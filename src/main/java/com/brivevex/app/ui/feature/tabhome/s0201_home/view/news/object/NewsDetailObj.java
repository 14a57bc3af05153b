/*
 * Gson model of one news article's detail; every field comes from its @SerializedName key, and a
 * missing key leaves the field null.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Detail of one news article.
 */
public class NewsDetailObj {
    /**
     * A boxed Integer, so an id missing from the answer reads as null, not 0.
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

    /**
     * The publish date is kept as the string that was sent; nothing here parses or checks it.
     */
    @SerializedName("published")
    @Expose
    private String published;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * Null when the answer has no location_code key.
     */
    @SerializedName("location_code")
    @Expose
    private List<String> locationCode;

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

    public String getCreatedAt() {
        return createdAt;
    }

    public List<String> getLocationCode() {
        return locationCode;
    }
}
