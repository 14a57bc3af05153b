/*
 * Starts the two login requests and shares state with their callbacks. The constructor reads the
 * device's ANDROID_ID once and stores it under device_id. Both login methods send that id, the
 * token kept under devices_token and the fixed device type aos. They hand the reply to
 * LoginPresenter$1 or LoginPresenter$2, which reach the screen through the view field and call
 * updateFenvalorUser after a successful login.
 */
package com.brivevex.app.ui.feature.s0101_login.presenter;

import android.provider.Settings;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.s0101_login.service.ILoginService;
import com.fenvalor.FenvalorSdk;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class LoginPresenter implements LoginContract.Login_Presenter {

    public final ILoginService service;
    public final LoginContract.Login_View view;
    public final String deviceId;
    /**
     * Holds the most recently enqueued login call; each login attempt replaces it.
     */
    public Call loginCall;

    public LoginPresenter(LoginContract.Login_View view, BaseActivity activity) {
        this.view = view;
        this.service = RetrofitClient.getRetrofit().create(ILoginService.class);
        deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        SharedPreferencesUtil.getInstance().putString("device_id", deviceId);

    }

    @Override
    public final void login(final String email, final String password) {
        view.showLoginDialog();
        try {
            // Null when no token has been saved yet; the null is still put into the map as
            // fcm_token.
            String deviceToken = SharedPreferencesUtil.getInstance().preferences.getString("devices_token", null);
            Map<String, String> fields = new HashMap<>();
            // the login id is sent as a phone number when it looks like one, otherwise as an e-mail
            boolean isPhone = email != null && email.matches("(84|0[0-9])+([0-9]{8,9})");
            if (isPhone) {
                fields.put("phone", email);
            } else fields.put("email", email);

            fields.put("password", password);
            fields.put("fcm_token", deviceToken);
            fields.put("device_id", deviceId);
            fields.put("device_type", "aos");
            loginCall = service.login(fields);
            loginCall.enqueue(new LoginPresenter$1(this));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void loginGmail(final String tokenId, String provider) {
        try {
            String deviceToken = SharedPreferencesUtil.getInstance().preferences.getString("devices_token", null);
            // Token, provider, push token, device id and type are sent as the form fields named in
            // ILoginService.
            loginCall = service.loginGmail(tokenId, provider, deviceToken, deviceId, "aos");
            loginCall.enqueue(new LoginPresenter$2(this));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Pushes the stored user id and phone to the FenvalorSdk singleton. A user id of 0 counts as
     * absent, as does an empty phone.
     */
    public static void updateFenvalorUser(LoginPresenter loginPresenter) {
        FenvalorSdk fenvalorSdk = FenvalorSdk.getInstance();

        int userId = SharedPreferencesUtil.getInstance().preferences.getInt("user_id", 0);
        if (userId != 0) {
            fenvalorSdk.setUid(String.valueOf(userId));
        }
        String phoneNumber = SharedPreferencesUtil.getInstance().preferences.getString("phone", "");
        if (phoneNumber != null && !phoneNumber.isEmpty())
            fenvalorSdk.setCustomerId(StringUtils.formatPhone(phoneNumber));
    }
}
