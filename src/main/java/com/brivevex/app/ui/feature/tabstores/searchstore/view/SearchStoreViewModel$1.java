/*
 * Handles the reply to the referral-store request. It clears the view model's loading flag in both
 * outcomes. On success it turns the store list into a JSON string for storeListData; on an API
 * error it posts the message to messageEvent.
 */
package com.brivevex.app.ui.feature.tabstores.searchstore.view;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.ListStoreObj;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreResponseObj;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

class SearchStoreViewModel$1 extends MyCallback<StoreResponseObj> {
    public final SearchStoreViewModel viewModel;

    public SearchStoreViewModel$1(SearchStoreViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess2(Call<StoreResponseObj> call, Response<StoreResponseObj> response) {
        // Loading ends before parsing, so the flag clears even when the body is empty.
        this.viewModel.loading.setValue(Boolean.valueOf(false));
        StoreResponseObj firstLoadData = response.body();
        ListStoreObj data = null;
        String listStores = null;
        if (firstLoadData != null) {
            data = firstLoadData.getData();
        }
        Gson mGson = new Gson();
        Type type2 = new SearchStoreViewModel$1$1().getType();
        // A missing body, missing data or null store list all give the empty JSON array "[]", so
        // the observer still rebuilds the panels, with no stores.
        if (data != null && data.getStoreObjList() != null) {
            listStores = mGson.toJson(data.getStoreObjList(), type2);
        } else {
            listStores = mGson.toJson(new ArrayList<>(), type2);
        }
        this.viewModel.storeListData.setValue(listStores);
    }

    @Override
    public final void onError(Call<StoreResponseObj> call, ApiObj error) {
        this.viewModel.loading.setValue(Boolean.valueOf(false));
        // Only an ApiErrorObj carries a message to show; any other error just ends loading.
        if (error instanceof ApiErrorObj)
            this.viewModel.messageEvent.setValue(((ApiErrorObj) error).getMessage());
    }
}
