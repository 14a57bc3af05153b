package com.brivevex.app.ui.feature.bustracking.objects;

import com.brivevex.app.network.model.ApiObj;

import ef.c_2;

/**
 * Response holding route location data; getData returns the field unguarded.
 */
public class BusLocationResponse extends ApiObj {
    @c_2("data")
    private BusRouteLocation data;

    public BusRouteLocation getData() {
        return data;
    }

    public void setData(BusRouteLocation data) {
        this.data = data;
    }
}
