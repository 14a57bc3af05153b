package com.brivevex.app.ui.feature.bustracking.objects;

import com.google.gson.annotations.SerializedName;

/**
 * Where the full timetable of every route can be viewed.
 */
public class AllSchedule {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
