package com.brivevex.app.ui.feature.tabmore.object;

import com.brivevex.app.network.model.ApiObj;
import com.google.gson.annotations.SerializedName;

/** Answer to removing a store from the customer's favourites. */
public class FavouritesStoreDeleteResObj extends ApiObj {

    /** Whether the store is now among the favourites. */
    @SerializedName("data")
    private boolean data;

    public boolean getData() {
        return data;
    }
}
