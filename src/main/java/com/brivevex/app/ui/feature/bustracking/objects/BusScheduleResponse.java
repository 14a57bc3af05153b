/*
 * Gson-mapped response wrapper whose "data" key holds one BusSchedules object; getData returns
 * null when the key is absent.
 */
package com.brivevex.app.ui.feature.bustracking.objects;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.SerializedName;

public class BusScheduleResponse extends ApiObj {
    @SerializedName("data")
    private BusSchedules data;

    public BusSchedules getData() {
        return data;
    }

    public void setData(BusSchedules data) {
        this.data = data;
    }
}
