package com.brivevex.app.ui.feature.bustracking.objects;

import com.brivevex.app.network.model.ApiObj;

import ef.c_2;

import java.util.ArrayList;

public class BusRouteResponse extends ApiObj {
    @c_2("data")
    private ArrayList<BusRoute> data;

    /**
     * Never returns null. When data is absent, each call returns a new empty list, so anything
     * added to it is not kept.
     */
    public ArrayList<BusRoute> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(ArrayList<BusRoute> data) {
        this.data = data;
    }
}
