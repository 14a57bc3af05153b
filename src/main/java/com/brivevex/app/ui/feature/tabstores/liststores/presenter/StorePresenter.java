/*
 * Loads the store list for the mall saved under the preference key selected_mall and reports it to
 * a StoreContract.Store_View. loadStore parses the saved MallData, passes its web_url to
 * IStoreService.doLoadStore on the RetrofitClient instance and enqueues the call. Results come
 * later through onSuccess2 with the ListStoreObj or through onError with the ApiObj.
 */
package com.brivevex.app.ui.feature.tabstores.liststores.presenter;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreResponseObj;
import com.brivevex.app.ui.feature.tabstores.liststores.service.IStoreService;

import app.account.devicetoken.GsonHelper;

import retrofit2.Call;
import retrofit2.Response;

public class StorePresenter  {
    public final StoreContract.Store_View view;
    public final IStoreService storeService;

    public StorePresenter(StoreContract.Store_View view) {
        this.view = view;
        storeService = RetrofitClient.getRetrofit().create(IStoreService.class);
    }

    public final void loadStore(){
        // A mall must be saved first: the preference default is null, and if parsing yields no
        // MallData, the web_url read on the next line throws.
        MallData mallData = GsonHelper.fromJson(MallData.class, SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null));
        storeService.doLoadStore(mallData.web_url).enqueue(new MyCallback<StoreResponseObj>() {
            @Override
            public void onSuccess2(Call<StoreResponseObj> call, Response<StoreResponseObj> response) {
                view.onLoadStoreSuccess(response.body().getData());
            }

            @Override
            public void onError(Call<StoreResponseObj> call, ApiObj mRet) {
                view.onLoadStoreFailed(mRet);
            }
        });
    }
}
