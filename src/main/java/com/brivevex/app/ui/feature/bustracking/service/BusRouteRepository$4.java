/*
 * Turns the route schedule response requested by fetchRouteSchedule into IGetRouteSchedule calls,
 * handing over either the BusSchedules payload or an error message.
 */
package com.brivevex.app.ui.feature.bustracking.service;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.bustracking.objects.BusScheduleResponse;

import retrofit2.Call;
import retrofit2.Response;

class BusRouteRepository$4 extends MyCallback<BusScheduleResponse> {

    public final BusRouteRepository.IGetRouteSchedule callback;

    public BusRouteRepository$4(final BusRouteRepository.IGetRouteSchedule callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Call call, ApiObj apiObj) {
        ApiErrorObj errorObj = (ApiErrorObj) apiObj;
        String msg = errorObj.getMessage();
        // The server's own message is forwarded here, unlike the fixed text used below for an
        // empty body.
        this.callback.onError( msg );
    }

    @Override
    public final void onSuccess2(Call call, Response response) {
        BusScheduleResponse data = (BusScheduleResponse) response.body();
        // A null body still ends in onError, with one fixed message written as two joined string
        // literals.
        if ( data != null) {
            this.callback.onSuccess( data.getData() );
        } else {
            this.callback.onError( "Có lỗi xảy ra trong qu" +
                    "á trình lấy dữ liệu" );
        }
    }

}
