package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Check-in data read from a scanned code.
 */
public class CheckInModel {
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
