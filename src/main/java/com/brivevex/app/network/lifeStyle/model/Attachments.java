package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An image attached to a fan-club review: its stored path and its full URL.
 */
public class Attachments {
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("path_url")
    @Expose
    private String path_url;

    public String getPath() {
        return path;
    }

    public String getPath_url() {
        return path_url;
    }
}
