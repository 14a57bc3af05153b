/*
 * Turns the all-schedules response requested by fetchAllSchedules into IGetAllSchedule calls,
 * passing the AllSchedule payload on success.
 */
package com.brivevex.app.ui.feature.bustracking.service;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.bustracking.objects.AllScheduleResponse;

import retrofit2.Call;
import retrofit2.Response;

class BusRouteRepository$5 extends MyCallback<AllScheduleResponse> {

    public final BusRouteRepository.IGetAllSchedule callback;

    public BusRouteRepository$5(final BusRouteRepository.IGetAllSchedule callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Call call, ApiObj apiObj) {
        ApiErrorObj errorObj = (ApiErrorObj) apiObj;
        String msg = errorObj.getMessage();
        // Server-side failures forward the message from the ApiErrorObj to the caller.
        this.callback.onError( msg );
    }

    @Override
    public final void onSuccess2(Call call, Response response) {
        AllScheduleResponse data = (AllScheduleResponse) response.body();
        // When there is no body the caller gets a fixed message instead, so TrackingPresenter$5
        // shows a failure rather than a URL.
        if ( data != null) {
            this.callback.onSuccess( data.getData() );
        } else {
            this.callback.onError( "Có lỗi xảy ra trong quá trình lấy dữ liệu" );
        }
    }

}
