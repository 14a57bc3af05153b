package com.brivevex.app.ui.feature.bustracking.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A stop of a route schedule with its departure times ("HH:mm"); startLocation marks the stop the
 * user departs from.
 */
public class BusScheduleDetails {
    @SerializedName("point_name")
    private String pointName;
    @SerializedName("times")
    private ArrayList<String> times = new ArrayList<>();
    private transient boolean startLocation;

    public String getPointName() {
        return pointName;
    }

    public ArrayList<String> getTimes() {
        return times;
    }

    public boolean isStartLocation() {
        return startLocation;
    }

    public void setStartLocation(boolean startLocation) {
        this.startLocation = startLocation;
    }
}
