package com.brivevex.app.ui.feature.tabmore.object;

import com.brivevex.app.network.model.ApiObj;

/** Answer to adding a store to the customer's favourites. */
public class FavouritesStorePutResObj extends ApiObj {
}
