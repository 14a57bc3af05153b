/*
 * Holds the search screen's store list as a JSON string in LiveData, along with a Retrofit store
 * service created when the view model is constructed.
 */
package com.brivevex.app.ui.feature.tabstores.searchstore.view;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.feature.tabstores.liststores.service.IStoreService;

public class SearchStoreViewModel extends BaseViewModel {
    /**
     * Carries the fetched store list as JSON; the activity observes it and parses it in
     * initAdapter.
     */
    public final MutableLiveData<String> storeListData = new MutableLiveData<>();

    public final IStoreService storeService = RetrofitClient.getRetrofit().create(IStoreService.class);
}
