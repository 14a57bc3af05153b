/*
 * Holds the floor list parsed from the reply's "data" field, and getData returns a fresh empty
 * list when that field is missing or null.
 */
package com.brivevex.app.ui.feature.floormap.object;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FloorMapResponse extends ApiObj {

    @SerializedName("data")
    private ArrayList<FloorMap> data;

    public List<FloorMap> getData() {
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }
}
