/*
 * Holds the parsed "list_vehicle" array; Gson leaves it null when the key is missing, so callers
 * should check for null.
 */
package com.brivevex.app.ui.feature.bustracking.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The buses currently running on a route.
 */
public class BusRouteLocation {
    @SerializedName("list_vehicle")
    private ArrayList<BusLocation> listVehicle;

    public ArrayList<BusLocation> getListVehicle() {
        return listVehicle;
    }
}
