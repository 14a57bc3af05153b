/*
 * Fetches one store's detail through an IStoreService built on RetrofitClientWP and reports back
 * to StoreDetailActivity. loadStoreDetail enqueues the call, so it returns at once and the result
 * comes later in one of the two MyCallback overrides: onSuccess2 passes the StoreDetailObj from
 * the body's data field, and onError passes the ApiObj that describes the failure.
 */
package com.brivevex.app.ui.feature.tabstores.liststores.presenter;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClientWP;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreDetailResponseObj;
import com.brivevex.app.ui.feature.tabstores.liststores.service.IStoreService;
import com.brivevex.app.ui.feature.tabstores.liststores.view.StoreDetailActivity;

import retrofit2.Call;
import retrofit2.Response;

public class StoreDetailPresenter {
    public final StoreDetailActivity view;
    public final IStoreService storeService;

    public StoreDetailPresenter(StoreDetailActivity view) {
        this.view = view;
        storeService = RetrofitClientWP.getRetrofit().create(IStoreService.class);
    }

    public final void loadStoreDetail(int storeId) {
        storeService.getStoreDetail(storeId).enqueue(new MyCallback<StoreDetailResponseObj>() {
            @Override
            public void onSuccess2(Call<StoreDetailResponseObj> call, Response<StoreDetailResponseObj> response) {
                // The body is read with no null check, so a reply that reaches here without a body
                // would throw.
                view.onLoadStoreDetailSuccess(response.body().getData());
            }

            @Override
            public void onError(Call<StoreDetailResponseObj> call, ApiObj mRet) {
                view.onLoadStoreDetailFailed(mRet);
            }
        });
    }
}
