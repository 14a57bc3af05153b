/*
 * Sends the logout and account-deactivation requests and hands their results to a view. Logout
 * posts the stored push token, the device's ANDROID_ID and the device type, then reports to the
 * view through LogoutContract.Logout_View. Deletion reports to the separate profileFragment field.
 * Both services come from the shared RetrofitClient in each constructor, and each call object is
 * kept in a field after it is enqueued.
 */
package com.brivevex.app.ui.feature.tabmore.presenter;

import android.provider.Settings;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.tabmore.service.IDelAccountService;
import com.brivevex.app.ui.feature.tabmore.service.ILogoutService;
import com.brivevex.app.ui.feature.tabmore.view.ProfileFragment;

import retrofit2.Response;

public class LogoutPresenter {

    public final ILogoutService logoutService;
    public final IDelAccountService deleteAccountService;
    public final Object view;
    public retrofit2.Call logoutCall;
    public retrofit2.Call deleteAccountCall;
    /**
     * Only the two-argument constructor sets this, so deleteAccount needs that constructor; after
     * the one-argument constructor its callbacks would dereference null.
     */
    public ProfileFragment profileFragment;

    public LogoutPresenter(LogoutContract.Logout_View view) {
        this.view = view;
        logoutService = RetrofitClient.getRetrofit().create(ILogoutService.class);
        deleteAccountService = RetrofitClient.getRetrofit().create(IDelAccountService.class);
    }

    /**
     * The first fragment becomes the logout view, so logout's callbacks need it to be a
     * LogoutContract.Logout_View; the second fragment receives the delete-account results.
     */
    public LogoutPresenter(ProfileFragment profileFragment, ProfileFragment profileFragment1) {
        this.view = profileFragment;
        this.profileFragment = profileFragment1;
        logoutService = RetrofitClient.getRetrofit().create(ILogoutService.class);
        deleteAccountService = RetrofitClient.getRetrofit().create(IDelAccountService.class);
    }
    public final void logout() {
        // Null when no token was ever saved under "devices_token"; the null is passed straight
        // into the request.
        String fcmToken = SharedPreferencesUtil.getInstance().preferences.getString("devices_token", null);
        String deviceId = Settings.Secure.getString(AeonApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // "aos" is the device type sent for Android
        logoutCall = logoutService.logout(fcmToken,deviceId,"aos");

        logoutCall.enqueue(new MyCallback<ApiObj>() {

            @Override
            public void onSuccess2(retrofit2.Call<ApiObj> call, Response<ApiObj> responseData) {
                ((LogoutContract.Logout_View) view).onLogoutSuccess();
            }

            @Override
            public void onError(retrofit2.Call<ApiObj> call, ApiObj responseData) {
                ((LogoutContract.Logout_View) view).onLogoutFailed(responseData);
            }
        });
    }

    /**
     * The deactivation POST carries no fields; the server identifies the account from the request
     * itself.
     */
    public final void deleteAccount() {
        deleteAccountCall = deleteAccountService.DelAccount();
        deleteAccountCall.enqueue(new MyCallback<ApiObj>() {

            @Override
            public void onSuccess2(retrofit2.Call<ApiObj> call, Response<ApiObj> responseData) {
                profileFragment.onDelAccountSuccess();
            }

            @Override
            public void onError(retrofit2.Call<ApiObj> call, ApiObj responseData) {
                profileFragment.onDelAccountFailed(responseData);
            }
        });
    }

}
