/*
 * Holds one lifestyle banner as Gson reads it; every field is read-only after parsing.
 */
package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A lifestyle banner; type and source_id say what a tap opens.
 */
public class Banner {
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * An Integer, so it is null, not 0, when the server leaves it out; unboxing it without a check
     * would throw.
     */
    @SerializedName("source_id")
    @Expose
    private Integer sourceId;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getType() {
        return type;
    }

    public Integer getSourceId() {
        return sourceId;
    }
}
