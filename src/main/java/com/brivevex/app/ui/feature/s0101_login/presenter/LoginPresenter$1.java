/*
 * Handles the reply to the email or phone login call. A reply counts as success when status is 1
 * or code is 900. On success the token and email are stored first. A temporary account then goes
 * to onLoginTMP, while any other account has its profile and first mall saved, cached lists
 * cleared, pending requests cancelled and the SDK user updated before onLoginSuccess. Any other
 * reply is copied into an ApiErrorObj and sent to onLoginFailed, the same callback that transport
 * errors reach.
 */
package com.brivevex.app.ui.feature.s0101_login.presenter;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.s0101_login.objects.FirstMall;
import com.brivevex.app.ui.feature.s0101_login.objects.LoginResponseAPIObject;
import com.brivevex.app.ui.feature.s0101_login.objects.UserAccountData;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;

class LoginPresenter$1 extends MyCallback<LoginResponseAPIObject> {
    public final LoginPresenter presenter;

    public LoginPresenter$1(LoginPresenter loginPresenter) {
        super();
        presenter = loginPresenter;
    }

    /**
     * Errors reported by MyCallback go to the view unchanged.
     */
    @Override
    public final void onError(Call call, ApiObj apiObj) {
        presenter.view.onLoginFailed(apiObj);
    }

    @Override
    public final void onSuccess2(Call call, Response response) {
        LoginResponseAPIObject loginResponseAPIObject = (LoginResponseAPIObject) response.body();
        UserAccountData userAccountData = loginResponseAPIObject.userAccountData;
        // Either test alone is enough, so status 0 with code 900 still takes the success path.
        if (loginResponseAPIObject.getStatus() == 1 || loginResponseAPIObject.code == 900) {
            SharedPreferencesUtil.getInstance().putString("access_token", userAccountData.getAccessToken());
            SharedPreferencesUtil.getInstance().putString("TMP_EMAIL", userAccountData.getProfile().getEmail());
            // A temporary account stops here, so its profile, first mall and cached lists are left
            // untouched.
            if ("temporary".equals(userAccountData.type_account)) {
                AeonApplication.cancelAllRequest();
                presenter.view.onLoginTMP();
                return;
            }
            UserAccountData userAccountData2 = userAccountData;
            SharedPreferencesUtil.saveUserProfile(userAccountData2.getProfile(), false);
            int first_mall_id = 0;
            // The id stays 0 when reading it throws, and 0 is then stored as the first mall id.
            try {
                first_mall_id = userAccountData2.getProfile().getFirst_mall_id();
            } catch (Exception e) {
            }
            FirstMall firstMall = userAccountData2.getProfile().getFirstMall();
            Gson gson = new Gson();
            if (firstMall != null) {
                SharedPreferencesUtil.getInstance().putString("PREFERENCE_LOGIN_FIRST_MALL_NAME", gson.toJson(firstMall));
            }
            SharedPreferencesUtil.getInstance().putInt(first_mall_id, "PREFERENCE_LOGIN_FIRST_MALL_ID");
            // Drops cached notification counts, vouchers, read notification ids and recent store
            // searches left in preferences before this login.
            SharedPreferencesUtil.getInstance().remove("total_noti_unread_guest");

            SharedPreferencesUtil.getInstance().remove("total_noti_unread");
            SharedPreferencesUtil.getInstance().remove("vouchers");
            SharedPreferencesUtil.getInstance().remove("list_read_notification_ids");
            SharedPreferencesUtil.getInstance().remove("recent_search_store");

            AeonApplication.cancelAllRequest();
            // The token is written again after cancelAllRequest, this time from the accessToken
            // field rather than the getter.
            SharedPreferencesUtil.getInstance().putString("access_token", userAccountData.accessToken);
            LoginPresenter.updateFenvalorUser(presenter);
            presenter.view.onLoginSuccess();
            return;
        }
        ApiObj response2 = new ApiErrorObj();
        response2.setMessage(loginResponseAPIObject.getMessage());
        response2.setStatus(loginResponseAPIObject.getStatus());
        response2.code = loginResponseAPIObject.code;
        presenter.view.onLoginFailed(response2);
    }
}
