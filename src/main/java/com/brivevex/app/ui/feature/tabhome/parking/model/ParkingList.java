/*
 * Wrapper for the parking entries; with no annotation, Gson fills the list field from a JSON key
 * named "list".
 */
package com.brivevex.app.ui.feature.tabhome.parking.model;

import java.util.ArrayList;

public class ParkingList {
    private ArrayList<Parking> list;

    public ArrayList<Parking> getList() {
        return list;
    }

    public void setList(ArrayList<Parking> list) {
        this.list = list;
    }
}
