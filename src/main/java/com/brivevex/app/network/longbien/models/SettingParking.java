/*
 * Carries the single enable_auto_parking flag. Because the field is a primitive boolean, it reads
 * false when the key is missing or null.
 */
package com.brivevex.app.network.longbien.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingParking {
    @Expose
    @SerializedName("enable_auto_parking")
    private boolean enableAutoParking;

    public boolean isEnableAutoParking() {
        return enableAutoParking;
    }

    public void setEnableAutoParking(boolean enableAutoParking) {
        this.enableAutoParking = enableAutoParking;
    }
}
