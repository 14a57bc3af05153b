/*
 * Gson response holding BusRoute entries under "data".
 */
package com.brivevex.app.ui.feature.bustracking.objects;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BusRouteResponse extends ApiObj {
    @SerializedName("data")
    private ArrayList<BusRoute> data;

    /**
     * Never null: a missing list gives a fresh empty list that is not stored, so items added to it
     * are lost.
     */
    public ArrayList<BusRoute> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(ArrayList<BusRoute> data) {
        this.data = data;
    }
}
