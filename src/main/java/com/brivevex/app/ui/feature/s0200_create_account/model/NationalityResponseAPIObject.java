/*
 * Adds to the ApiObj base the "data" array, parsed as NationalityData entries.
 */
package com.brivevex.app.ui.feature.s0200_create_account.model;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NationalityResponseAPIObject extends ApiObj {

    @SerializedName("data")
    @Expose
    public ArrayList<NationalityData> nationalityData;

    /**
     * Returns the field itself, so callers get null when the response had no data key.
     */
    public ArrayList<NationalityData> getNationalityData() {
        return nationalityData;
    }
}
