package com.brivevex.app.ui.feature.screen_evoucher.object.waon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An image of a WAON voucher, given by its URL.
 */
public class FeatureImage implements Serializable {
    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
