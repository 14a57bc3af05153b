/*
 * Gson model for one entry of a tour guide list, mapping each JSON key named in its annotations to
 * a field with a plain getter and setter.
 */
package com.brivevex.app.ui.feature.tabhome.tour_guide.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TourGuideObj {
    @SerializedName("excerpt")
    @Expose
    private String excerpt;

    /**
     * Boxed, so a missing id stays null, and unboxing it into an int would throw.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * Kept as the raw string sent by the server; no date parsing happens here.
     */
    @SerializedName("published")
    @Expose
    private String published;

    /**
     * A primitive, so it reads false when the key is absent.
     */
    @SerializedName("sticky_post")
    @Expose
    private boolean sticky_post;

    @SerializedName("tags")
    @Expose
    private String tags;

    @SerializedName("thumb")
    @Expose
    private String thumb;

    @SerializedName("title")
    @Expose
    private String title;

    public String getExcerpt() {
        return excerpt;
    }

    public Integer getId() {
        return id;
    }

    public String getPublished() {
        return published;
    }

    public String getTags() {
        return tags;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSticky_post() {
        return sticky_post;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public void setSticky_post(boolean sticky_post) {
        this.sticky_post = sticky_post;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
