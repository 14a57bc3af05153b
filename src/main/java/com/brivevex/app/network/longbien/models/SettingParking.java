package com.brivevex.app.network.longbien.models;

import ef.a_2;
import ef.c_2;

/**
 * The flag is a primitive boolean, so a missing value reads as false, the same as an explicit
 * false.
 */
public class SettingParking {
    @a_2
    @c_2("enable_auto_parking")
    private boolean enableAutoParking;

    public boolean isEnableAutoParking() {
        return enableAutoParking;
    }

    public void setEnableAutoParking(boolean enableAutoParking) {
        this.enableAutoParking = enableAutoParking;
    }
}
