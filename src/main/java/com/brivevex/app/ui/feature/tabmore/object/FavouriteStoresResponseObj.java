/*
 * Gson model for a response whose "data" member holds the favourite stores; the shared response
 * fields come from ApiObj.
 */
package com.brivevex.app.ui.feature.tabmore.object;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavouriteStoresResponseObj extends ApiObj {

    /**
     * Stays null when the response JSON has no "data" member.
     */
    @Expose
    @SerializedName("data")
    private FavouriteStoresObj data = null;

    public FavouriteStoresObj getData() {
        return data;
    }
    public void setData(FavouriteStoresObj data) {
        this.data = data;
    }
}
