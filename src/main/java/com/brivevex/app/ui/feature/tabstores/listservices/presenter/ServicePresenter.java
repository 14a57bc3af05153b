/*
 * Loads the service list for the mall the user last selected. The constructor casts the view to
 * BaseFragment, so the view passed in must be a fragment that also implements Service_View.
 * loadServices reads the stored mall, calls the mall-scoped endpoint, and casts the view back to
 * Service_View to report success or failure.
 */
package com.brivevex.app.ui.feature.tabstores.listservices.presenter;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabstores.listservices.object.ServiceReponseObj;
import com.brivevex.app.ui.feature.tabstores.listservices.service.IServiceService;

import app.account.devicetoken.GsonHelper;

import retrofit2.Call;
import retrofit2.Response;

public class ServicePresenter {
    public final BaseFragment view;
    public final IServiceService service;

    public ServicePresenter(ServiceContract.Service_View view) {
        this.view = (BaseFragment) view;
        service = RetrofitClient.getRetrofit().create(IServiceService.class);
    }

    public void loadServices() {

        // The selected mall is kept as JSON under "selected_mall"; its web_url becomes the
        // {mall_domain} path segment of the request.
        String jsonMall = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null);
        MallData mallData = GsonHelper.fromJson(MallData.class, jsonMall);

        service.doLoadService(mallData.web_url).enqueue(new MyCallback<ServiceReponseObj>() {

            @Override
            public void onSuccess2(Call<ServiceReponseObj> call, Response<ServiceReponseObj> response) {
                ((ServiceContract.Service_View) view).onLoadServiceSuccess(response.body().getData());
            }

            @Override
            public void onError(Call<ServiceReponseObj> call, ApiObj apiErrorObj) {
                ((ServiceContract.Service_View) view).onLoadServiceFailed(apiErrorObj);
            }
        });
    }
}
