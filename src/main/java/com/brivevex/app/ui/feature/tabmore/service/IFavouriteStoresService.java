/*
 * Retrofit endpoints that add or remove one store in the customer's favourites. Both use the same
 * path, which carries the store id, and differ only in the HTTP verb.
 */
package com.brivevex.app.ui.feature.tabmore.service;

import com.brivevex.app.ui.feature.tabmore.object.FavouritesStoreDeleteResObj;
import com.brivevex.app.ui.feature.tabmore.object.FavouritesStorePutResObj;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface IFavouriteStoresService {
    /**
     * PUT adds the store; the int id is written into the {store_id} segment.
     */
    @PUT("/api/customers/stores/{store_id}")
    Call<FavouritesStorePutResObj> addFavouriteStores(@Path("store_id") int storeId);

    @DELETE("/api/customers/stores/{store_id}")
    Call<FavouritesStoreDeleteResObj> removeFavouriteStores(@Path("store_id") int storeId);
}
