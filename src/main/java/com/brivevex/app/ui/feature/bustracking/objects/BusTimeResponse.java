/*
 * Gson-mapped response holding BusTime departures as a list under "data"; unlike BusRouteResponse,
 * getData returns null when the key is absent.
 */
package com.brivevex.app.ui.feature.bustracking.objects;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BusTimeResponse extends ApiObj {
    @SerializedName("data")
    private ArrayList<BusTime> data;

    public ArrayList<BusTime> getData() {
        return data;
    }

    public void setData(ArrayList<BusTime> data) {
        this.data = data;
    }
}
