package com.brivevex.app.ui.feature.tabhome.directory.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One top banner of the home directory: its picture and the page a tap opens. A blank Banner has
 * neither.
 */
public class Banner {
    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("url")
    @Expose
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
