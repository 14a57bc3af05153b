package com.brivevex.app.ui.feature.bustracking.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A stop on a running bus's timeline; status_pass is 1 once the bus has passed it.
 */
public class RoutePointTimeLine {
    @SerializedName("name")
    private String name;
    @SerializedName("status_pass")
    private int statusPass;

    public String getName() {
        return name;
    }

    public int getStatusPass() {
        return statusPass;
    }
}
