package com.brivevex.app.ui.feature.bustracking.objects;

import ef.c_2;

/**
 * Message text in two languages, one field for each.
 */
public class BusErrorMessage {
    @c_2("vi")
    private String vnString;

    @c_2("en")
    private String enString;

    public BusErrorMessage(String vnString, String enString) {
        this.vnString = vnString;
        this.enString = enString;
    }

    /**
     * Both getters return "" instead of null, so either language can be shown without a null
     * check.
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
