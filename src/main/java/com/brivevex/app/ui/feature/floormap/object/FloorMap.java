package com.brivevex.app.ui.feature.floormap.object;

import com.google.gson.annotations.SerializedName;

/**
 * One floor of a mall's floor maps: its name for the spinner and the map image URL.
 */
public class FloorMap {

    @SerializedName("title")
    private String title;

    @SerializedName("thumb")
    private String thumb;

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }
}
