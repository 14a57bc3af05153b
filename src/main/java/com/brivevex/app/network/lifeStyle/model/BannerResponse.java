/*
 * Carries the banner list and toolkit icon settings of the lifestyle hub from one response.
 */
package com.brivevex.app.network.lifeStyle.model;

import com.brivevex.app.ui.feature.screen_select_location.model.ToolkitConfigObj;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The lifestyle hub header: its banners and the icon (toolkit) configuration.
 */
public class BannerResponse {
    /**
     * Null, not an empty list, when the "banners" key is missing; getConfig behaves the same way
     * for "config".
     */
    @SerializedName("banners")
    @Expose
    private ArrayList<Banner> banners;
    @SerializedName("config")
    @Expose
    private ArrayList<ToolkitConfigObj> config;

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    public ArrayList<ToolkitConfigObj> getConfig() {
        return config;
    }
}
