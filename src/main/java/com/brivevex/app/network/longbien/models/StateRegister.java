/*
 * Holds the is_register flag from JSON, which stays false when the key is missing or null.
 */
package com.brivevex.app.network.longbien.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateRegister {
    @Expose
    @SerializedName("is_register")
    private boolean isRegister;

    public boolean getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(boolean register) {
        isRegister = register;
    }
}
