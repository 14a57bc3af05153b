/*
 * Body of the parking list call. It extends ApiObj, and the JSON "data" object is read into a
 * ParkingList, so the entries sit at data.list.
 */
package com.brivevex.app.ui.feature.tabhome.parking.model;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParkingResponse extends ApiObj {
    @SerializedName("data")
    @Expose
    public ParkingList parkingList;

    public ParkingList getParkingList() {
        return parkingList;
    }

    public void setParkingList(ParkingList parkingList) {
        this.parkingList = parkingList;
    }
}
