package com.brivevex.app.ui.feature.tabstores.listservices.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One mall service of the "list" array. Entries made from the mall config (lost and found, bus
 * tracking, call grab) carry only a title, an excerpt and a thumbnail.
 */
public class ServiceObj {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("excerpt")
    @Expose
    private String excerpt;
    @SerializedName("thumb")
    @Expose
    private String thumb;
    @SerializedName("slug")
    @Expose
    private String slug;

    public ServiceObj(String title, String excerpt, String thumb) {
        this.title = title;
        this.excerpt = excerpt;
        this.thumb = thumb;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public String getThumb() {
        return thumb;
    }

    public String getSlug() {
        return slug;
    }
}
