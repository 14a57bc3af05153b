/*
 * Gson-mapped response wrapper whose "data" key carries a BusRouteLocation; getData returns null
 * when the key is absent.
 */
package com.brivevex.app.ui.feature.bustracking.objects;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.SerializedName;

public class BusLocationResponse extends ApiObj {
    @SerializedName("data")
    private BusRouteLocation data;

    public BusRouteLocation getData() {
        return data;
    }

    public void setData(BusRouteLocation data) {
        this.data = data;
    }
}
