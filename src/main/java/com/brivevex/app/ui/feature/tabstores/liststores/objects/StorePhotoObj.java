package com.brivevex.app.ui.feature.tabstores.liststores.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One photo of a store's or service's gallery. Serializable because StoreObj is.
 */
public class StorePhotoObj implements Serializable {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
