package com.brivevex.app.ui.feature.tabmore.object;

import com.brivevex.app.network.model.ApiObj;
import com.google.gson.annotations.SerializedName;

/** Answer to adding a store to the customer's favourites. */
public class FavouritesStorePutResObj extends ApiObj {

    /** Whether the store is now among the favourites. */
    @SerializedName("data")
    private boolean data;

    public boolean getData() {
        return data;
    }
}
