/*
 * Turns the Retrofit response for the all-routes request into IGetAllRoutes calls: the route list
 * on success, or a message on failure.
 */
package com.brivevex.app.ui.feature.bustracking.service;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.bustracking.objects.BusRouteResponse;

import retrofit2.Call;
import retrofit2.Response;

class BusRouteRepository$1 extends MyCallback<BusRouteResponse> {

    public final BusRouteRepository.IGetAllRoutes callback;

    public BusRouteRepository$1(final BusRouteRepository.IGetAllRoutes callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Call call, ApiObj apiObj) {
        ApiErrorObj errorObj = (ApiErrorObj) apiObj;
        String msg = errorObj.getMessage();
        this.callback.onError( msg );
    }

    @Override
    public final void onSuccess2(Call call, Response response) {
        BusRouteResponse data = (BusRouteResponse) response.body();
        // A response with no parsed body is reported through onError with a fixed message, so this
        // path also ends in one of the two callbacks.
        if ( data != null) {
            this.callback.onSuccess(data.getData());
        } else {
            this.callback.onError( "Có lỗi xảy ra trong quá trình lấy dữ liệu" );
        }
    }

}
