/*
 * Gson model of one route's schedule: its id and name, a period string, the names of its timelines
 * and the per-point schedule entries read from "points".
 */
package com.brivevex.app.ui.feature.bustracking.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BusSchedules {
    @SerializedName("route_id")
    private int routeId;

    @SerializedName("name")
    private String routeName;

    @SerializedName("period_time")
    private String periodTime;

    /**
     * Starts as an empty list, so it stays non-null when the JSON omits the key; setTimelineNames
     * can still replace it with null.
     */
    @SerializedName("timeline_names")
    private ArrayList<String> timelineNames = new ArrayList<>();

    @SerializedName("points")
    private ArrayList<BusScheduleDetails> details;

    public ArrayList<BusScheduleDetails> getDetails() {
        return details;
    }

    /**
     * Returns the stored text unchanged, or "--" when it is null or empty; appending "" does not
     * alter the value.
     */
    public String getPeriodTime() {
        if (periodTime == null || periodTime.length() == 0) {
            return "--";
        }
        return periodTime + "";
    }

    public int getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public ArrayList<String> getTimelineNames() {
        return timelineNames;
    }

    public void setDetails(ArrayList<BusScheduleDetails> details) {
        this.details = details;
    }

    public void setPeriodTime(String periodTime) {
        this.periodTime = periodTime;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setTimelineNames(ArrayList<String> timelineNames) {
        this.timelineNames = timelineNames;
    }
}
