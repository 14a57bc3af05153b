/*
 * Turns the response to the single-point time request made by fetchPointTime into
 * IGetBusDepartTime calls, passing the raw ArrayList from BusTimeResponse on success.
 */
package com.brivevex.app.ui.feature.bustracking.service;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.bustracking.objects.BusTimeResponse;

import retrofit2.Call;
import retrofit2.Response;

class BusRouteRepository$3 extends MyCallback<BusTimeResponse> {

    public final BusRouteRepository.IGetBusDepartTime callback;

    public BusRouteRepository$3(final BusRouteRepository.IGetBusDepartTime callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Call call, ApiObj apiObj) {
        ApiErrorObj errorObj = (ApiErrorObj) apiObj;
        String msg = errorObj.getMessage();
        // IGetBusDepartTime.onFailure takes no argument, so the server message read above is not
        // passed on.
        this.callback.onFailure();
    }

    @Override
    public final void onSuccess2(Call call, Response response) {
        BusTimeResponse data = (BusTimeResponse) response.body();
        // An empty body is treated like an error and also ends in onFailure.
        if ( data != null) {
            this.callback.onSuccess( data.getData() );
        } else {
            this.callback.onFailure();
        }
    }

}
