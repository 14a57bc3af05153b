package com.brivevex.app.ui.feature.tabmore.object;

import com.brivevex.app.network.model.ApiObj;

import json.Included;
import json.JsonKey;

public class FavouriteStoresResponseObj extends ApiObj {

    /**
     * Filled from the "data" member of the response body and stays null until a response sets it.
     */
    @Included
    @JsonKey("data")
    private FavouriteStoresObj data = null;

    public FavouriteStoresObj getData() {
        return data;
    }
    public void setData(FavouriteStoresObj data) {
        this.data = data;
    }
}
