/*
 * Response handler for the notification subscription POST. Both hooks read the result but pass
 * nothing on, since ISubRouteNotification has no methods and no callback is held here.
 */
package com.brivevex.app.ui.feature.bustracking.service;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;

import retrofit2.Call;
import retrofit2.Response;

class BusRouteRepository$6 extends MyCallback<ApiObj> {

    public BusRouteRepository$6() {

    }

    @Override
    public final void onError(Call call, ApiObj apiObj) {
        ApiErrorObj errorObj = (ApiErrorObj) apiObj;
        String msg = errorObj.getMessage();
    }

    @Override
    public final void onSuccess2(Call call, Response response) {
        ApiObj data = (ApiObj) response.body();
    }

}
