/*
 * Gson model for a parking ticket payload: the JSON "parking" object is read into
 * placeParkingTicket, which has a plain getter and setter.
 */
package com.brivevex.app.ui.feature.tabhome.parking.model;

import com.google.gson.annotations.SerializedName;

public class DataParkingPlaceResponseAPi {
    @SerializedName("parking")
    private PlaceParkingTicket placeParkingTicket ;


    public PlaceParkingTicket getPlaceParkingTicket() {
        return placeParkingTicket;
    }

    public void setPlaceParkingTicket(PlaceParkingTicket placeParkingTicket) {
        this.placeParkingTicket = placeParkingTicket;
    }
}
