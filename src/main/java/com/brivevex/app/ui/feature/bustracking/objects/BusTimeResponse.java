package com.brivevex.app.ui.feature.bustracking.objects;

import com.brivevex.app.network.model.ApiObj;

import ef.c_2;

import java.util.ArrayList;

/**
 * Response holding a list of departures; the list is returned as is, null included.
 */
public class BusTimeResponse extends ApiObj {
    @c_2("data")
    private ArrayList<BusTime> data;

    public ArrayList<BusTime> getData() {
        return data;
    }

    public void setData(ArrayList<BusTime> data) {
        this.data = data;
    }
}
