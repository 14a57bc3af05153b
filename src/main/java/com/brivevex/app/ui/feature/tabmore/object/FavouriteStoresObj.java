package com.brivevex.app.ui.feature.tabmore.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The ids of the stores the customer marked as favourite. */
public class FavouriteStoresObj {

    @SerializedName("store_ids")
    private List<Integer> storeIds;

    public List<Integer> getStoreIds() {
        return storeIds != null ? storeIds : new ArrayList<>();
    }
}
