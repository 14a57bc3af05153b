package com.brivevex.app.ui.feature.tabhome.parking.model;

import com.brivevex.app.network.model.ApiObj;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of api/parking/ticket/{id}: status and message from ApiObj, the parked place in data.
 */
public class ParkingPlaceResponse extends ApiObj {

    @SerializedName("data")
    @Expose
    private DataParkingPlaceResponseAPi dataParkingPlaceResponseAPi;

    public DataParkingPlaceResponseAPi getDataParkingPlaceResponseAPi() {
        return dataParkingPlaceResponseAPi;
    }
}
