/*
 * Fetches one service's detail and reports the result to ServiceDetailActivity. Both public fields
 * must be set before loadServiceDetail is called, as the activity does. The request runs through
 * Retrofit's enqueue, and MyCallback routes the outcome to onSuccess2 or onError, which pass the
 * parsed data or the error object to the view.
 */
package com.brivevex.app.ui.feature.tabstores.listservices.presenter;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.tabstores.listservices.object.ServiceDetailResponseObj;
import com.brivevex.app.ui.feature.tabstores.listservices.service.IServiceService;
import com.brivevex.app.ui.feature.tabstores.listservices.view.ServiceDetailActivity;

import retrofit2.Call;
import retrofit2.Response;

public class ServiceDetailPresenter {

    public ServiceDetailActivity view;
    public IServiceService service;

    public void loadServiceDetail(int serviceId) {
        service.getServiceDetail(serviceId).enqueue(new MyCallback<ServiceDetailResponseObj>() {

            @Override
            public void onSuccess2(Call<ServiceDetailResponseObj> call, Response<ServiceDetailResponseObj> response) {
                view.onLoadServiceDetailSuccess(response.body().getData());
            }

            @Override
            public void onError(Call<ServiceDetailResponseObj> call, ApiObj apiErrorObj) {
                view.onLoadServiceDetailFailed(apiErrorObj);
            }
        });
    }

}
