package com.brivevex.app.ui.feature.bustracking.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A bus stop (or a route shown as a point) with its position; routeId is filled in by the app
 * from the route that lists the stop.
 */
public class RoutePoint {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("lat")
    private double routeLat;
    @SerializedName("long")
    private double routeLong;
    @SerializedName("status")
    private int status;
    @SerializedName("route_id")
    private int routeId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getRouteLat() {
        return routeLat;
    }

    public double getRouteLong() {
        return routeLong;
    }

    public int getStatus() {
        return status;
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }
}
