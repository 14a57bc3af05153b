/*
 * Sends profile-edit requests and hands their outcomes back to a screen. The constructor builds an
 * IEditProfile service from the shared Retrofit instance. Each request method then enqueues one
 * call, and its MyCallback subclass routes onError to the view's error method with the ApiObj it
 * receives, and onSuccess2 to its success method with the parsed response body. Calls run
 * asynchronously, so a method returns before its result arrives.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.presenter;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.object.UserInfoResponseAPIObject;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.service.IEditProfile;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Response;

public class EditProfilePresenter {

    public final IEditProfile service;
    /**
     * Stored as Object, so each callback casts it back to IEditProfilePresenter.View; the
     * constructor's parameter type keeps that cast from failing.
     */
    public final Object view;

    public EditProfilePresenter(IEditProfilePresenter.View view) {
        this.view = view;
        this.service = RetrofitClient.getRetrofit()
                .create(IEditProfile.class);
    }

    public final void updateAvatar(MultipartBody.Part file) {
        Call<UserInfoResponseAPIObject> call = service.editProfileAvatar(file);
        call.enqueue(new MyCallback<UserInfoResponseAPIObject>() {
            @Override
            public final void onError(Call<UserInfoResponseAPIObject> call, ApiObj apiObj) {
                ((IEditProfilePresenter.View) view).error(apiObj);
            }
            @Override
            public final void onSuccess2(Call<UserInfoResponseAPIObject> call, Response<UserInfoResponseAPIObject> response) {
                ((IEditProfilePresenter.View) view).success(response.body());
            }
        });
    }


    public final void requestChangePassword(HashMap map) {
        Call<ApiObj> c = service.changePassword(map);
        c.enqueue(new MyCallback<ApiObj>() {
            @Override
            public final void onError(Call<ApiObj> call, ApiObj apiObj) {
                ((IEditProfilePresenter.View) view).error(apiObj);
            }

            @Override
            public final void onSuccess2(Call<ApiObj> call, Response<ApiObj> response) {
                ((IEditProfilePresenter.View) view).success(response.body());
            }
        });
    }
}
