/*
 * Holds one language's version of a store, read by Gson from the keys title, thumb and category.
 */
package com.brivevex.app.network.lifeStyle.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A reviewed store in one language: name, thumbnail and category name.
 */
public class DetailStoreResponse {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("thumb")
    @Expose
    private String thumb;
    @SerializedName("category")
    @Expose
    private String category;

    /**
     * No setters exist, so each value is exactly what Gson parsed, and it stays null when its key
     * is absent.
     */
    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getCategory() {
        return category;
    }
}
