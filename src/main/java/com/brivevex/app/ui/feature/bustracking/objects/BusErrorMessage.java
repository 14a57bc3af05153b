/*
 * Holds one message in two languages, read from the JSON keys "vi" and "en".
 */
package com.brivevex.app.ui.feature.bustracking.objects;

import com.google.gson.annotations.SerializedName;

public class BusErrorMessage {
    @SerializedName("vi")
    private String vnString;

    @SerializedName("en")
    private String enString;

    public BusErrorMessage(String vnString, String enString) {
        this.vnString = vnString;
        this.enString = enString;
    }

    /**
     * Both getters return an empty string instead of null, so callers can show or compare the text
     * without a null check.
     */
    public String getEnString() {
        return enString == null ? "" : enString;
    }

    public String getVnString() {
        return vnString == null ? "" : vnString;
    }

    public void setEnString(String enString) {
        this.enString = enString;
    }

    public void setVnString(String vnString) {
        this.vnString = vnString;
    }
}
