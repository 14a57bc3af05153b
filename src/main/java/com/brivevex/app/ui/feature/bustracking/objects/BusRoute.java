/*
 * A route's id and its ordered stops, as Gson reads them.
 */
package com.brivevex.app.ui.feature.bustracking.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A bus route and its stops in order.
 */
public class BusRoute {
    @SerializedName("id")
    private int id;
    @SerializedName("points")
    private ArrayList<RoutePoint> points = new ArrayList<>();

    public int getId() {
        return id;
    }

    public ArrayList<RoutePoint> getPoints() {
        return points;
    }
}
