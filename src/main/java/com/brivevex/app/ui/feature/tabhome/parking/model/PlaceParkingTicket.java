package com.brivevex.app.ui.feature.tabhome.parking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where the car of a parking ticket stands: the place id the indoor map routes to and its name.
 */
public class PlaceParkingTicket {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
