/*
 * Handles a deep link that carries a migration token: onCreate sends the link's token to
 * MigrateUserPresenter and shows a progress dialog until onGetDataSuccess or onGetDataFailed
 * answers. The status reply, together with whether an access token is stored, picks one of three
 * DialogMigrateUser messages, or goes straight home. The chosen type is kept in typeDialog, which
 * doActionYes and doActionNo read later to decide where to go. Choosing to switch mall sets mall
 * 16 as the default on the server, fetches that mall's detail, caches it in SharedPreferences and
 * opens HomeActivity. The class also implements the logout view, clearing the local session and
 * restarting at LoginActivity.
 */
package com.brivevex.app.ui.feature.migrate_user;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.migrate_user.objects.Migrate_Status;
import com.brivevex.app.ui.feature.migrate_user.objects.Migrate_Status_ResponseAPIObject;
import com.brivevex.app.ui.feature.migrate_user.presenter.MigrateUserContract;
import com.brivevex.app.ui.feature.migrate_user.presenter.MigrateUserPresenter;
import com.brivevex.app.ui.feature.migrate_user.view.DialogMigrateUser;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountActivity;
import com.brivevex.app.ui.feature.screen_select_location.IMallService;
import com.brivevex.app.ui.feature.screen_select_location.Select_Location_Fragment;
import com.brivevex.app.ui.feature.screen_select_location.model.ConfigMallObj;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.screen_select_location.model.MallDefaultApiObj;
import com.brivevex.app.ui.feature.screen_select_location.model.MallDetailApiObj;
import com.brivevex.app.ui.feature.screen_select_location.model.MallDetailObj;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabmore.presenter.LogoutContract;
import com.brivevex.app.ui.feature.tabmore.presenter.LogoutPresenter;
import com.brivevex.app.ui.feature.wificonnect.ConnectWifiActivity;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import reflect.AppMethodViewHolder;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MigrateUserActivity_bk extends BaseActivity implements MigrateUserContract.IMigrateUserView, DialogMigrateUser.IMigrateDialogAction,
        LogoutContract.Logout_View {
    /**
     * Static, so it is shared by all instances. It is set true on create and again just before
     * opening login or account creation.
     */
    public static boolean isFromMigrateUser;
    DialogMigrateUser dialogMigrateUser;
    int favouriteMallID;

    int briveVexID = -1;
    boolean isHasBriveVexID; //user có mall id của mall đích hay không
    boolean isLoggedIn; //đã đăng nhập chưa
    /**
     * Starts as TYPE_SWITCH_MALL and is reassigned each time a dialog is shown. Both dialog button
     * handlers switch on its current value.
     */
    int typeDialog = TYPE_SWITCH_MALL;

    /**
     * These values are also copied into dialogMigrateUser.messageType, so the dialog and this
     * activity share the same numbering.
     */
    final static int TYPE_SWITCH_MALL = 0; //Có mall id đích nhưng mall hiện tại khác
    final static int TYPE_ASK_HAS_ACCOUNT = 1; //Chưa login và không có mall id đích
    final static int TYPE_MIGRATE = 2; //Đã login và không có mall id đích


    Intent intent;
    MigrateUserPresenter migrateUserPresenter;
    private IMallService mallService;

    @Override
    public int getContentView() {
        return R.layout.activity_migrate_user;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One Intent is reused by goHome, goLogin and goCreateAccount, and each one only retargets
        // it with setClass.
        intent = new Intent();
        migrateUserPresenter = new MigrateUserPresenter(this);
        this.logoutPresenter = new LogoutPresenter(this);
        dialogMigrateUser = new DialogMigrateUser(this);
        // The dialog is given this activity so its buttons can call back into doActionYes and
        // doActionNo.
        dialogMigrateUser.activity = this;

        isFromMigrateUser = true;

        // Both userid and token are read from the link query, but only token is passed to
        // checkStatus, with null as the second argument.
        Uri data = getIntent().getData();//Lấy url
        String userId = data.getQueryParameter("userid");
        String token = data.getQueryParameter("token");
        migrateUserPresenter.checkStatus(token, null);
        // Progress is shown after the request is enqueued. Both presenter callbacks hide it before
        // doing anything else.
        DialogUtils.showProgress(this, true);
    }

    /**
     * @brief Xử lý nút No của dialog
     */
    @Override
    public void doActionNo() {
        // A No on the migrate or switch dialog goes home, and a No on the account question opens
        // account creation.
        switch (typeDialog) {
            case TYPE_MIGRATE:
                goHome();
                break;
            case TYPE_SWITCH_MALL:
                goHome();
                break;
            case TYPE_ASK_HAS_ACCOUNT:
                goCreateAccount();
                break;
        }
    }

    /**
     * @brief Xử lý nút Yes của dialog
     */
    @Override
    public void doActionYes() {

        // A Yes on the switch dialog makes mall 16 the default, and a Yes on the account question
        // opens login.
        switch (typeDialog) {
            case TYPE_MIGRATE:
                break;
            case TYPE_SWITCH_MALL:
                setMallDefault(16);
                break;
            case TYPE_ASK_HAS_ACCOUNT:
                goLogin();
                break;
        }
    }

    /**
     * @param mallId
     * @brief Gọi api đổi mall mặc định and gọi api get mall detail
     */
    private void setMallDefault(int mallId) {
        try {
            // The request body is a JSON object with a single field, for example {"mall_id":16}.
            // registerTopic runs before the request is sent.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mall_id", mallId);
            Select_Location_Fragment.registerTopic();
            mallService = RetrofitClient.getRetrofit().create(IMallService.class);
            mallService.putMallDefault(jsonObject.toString()).enqueue(new MyCallback<MallDefaultApiObj>() {
                @Override
                public void onSuccess2(Call<MallDefaultApiObj> call, Response<MallDefaultApiObj> response) {
                    // On success the call chains straight into getMallDetail. That call hides
                    // progress and navigates, so nothing more is done here.
                    getMallDetail(mallId);
                }

                @Override
                public void onError(Call<MallDefaultApiObj> call, ApiObj errorObj) {
                    DialogUtils.showProgress(MigrateUserActivity_bk.this, false);
                    // On failure the user still reaches home, after pressing OK on a dialog
                    // showing the server message.
                    DialogUtils.showDialog(MigrateUserActivity_bk.this, errorObj.getMessage(), getResources().getString(R.string.dialog_ok), (dialog, which) -> {
                        dialog.dismiss();
                        goHome();
                    });
                    errorObj.toString();
                }
            });
        } catch (JSONException e) {
            e.getMessage();
        }
    }

    /**
     * @brief gọi api detail mall
     */
    private void getMallDetail(int mall_id) {
        mallService = RetrofitClient.getRetrofit().create(IMallService.class);

        // The detail is requested for the same id that was just set as default.
        mallService.getMallDetailOld(mall_id, 32).enqueue(new MyCallback<MallDetailApiObj>() {
            @Override
            public void onSuccess2(Call<MallDetailApiObj> call, Response<MallDetailApiObj> response) {
                DialogUtils.showProgress(MigrateUserActivity_bk.this, false);
                MallDetailObj mallDetailObj = response.body().mallDetailObj;
                Gson gson = new Gson();
                // getType on an anonymous AppMethodViewHolder subclass gives the
                // List<ConfigMallObj> type, so Gson serialises config with its element type.
                Type typeMallConfig = new AppMethodViewHolder<List<ConfigMallObj>>() {
                }.getType();
                //Convert mall detail object to json
                String mallJsonObj = gson.toJson(mallDetailObj);
                //Convert config array to json
                String mallConfigJson = gson.toJson(mallDetailObj.config, typeMallConfig);
                // Five keys are written: the whole detail as JSON, its config list as JSON, the
                // logo, and both policy texts. Home is opened only after all of them are stored.
                SharedPreferencesUtil.getInstance().putString("mall_detail", mallJsonObj);
                SharedPreferencesUtil.getInstance().putString("mall_config", mallConfigJson);
                SharedPreferencesUtil.getInstance().putString("mall_logo", mallDetailObj.logo);
                SharedPreferencesUtil.getInstance().putString("mall_policy", mallDetailObj.privacyPolicy);
                SharedPreferencesUtil.getInstance().putString("mall_policy_en", mallDetailObj.privacyPolicyEn);
                goHome();
            }

            @Override
            public void onError(Call<MallDetailApiObj> call, ApiObj errorObj) {
                DialogUtils.showProgress(MigrateUserActivity_bk.this, false);
                // Unlike setMallDefault, a failure here leads to ConnectWifiActivity when OK is
                // pressed, and this activity is not finished.
                DialogUtils.showDialog(MigrateUserActivity_bk.this, ((ApiErrorObj) errorObj).getMessage(), getResources().getString(R.string.dialog_ok), (dialog, which) -> {
                    ConnectWifiActivity.startConnecttoWifi(MigrateUserActivity_bk.this);
                    dialog.dismiss();
                });
                errorObj.toString();
            }
        });
    }

    /**
     * @brief Intent de chuyen man home
     */
    public void goHome() {
        intent.setClass(this, HomeActivity.class);
        startActivity(intent);
        // Each navigation method finishes this activity, so Back does not return to the migration
        // dialog.
        finish();
    }

    /**
     * @brief chuyen man login
     */
    public void goLogin() {
        isFromMigrateUser = true;
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * @brief chuyen man tao tai khoan
     */
    public void goCreateAccount() {
        isFromMigrateUser = true;
        intent.setClass(this, CreateAccountActivity.class);
        startActivity(intent);
        finish();
    }

    // region ---------------- Listener ----------------

    // region Callback by Retrofit call API
    @Override
    public void onGetDataSuccess(Object data) {
        DialogUtils.showProgress(this, false);
        Migrate_Status migrateStatus = ((Migrate_Status_ResponseAPIObject) data).userSptm;//status tra ra
        // A nonzero mall_id (am_id) in the status means the user has an id at the target mall.
        isHasBriveVexID = migrateStatus.mall_id != 0;
        // The user counts as logged in whenever an access_token string is stored, whatever its
        // value.
        isLoggedIn = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null) != null;
        Gson gson = new Gson();
        // Defaults to an empty string. Gson returns null for empty input, so mallData is checked
        // before its id is read.
        String mallJson = SharedPreferencesUtil.getInstance().sharedPreferences.getString("selected_mall", "");
        // If there is an id at the target mall and the current mall is 16, the user goes home. If
        // there is an id but the mall differs, the switch dialog is shown. With no id, a logged-in
        // user gets the migrate dialog and a logged-out user gets the account question.
        if (isLoggedIn) {
            MallData mallData = gson.fromJson(mallJson, MallData.class);//mall hiện tại
            if (mallData != null) {
                favouriteMallID = mallData.id;
            }

            if (isHasBriveVexID) {
                if (favouriteMallID == 16) {
                    goHome();
                } else {
                    typeDialog = TYPE_SWITCH_MALL;
                    dialogMigrateUser.messageType = typeDialog;
                    dialogMigrateUser.show();
                }
            } else {
                typeDialog = TYPE_MIGRATE;
                dialogMigrateUser.messageType = typeDialog;
                dialogMigrateUser.show();
            }
        } else {
            if (isHasBriveVexID) {
                // In this branch favouriteMallID is not read from preferences, so it keeps its
                // earlier value. On a first call that is 0, and the switch dialog is shown.
                if (favouriteMallID == 16) {
                    goHome();
                } else {
                    typeDialog = TYPE_SWITCH_MALL;
                    dialogMigrateUser.messageType = typeDialog;
                    dialogMigrateUser.show();
                }
            } else {
                typeDialog = TYPE_ASK_HAS_ACCOUNT;
                dialogMigrateUser.messageType = typeDialog;
                dialogMigrateUser.show();
            }
        }
    }

    @Override
    public void onGetDataFailed(Object errorObj) {
        DialogUtils.showProgress(this, false);
        if (errorObj instanceof ApiErrorObj) {
            // Nothing is shown if another dialog is already open, so repeated failures do not
            // stack dialogs.
            if (DialogUtils.isDialogShowing()) return;
            ApiObj apiErrorObj = (ApiErrorObj) errorObj;
            // Status -2 gets the no-internet title and every other status gets the generic error
            // title. Both dialogs only dismiss when OK is pressed.
            if (apiErrorObj.getStatus() == -2) {
                DialogUtils.showDialogWithTitle(this, this.getString(R.string.no_internet), apiErrorObj.getMessage(), this.getString(R.string.dialog_ok), MigrateUserActivity_bk::onNoInternetDialogDismiss);
            } else {
                DialogUtils.showDialogWithTitle(this, this.getString(R.string.dialog_title_error), apiErrorObj.getMessage(), this.getString(R.string.dialog_ok), MigrateUserActivity_bk::onErrorDialogDismiss);
            }
        }
    }

    public void onAutoLoginSuccess(Object data) {

    }

    @Override
    public void onMigrateSuccess(Object data) {

    }
    // endregion

    //region Logout listener
    private LogoutPresenter logoutPresenter;

    @Override
    public void onLogoutSuccess() {
        SharedPreferencesUtil.getInstance().setUserInfo(null);
        // The launch intent is used as a base and then retargeted to LoginActivity. CLEAR_TASK
        // together with NEW_TASK makes login the only screen left in the task.
        Intent mStartActivity = getPackageManager().getLaunchIntentForPackage(getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mStartActivity.setClass(this, LoginActivity.class);
        startActivity(mStartActivity);
        finish();
    }

    @Override
    public void onLogoutFailed(Object errorObj) {
        // Returns early if the activity is already finishing. The error is cast to ApiErrorObj
        // before its message is shown.
        if (isFinishing()) return;
        ApiErrorObj apiErrorObj = (ApiErrorObj) errorObj;
        DialogUtils.showAlert(this, apiErrorObj.getMessage());
    }
    //endregion
    public void doLogout() {
        // Signs out of Firebase, Google and Facebook locally first, then asks the server through
        // logoutPresenter. That presenter answers through onLogoutSuccess or onLogoutFailed.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build();

        FirebaseAuth.getInstance().signOut();
        GoogleSignIn.getClient(this, gso).signOut(); //Google SDK logout account
        LoginManager.getInstance().logOut(); //Facebook SDK
        logoutPresenter.logout();
    }

    // endregion
    private static void onNoInternetDialogDismiss(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    private static void onErrorDialogDismiss(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


}
