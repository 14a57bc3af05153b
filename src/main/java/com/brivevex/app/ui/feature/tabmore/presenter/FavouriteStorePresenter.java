/*
 * Adds or removes a store in the customer's favourites and reports the outcome to the view passed
 * to the constructor. Each request builds a fresh service from FavRetrofitClient for the given
 * client type, enqueues the PUT or DELETE, and routes MyCallback's success or error callbacks to
 * the view. The view is stored as a plain Object and cast back to IFavouriteStorePresenter.View
 * inside every callback.
 */
package com.brivevex.app.ui.feature.tabmore.presenter;

import com.brivevex.app.network.base.FavRetrofitClient;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.tabmore.object.FavouritesStoreDeleteResObj;
import com.brivevex.app.ui.feature.tabmore.object.FavouritesStorePutResObj;
import com.brivevex.app.ui.feature.tabmore.service.IFavouriteStoresService;
import com.brivevex.app.ui.feature.treegame.services.NotiGamePresenter;

import retrofit2.Call;
import retrofit2.Response;

public class FavouriteStorePresenter {

    /**
     * Replaced on every add or remove call, so it holds the service of the most recent request
     * only.
     */
    public IFavouriteStoresService storesService;
    public final Object view;
    /**
     * Built once from the shared RetrofitClient; add and remove build their own service per call
     * instead.
     */
    public final IFavouriteStoresService defaultStoresService;

    public FavouriteStorePresenter(IFavouriteStorePresenter.View view) {
        this.view = view;
        defaultStoresService = RetrofitClient.getRetrofit().create(IFavouriteStoresService.class);
    }

    public final void addFavouriteStore(int storeId, int clientType, boolean skipGameNotification) {
        // The client type picks which Retrofit instance FavRetrofitClient builds, so the same
        // store id can go to different back ends.
        storesService = FavRetrofitClient.createRetrofit(clientType).create(IFavouriteStoresService.class);
        storesService.addFavouriteStores(storeId).enqueue(new MyCallback<FavouritesStorePutResObj>() {
            @Override
            public void onSuccess2(Call<FavouritesStorePutResObj> call, Response<FavouritesStorePutResObj> responseData) {
                ((IFavouriteStorePresenter.View) view).onSuccess(responseData.body());
                if (!skipGameNotification) {
                    NotiGamePresenter notiGamePresenter = new NotiGamePresenter(null);
                }
            }

            @Override
            public void onError(Call<FavouritesStorePutResObj> call, ApiObj responseData) {
                ((IFavouriteStorePresenter.View) view).onFailed(responseData);
            }
        });
    }

    /**
     * Mirrors addFavouriteStore without the game step: the service is rebuilt for the client type,
     * then the DELETE result goes to the view.
     */
    public final void removeFavouriteStore(int storeId, int clientType) {
        storesService = FavRetrofitClient.createRetrofit(clientType).create(IFavouriteStoresService.class);
        storesService.removeFavouriteStores(storeId).enqueue(new MyCallback<FavouritesStoreDeleteResObj>() {
            @Override
            public void onSuccess2(Call<FavouritesStoreDeleteResObj> call, Response<FavouritesStoreDeleteResObj> responseData) {
                ((IFavouriteStorePresenter.View) view).onSuccess(responseData.body());
            }

            @Override
            public void onError(Call<FavouritesStoreDeleteResObj> call, ApiObj responseData) {
                ((IFavouriteStorePresenter.View) view).onFailed(responseData);
            }
        });
    }
}
