/*
 * Turns the bus location response into IGetBusLocation.onSuccess with the BusRouteLocation
 * payload. The callback interface has no failure method, so on error only the message is read from
 * the ApiErrorObj and the caller is not called.
 */
package com.brivevex.app.ui.feature.bustracking.service;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.bustracking.objects.BusLocationResponse;

import retrofit2.Call;
import retrofit2.Response;

class BusRouteRepository$2 extends MyCallback<BusLocationResponse> {

    public final BusRouteRepository.IGetBusLocation callback;

    public BusRouteRepository$2(final BusRouteRepository.IGetBusLocation callback ) {
        this.callback = callback;
    }

    @Override
    public final void onError(Call call, ApiObj apiObj) {
        ApiErrorObj errorObj = (ApiErrorObj) apiObj;
        String msg = errorObj.getMessage();
    }

    @Override
    public final void onSuccess2(Call call, Response response) {
        BusLocationResponse data = (BusLocationResponse) response.body();
        // A missing body produces no callback at all.
        if (data != null) {
            this.callback.onSuccess( data.getData() );
        }
    }

}
