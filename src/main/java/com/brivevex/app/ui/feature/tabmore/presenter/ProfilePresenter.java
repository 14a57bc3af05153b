/*
 * Keeps the view it reports to and builds its profile service from the shared Retrofit client
 * inside the constructor. The service therefore exists as soon as the presenter does, before any
 * request method is called.
 */
package com.brivevex.app.ui.feature.tabmore.presenter;

import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.tabmore.service.IProfileService;

import retrofit2.Call;

@SuppressWarnings("all")
public class ProfilePresenter implements ProfileContract.Profile_Presenter {
    private ProfileContract.Profile_View mView;
    private IProfileService mService;
    private Call<ApiObj> mResponse;

    public ProfilePresenter(ProfileContract.Profile_View mView) {
        this.mView = mView;
        mService = RetrofitClient.getRetrofit().create(IProfileService.class);
    }

    @Override
    public void changeLanguage() {
    }
}
