/*
 * Collects a new fan-club review as the user types it. Each value is a String, ids and rating
 * included, so it can go out as a text part without converting.
 */
package com.brivevex.app.network.lifeStyle.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A new fan-club review as typed (sent as multipart parts).
 */
public class FanClubBody {
    /**
     * Both ids are kept as text; they are sent as they are stored.
     */
    @SerializedName("category_id")
    @Expose
    private String category_id;
    @SerializedName("store_id")
    @Expose
    private String store_id;
    /**
     * A String, not a number; any numeric rating must be turned into text before it is set.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("content")
    @Expose
    private String content;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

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
