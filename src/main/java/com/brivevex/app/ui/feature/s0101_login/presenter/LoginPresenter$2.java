/*
 * Handles the reply to the social login call with the same success test as the email login, status
 * 1 or code 900. On success it stores the token, sets auto login and social login to true, clears
 * cached lists, cancels pending requests, saves the profile and updates the SDK user before
 * onLoginSuccess. Unlike the email flow, it has no temporary-account branch and no first mall
 * handling. Other replies become an ApiErrorObj for onLoginFailed.
 */
package com.brivevex.app.ui.feature.s0101_login.presenter;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.s0101_login.objects.LoginResponseAPIObject;
import com.brivevex.app.ui.feature.s0101_login.objects.UserAccountData;

import retrofit2.Call;
import retrofit2.Response;

class LoginPresenter$2 extends MyCallback<LoginResponseAPIObject> {
    public final LoginPresenter presenter;

    public LoginPresenter$2(LoginPresenter loginPresenter) {
        super();
        presenter = loginPresenter;
    }

    @Override
    public final void onError(Call call, ApiObj apiObj) {
        presenter.view.onLoginFailed(apiObj);
    }

    @Override
    public final void onSuccess2(Call call, Response response) {
        LoginResponseAPIObject loginResponseAPIObject = (LoginResponseAPIObject) response.body();
        UserAccountData userAccountData = loginResponseAPIObject.userAccountData;
        if (loginResponseAPIObject.getStatus() == 1 || loginResponseAPIObject.code == 900) {
            ((LoginResponseAPIObject) response.body()).userAccountData.getAccessToken();
            SharedPreferencesUtil.getInstance().putString("access_token", ((LoginResponseAPIObject) response.body()).userAccountData.getAccessToken());
            // Both flags are set to true only here, on the social success path.
            SharedPreferencesUtil.getInstance().putBoolean("preference_auto_login", true);
            SharedPreferencesUtil.getInstance().putBoolean("is_login_social", true);
            SharedPreferencesUtil.getInstance().remove("total_noti_unread_guest");
            SharedPreferencesUtil.getInstance().remove("total_noti_unread");
            SharedPreferencesUtil.getInstance().remove("vouchers");
            SharedPreferencesUtil.getInstance().remove("list_read_notification_ids");
            SharedPreferencesUtil.getInstance().remove("recent_search_store");
            // Pending requests are cancelled before the profile is saved, the reverse of the email
            // flow's order.
            AeonApplication.cancelAllRequest();
            SharedPreferencesUtil.saveUserProfile(userAccountData.getProfile(), false);
            LoginPresenter.updateFenvalorUser(presenter);
            presenter.view.onLoginSuccess();
            return;
        }
        // Copies status, code and message so the view gets the server's reason through the same
        // callback as transport errors.
        ApiObj response2 = new ApiErrorObj();
        response2.setMessage(loginResponseAPIObject.getMessage());
        response2.setStatus(loginResponseAPIObject.getStatus());
        response2.code = loginResponseAPIObject.code;
        presenter.view.onLoginFailed(response2);
    }
}
