/*
 * Launch screen. It first asks the update service whether a newer build exists. If one does, it
 * shows DialogUpdateVersion, and the dialog's callbacks either open the store page and close, or
 * continue. With no update, a failed call or any error in the check, goNextScreen runs. That
 * method sends the user to login, or, for a saved auto-login session, loads the demo email list
 * and then opens HomeActivity. The activity always finishes after starting the next screen.
 */
package com.brivevex.app.ui.feature.s0000_splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.network.redeem.PointSystemApiInterface;
import com.brivevex.app.network.redeem.model.EcUserResponseObj;
import com.brivevex.app.network.redeem.model.UserDemoObj;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.migrate_user.MigrateUserActivity;
import com.brivevex.app.ui.feature.s0000_splash.objects.IUpdateService;
import com.brivevex.app.ui.feature.s0000_splash.objects.UpdateAPIResponse;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity
        implements DialogUpdateVersion.IUpdateConfirm {

    private final static String TAG = "SplashActivity";

    // Intentionally does nothing.
    @Override
    public void setContentView(int layoutResID) {}

    private void goNextScreen(){
        // All three stored values are needed for the home path. Example: auto-login on with a
        // token but selected_mall "" sends the user to login.
        boolean autoLogin = SharedPreferencesUtil.getInstance().preferences.getBoolean("preference_auto_login", false);
        String accessToken = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        String selectedMall = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", "");
        if (autoLogin && accessToken != null && !selectedMall.equals("")) {
            fetchEmails();
        } else {
            Intent loginScreen = new Intent();
            loginScreen.setClass(SplashActivity.this, LoginActivity.class);
            startActivity(loginScreen);
            finish();
        }
    }

    /**
     * Static entry point used by the update callbacks in onCreate to reach the private
     * goNextScreen.
     */
    public static void continueToNextScreen(SplashActivity activity) { activity.goNextScreen();}

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK continues the normal flow and RESULT_CANCELED closes the activity; other
        // result codes do nothing.
        if (resultCode == RESULT_OK) {
            goNextScreen();
        } else if (resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    public int getContentView() { return R.layout.activity_s0000_splash; }

    //=====DIALOG HANDLING=====
    @Override
    public void cancelUpdate() {
        // Skipping an optional update continues exactly as if there were no update.
        goNextScreen();
    }

    // open the store page of this app, then close
    @Override
    public void doUpdate() {
        final String appPackageName = this.getPackageName();
        // The market: scheme opens the store app. If no activity handles it, the web store page is
        // opened instead.
        try{
            startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException exc) {
            startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
        // Finishes whichever of the two intents was started.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logs only whether the device token and access token exist, never their values.
        Log.d(TAG, "onCreate  device token present: " +
                !SharedPreferencesUtil.getInstance().preferences.getString("devices_token", "").isEmpty());
        Log.d(TAG, "access_token present: " +
                (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null));

        // Clears this static flag on every splash start.
        MigrateUserActivity.isFromMigrateUser = false;
        // check the server for an update first
        IUpdateService updateService =
                RetrofitClient
                .getRetrofit()
                .create(IUpdateService.class);
        Call<UpdateAPIResponse> call = updateService.getUpdateData();
        call.enqueue(new MyCallback<UpdateAPIResponse>() {
            @Override
            public final void onSuccess2(Call<UpdateAPIResponse> call, Response<UpdateAPIResponse> response) {
                // A null body counts as "no update" and moves on.
                UpdateAPIResponse updateResponseData = response.body();
                SplashActivity activity = SplashActivity.this;
                if (updateResponseData == null) {
                    continueToNextScreen(activity);
                    return;
                }//if
                //check status code
                if(updateResponseData.getStatus() == 1 || updateResponseData.code == 900) {
                    //check version code
                    try {
                        PackageInfo packageInfo = activity.getPackageManager().
                                getPackageInfo(activity.getPackageName(), 0);
                        // Example: installed versionCode 41 and server version 42 show the dialog;
                        // 42 against 42 continues.
                        int appVersionCode = packageInfo.versionCode;
                        int serverVersionCodeFromAPI = updateResponseData.updateData.getVersion();
                        if(appVersionCode < serverVersionCodeFromAPI)
                        {
                            DialogUpdateVersion updateDialog = new DialogUpdateVersion(activity);
                            updateDialog.cancelMode = 1;
                            updateDialog.contentVi = "";
                            updateDialog.contentEn = "";
                            updateDialog.ownerActivity = activity;
                            // The server's optional flag overwrites the 1 set above and becomes
                            // cancelMode: 1 lets the user skip, 0 forces the update.
                            updateDialog.cancelMode = updateResponseData.updateData.getIsOptional();
                            updateDialog.contentVi = updateResponseData.updateData.getContentVi();
                            updateDialog.contentEn= updateResponseData.updateData.getContentEn();
                            updateDialog.show();
                        }//show dialog
                        else {
                            continueToNextScreen(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        continueToNextScreen(activity);
                    }//try catch
                }//if
                else {continueToNextScreen(activity);}//else
            }//on success
            @Override
            public final void onError(Call<UpdateAPIResponse> call, ApiObj error) {
                //go next screen
                continueToNextScreen(SplashActivity.this);
            }//on error
        });// get update data
    }

    /**
     * Loads the demo email list, then opens home whether or not the call succeeds.
     */
    public void fetchEmails() {
        PointSystemApiInterface pointSystemApiInterface = RetrofitClient.getRetrofit().create(PointSystemApiInterface.class);
        pointSystemApiInterface.getListUserDemoEc()
                .enqueue(new Callback<EcUserResponseObj>() {
                    @Override
                    public final void onResponse(Call<EcUserResponseObj> call, Response<EcUserResponseObj> response) {
                        if (response != null && response.body() != null) {
                            UserDemoObj userDemoObj = response.body().getUserDemoObj();
                            String mUserEmail = SharedPreferencesUtil.getInstance().preferences.getString("email", "");
                            // The flag becomes true only when the stored email appears in the
                            // returned list. It is left unchanged when there is no body.
                            MallConfigs.getInstance().hasLaunchedEcOverride = userDemoObj.getList().contains(mUserEmail);
                        }
                        goHomeScreen();
                    }

                    @Override
                    public final void onFailure(Call<EcUserResponseObj> call, Throwable t) {
                        goHomeScreen();
                    }
                });
    }

    /**
     * Starts HomeActivity and finishes the splash so Back does not return to it.
     */
    public void goHomeScreen() {
        Intent loginScreen = new Intent();
        loginScreen.setClass(SplashActivity.this, HomeActivity.class);
        startActivity(loginScreen);
        finish();
    }
}
