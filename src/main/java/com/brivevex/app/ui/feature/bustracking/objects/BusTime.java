/*
 * Gson model of one departure on a route: route id, name, depart time and the list of route
 * points.
 */
package com.brivevex.app.ui.feature.bustracking.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BusTime {
    @SerializedName("route_id")
    private int routeId;

    @SerializedName("name")
    private String name;

    @SerializedName("depart_time")
    private String departTime;

    @SerializedName("points")
    private ArrayList<RoutePoint> points;

    /**
     * Cuts the last three characters, e.g. "06:30:00" to "06:30"; null or empty gives "--:--", and
     * non-empty text shorter than three characters makes substring throw.
     */
    public String getDepartTime() {
        if (departTime == null || departTime.length() == 0) {
            return "--:--";
        }
        return departTime.substring(0, departTime.length() - 3);
    }

    public String getName() {
        return name;
    }

    public ArrayList<RoutePoint> getPoints() {
        return points;
    }

    /**
     * Same trim as getDepartTime, with "00:00" for an empty value; departTime must be non-null
     * here, since only emptiness is checked.
     */
    public String getRawDepartTime() {
        if (departTime.length() == 0) {
            return "00:00";
        }
        return departTime.substring(0, departTime.length() - 3);
    }

    public int getRouteId() {
        return routeId;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoints(ArrayList<RoutePoint> points) {
        this.points = points;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }
}
