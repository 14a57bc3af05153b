package com.brivevex.app.ui.feature.tabmore.object;

import com.brivevex.app.network.model.ApiObj;

/** Answer to removing a store from the customer's favourites. */
public class FavouritesStoreDeleteResObj extends ApiObj {
}
