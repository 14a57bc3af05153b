/*
 * Handles a deep link that carries an "sp-id" query parameter. It asks MigrateUserPresenter for
 * the migration status, then continues, asks the user through DialogMigrateUser, or sends them to
 * login, depending on the stored token and ids. Confirmed paths end in switchToTanPhu, which runs
 * a chain of calls: mall list, then setMallDefault, then getMallDetail, then HomeActivity. Each
 * step caches its results in SharedPreferences before starting the next one.
 * dialogMigrateUser.messageType is set before show() and read back in doActionYes/doActionNo. The
 * static sptm_id is replaced by the value from the status response.
 */
package com.brivevex.app.ui.feature.migrate_user;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.migrate_user.objects.Migrate_Status_ResponseAPIObject;
import com.brivevex.app.ui.feature.migrate_user.presenter.MigrateUserContract;
import com.brivevex.app.ui.feature.migrate_user.presenter.MigrateUserPresenter;
import com.brivevex.app.ui.feature.migrate_user.view.DialogMigrateUser;
import com.brivevex.app.ui.feature.s0000_splash.SplashActivity;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.screen_select_location.IMallService;
import com.brivevex.app.ui.feature.screen_select_location.Select_Location_Fragment;
import com.brivevex.app.ui.feature.screen_select_location.model.MallApiObj;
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
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MigrateUserActivity extends BaseActivity implements DialogMigrateUser.IMigrateDialogAction, LogoutContract.Logout_View, MigrateUserContract.IMigrateUserView
{

    /**
     * A single dialog serves both prompts; its messageType decides which branch doActionYes and
     * doActionNo take, so it must be set before show().
     */
    DialogMigrateUser dialogMigrateUser;

    /**
     * messageType used when the status response has both ids but they belong to a different
     * logged-in user: Yes logs out, No keeps the current session.
     */
    static final int TYPE_USE_ACCOUNT_SPTM = 0;

    /**
     * Chuyển đổi acc BriveVex sz SUNPLAZA
     */
    public static final int TYPE_SYNC_TWO_ACCOUNT = 1;


    /**
     * One Intent is reused by the splash redirect, goHome and goLoginScreen; only its target class
     * changes, so any extra put on it would carry over to later screens.
     */
    Intent intent;

    /**
     * Taken from the stored "user_id"; an empty string when that int is 0.
     */
    String am_id_current;
    /**
     * Filled from the status response's userSptm.mall_id; an empty string when it is 0.
     */
    String am_id;

    /**
     * First read from the deep link, then overwritten in onGetDataSuccess; being static, it
     * outlives this activity and is visible to other classes.
     */
    public static String sptm_id;
    String sptm_id_current;



    MigrateUserPresenter migrateUserPresenter;

    /**
     * Logout socical account
     */
    private LogoutPresenter mLogoutPresenter;


    private IMallService mMallService;
    private Call<MallApiObj> apiObjCall;
    private List<MallData> mListMall;


    /**
     * Set to true only on the path to LoginActivity in onGetDataSuccess; nothing in this class
     * resets it.
     */
    public static boolean isFromMigrateUser = false;

    /**
     * Compared with "vi" to choose between getName and getNameEn when a mall name is stored.
     */
    private String language;

    /**
     * True when an "access_token" is stored; recomputed in onGetDataSuccess because the token may
     * change while the status request runs.
     */
    boolean isLoggedIn = false;


    @Override
    public int getContentView()
    {
        return R.layout.activity_migrate_user;
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        intent = new Intent();


        // "lang_code" wins when present; otherwise "language_key" is used, falling back to the
        // device locale's language.
        if (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null){
            language = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
        }else {
            language = SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().getLanguage());
        }

        migrateUserPresenter = new MigrateUserPresenter(this);
        mLogoutPresenter=new LogoutPresenter(this);

        dialogMigrateUser = new DialogMigrateUser(this);
        // The dialog cannot be dismissed by a touch outside it or by back, so the flow only
        // continues through doActionYes or doActionNo.
        dialogMigrateUser.setCanceledOnTouchOutside(false);
        dialogMigrateUser.setCancelable(false);
        dialogMigrateUser.activity = this;


        // The activity expects to be opened with a data URI; "sp-id" selects the flow below.
        Uri uri = getIntent().getData();
        sptm_id = uri.getQueryParameter("sp-id");


        // "0" skips the status check: without a stored token the app restarts at SplashActivity
        // and this activity finishes; with a token it goes straight to switchToTanPhu.
        if ("0".equalsIgnoreCase(sptm_id)) {

            isLoggedIn = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null;
            if (!isLoggedIn) {
                intent.setClass(this, SplashActivity.class);
                startActivity(intent);
                finish();
            } else {
                switchToTanPhu();
            }

        } else {

            // Any other value, including null when the parameter is missing, is checked with the
            // server; the progress shown here is hidden in onGetDataSuccess or onGetDataFailed.
            migrateUserPresenter.checkStatus(null, sptm_id);
            DialogUtils.showProgress(this, true);

        }
    }

    /**
     * Signs out of Firebase, the Google sign-in client and the Facebook LoginManager on the
     * device, then asks the server through LogoutPresenter, whose result arrives in
     * onLogoutSuccess or onLogoutFailed.
     */
    public void doLogout() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build();
        FirebaseAuth.getInstance().signOut();
        GoogleSignIn.getClient(this, gso).signOut();
        LoginManager.getInstance().logOut();
        mLogoutPresenter.logout();
    }

    /**
     * Continues with mall selection in the same way as a migration that succeeds.
     */
    public void onAutoLoginSuccess(Object response)
    {
        switchToTanPhu();
    }

    public void autoLoginByID(String aeon_id) {
    }


    /**
     * Finishes this activity so that back does not return to the migration screen; goLoginScreen
     * does the same.
     */
    public void goHome()
    {
        intent.setClass(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }


    public void goLoginScreen()
    {
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Both prompt types keep the current session and continue with switchToTanPhu; any other
     * messageType does nothing.
     */
    @Override
    public void doActionNo() {

        int type = dialogMigrateUser.messageType;
        switch (type) {
            case TYPE_USE_ACCOUNT_SPTM:
                switchToTanPhu();
                break;

            case TYPE_SYNC_TWO_ACCOUNT:
                switchToTanPhu();
                break;
        }

    }

    /**
     * For an account mismatch, Yes starts the logout chain; for a sync, it migrates using the
     * current user id, sptm_id and the stored token, and onMigrateSuccess continues from there.
     */
    @Override
    public void doActionYes() {

        int type = dialogMigrateUser.messageType;
        switch (type) {
            case TYPE_USE_ACCOUNT_SPTM:
                doLogout();
                break;

            case TYPE_SYNC_TWO_ACCOUNT:

                String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
                migrateUserPresenter.migrate(am_id_current, sptm_id, token);

                break;
        }

    }


    /**
     * Chooses the next step from the status response and stored state. Example: response sptm_id
     * 5, mall_id 12, stored user_id 12 and a token → am_id "12" equals am_id_current "12" →
     * switchToTanPhu; with user_id 9 instead, the mismatch dialog opens. If the response sptm_id
     * is 0 and a token exists, the sync dialog opens unless both stored ids are non-zero; with no
     * token, login opens.
     */
    @Override
    public void onGetDataSuccess(Object response)
    {
        DialogUtils.showProgress(this, false);
        Migrate_Status_ResponseAPIObject responseAPIObject = (Migrate_Status_ResponseAPIObject) response;


        // A 0 from the server is turned into an empty string, so the isEmpty checks below treat it
        // as absent.
        sptm_id = responseAPIObject.userSptm.sptm_id == 0 ? "" : responseAPIObject.userSptm.sptm_id + "";
        am_id = responseAPIObject.userSptm.mall_id == 0 ? "" : responseAPIObject.userSptm.mall_id + "";

        int user_id = SharedPreferencesUtil.getInstance().preferences.getInt("user_id", 0);
        am_id_current = user_id != 0 ? user_id + "" : "";

        // The stored "sptm_id_current" goes through the same 0-to-empty rule; it only matters in
        // the branch where the response lacks an id.
        int sptm_id_cost = SharedPreferencesUtil.getInstance().preferences.getInt("sptm_id_current", 0);
        sptm_id_current = sptm_id_cost != 0 ? sptm_id_cost + "" : "";


        isLoggedIn = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null;



        if (!StringUtils.isEmpty(am_id) && !StringUtils.isEmpty(sptm_id))
        {

            if (isLoggedIn) {

                // The ids are decimal strings, so this compares the response mall_id with the
                // stored user_id exactly.
                if (am_id.equalsIgnoreCase(am_id_current)) {

                    switchToTanPhu();
                } else {

                    dialogMigrateUser.messageType = TYPE_USE_ACCOUNT_SPTM;
                    dialogMigrateUser.show();
                }

            } else {

                // Reached when the link identifies an account but no token is stored.
                autoLoginByID(am_id);
            }

        }
        else
        {

            if (isLoggedIn) {

                // A logged-in user who lacks either stored id is asked whether to sync the two
                // accounts; one who has both just continues.
                if (StringUtils.isEmpty(am_id_current) || StringUtils.isEmpty(sptm_id_current)) {

                    dialogMigrateUser.messageType = TYPE_SYNC_TWO_ACCOUNT;
                    dialogMigrateUser.show();
                } else {

                    switchToTanPhu();
                }

            } else {

                goLoginScreen();
                // The flag is still set even though finish() has already been called, because
                // finish() does not stop this method.
                isFromMigrateUser = true;
            }

        }

    }


    /**
     * Only ApiErrorObj errors produce a dialog, and only when no DialogUtils dialog is already
     * showing, so dialogs do not stack; other errors just hide the progress.
     */
    @Override
    public void onGetDataFailed(Object error)
    {
        DialogUtils.showProgress(this, false);
        if ((error instanceof ApiErrorObj))
        {

            if (!DialogUtils.isDialogShowing())
            {
                ApiErrorObj apiErrorObj = (ApiErrorObj) error;
                // Status -2 is shown under the no_internet title; every other status uses the
                // generic error title. Both show the server message.
                if (apiErrorObj.getStatus() == -2)
                {



                    DialogUtils.showDialogWithTitle(
                            this,
                            getString(R.string.no_internet),
                            apiErrorObj.getMessage(),
                            getString(R.string.dialog_ok),
                            (dialogInterface, i) -> dialogInterface.dismiss());

                }
                else
                {



                    DialogUtils.showDialogWithTitle(
                            this,
                            getString(R.string.dialog_title_error),
                            apiErrorObj.getMessage(),
                            getString(R.string.dialog_ok),
                            (dialogInterface, i) -> dialogInterface.dismiss());


                }





            }

        }


    }


    @Override
    public void onLogoutSuccess()
    {
        // Clears all stored preferences, including the token, before continuing with the mall id
        // from the status response.
        SharedPreferencesUtil.getInstance().clear(null);

        autoLoginByID(am_id);

    }

    @Override
    public void onLogoutFailed(Object error)
    {
        // Skips the alert while the activity is finishing, since a dialog cannot be shown then;
        // the error is cast to ApiErrorObj.
        if (!isFinishing())
        {
            DialogUtils.showAlert(this, ((ApiErrorObj) error).getMessage());

        }
    }



    @Override
    public void onMigrateSuccess(Object response)
    {
        switchToTanPhu();
    }



    /**
     * Goes home at once when the stored selected_mall already has id 16. Otherwise it stores
     * mall_id 16, fetches the mall list and chooses a mall from it, and the success paths end in
     * getMallDetail and goHome.
     */
    private void switchToTanPhu()
    {
        //select mall tan phu

        Gson gson = new Gson();
        String selected_mall = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", "");

        if (!StringUtils.isEmpty(selected_mall)) {

            // Only parsed when non-empty; "selected_mall" holds a MallData serialized by Gson
            // elsewhere in this flow.
            MallData mallData_selected = gson.fromJson(selected_mall, MallData.class);
            if (mallData_selected.id == 16) {

                goHome();

                return;
            }
        }

        DialogUtils.showProgress(this, true);

        SharedPreferencesUtil mySharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        // The value comes before the key in this call. Because 16 is stored here, a logged-in
        // user's mall_current below reads 16 unless something else changes it in between.
        mySharedPreferencesUtil.putInt(16, "mall_id");



        mMallService = RetrofitClient.getRetrofit().create(IMallService.class);

        // The list request is asynchronous; the progress shown above stays visible until a later
        // callback hides it.
        apiObjCall = mMallService.getAllMalls(7);
        apiObjCall.enqueue(new MyCallback<MallApiObj>() {
            @Override
            public void onSuccess2(Call<MallApiObj> call, Response<MallApiObj> response) {

                MallApiObj mallApiObj = response.body();


                // Kept in a field and also cached as JSON under "list_mall", so other screens can
                // read the list without asking the server again.
                mListMall = mallApiObj.listMalls.dataList;

                Gson gson = new Gson();
                Type type = new MigrateUserActivity$3$1().getType();
                String mall_list = gson.toJson(mListMall, type);
                SharedPreferencesUtil.getInstance().putString("list_mall", mall_list);



                // Logged-in users resolve their mall from the stored mall_id and report it through
                // setMallDefault; logged-out users go straight to getMallDetail.
                String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);

                if (token != null) {

                    int mall_current = SharedPreferencesUtil.getInstance().preferences.getInt("mall_id", 0);
                    if (mListMall != null) {
                        if (mall_current == 0) {

                            // With more than one mall and no stored id, the user picks one in
                            // Select_Location_Fragment; with exactly one, it is selected
                            // automatically.
                            if (mListMall.size() > 1) {

                                Select_Location_Fragment select_location_fragment = new Select_Location_Fragment();
                                select_location_fragment.show(getSupportFragmentManager(), "TAG");
                            } else {


                                // Stores the chosen mall as JSON, its name in the current language
                                // and its web URL, then setMallDefault chains on to getMallDetail
                                // and goHome.
                                String mMallObjStr = gson.toJson(mListMall.get(0), MallData.class);
                                SharedPreferencesUtil.getInstance().putString("selected_mall", mMallObjStr);
                                if(language.equalsIgnoreCase("vi")){
                                    SharedPreferencesUtil.getInstance().putString("mall_name", mListMall.get(0).getName());
                                }else{
                                    SharedPreferencesUtil.getInstance().putString("mall_name", mListMall.get(0).getNameEn());
                                }

                                SharedPreferencesUtil.getInstance().putString("mall_url", mListMall.get(0).getWeb_url());
                                setMallDefault(mListMall.get(0).id);

                            }

                        } else {


                            // Looks for the mall whose id equals mall_current, for example 16
                            // after the write above; if none matches, the loop ends without
                            // selecting a mall.
                            for (int i = 0; i < mListMall.size(); i++) {

                                if (mall_current == mListMall.get(i).id) {
                                    String mMallObjStr = gson.toJson(mListMall.get(i), MallData.class);
                                    SharedPreferencesUtil.getInstance().putString("selected_mall", mMallObjStr);
                                    if(language.equalsIgnoreCase("vi")){
                                        SharedPreferencesUtil.getInstance().putString("mall_name", mListMall.get(i).getName());
                                    }else{
                                        SharedPreferencesUtil.getInstance().putString("mall_name", mListMall.get(i).getNameEn());
                                    }

                                    SharedPreferencesUtil.getInstance().putString("mall_url", mListMall.get(i).getWeb_url());
                                    setMallDefault(mListMall.get(i).id);
                                    break;
                                }
                            }


                        }
                    }
                } else {

                    if (mListMall != null) {

                        if (mListMall.size() > 1) {


                            // A missing "mall_url" means no mall has been chosen before, so the
                            // picker opens; otherwise the stored selected_mall is reloaded and its
                            // details are fetched.
                            String mall_url = SharedPreferencesUtil.getInstance().preferences.getString("mall_url", null);
                            if (mall_url == null) {

                                Select_Location_Fragment select_location_fragment = new Select_Location_Fragment();
                                select_location_fragment.show(getSupportFragmentManager(), "TAG");
                            } else {


                                MallData mall_selected = gson.fromJson(SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", ""), MallData.class);

                                // Subscribe to topics here!
                                Select_Location_Fragment.registerTopic();

                                getMallDetail(mall_selected.id);
                            }
                        } else {


                            // Same selection writes as the logged-in single-mall case, but without
                            // setMallDefault, since there is no session to report the mall to.
                            String mMallObjStr = gson.toJson(mListMall.get(0), MallData.class);
                            SharedPreferencesUtil.getInstance().putString("selected_mall", mMallObjStr);
                            if(language.equalsIgnoreCase("vi")){
                                SharedPreferencesUtil.getInstance().putString("mall_name", mListMall.get(0).getName());
                            }else{
                                SharedPreferencesUtil.getInstance().putString("mall_name", mListMall.get(0).getNameEn());
                            }

                            SharedPreferencesUtil.getInstance().putString("mall_url", mListMall.get(0).getWeb_url());

                            // Subscribe to topics here!
                            Select_Location_Fragment.registerTopic();
                            getMallDetail(mListMall.get(0).id);

                        }
                    }
                }


            }

            // Hides the progress and offers a button that opens ConnectWifiActivity through
            // MigrateUserActivity$3$2; the error is cast to ApiErrorObj.
            @Override
            public void onError(Call<MallApiObj> call, ApiObj error) {
                DialogUtils.showProgress(MigrateUserActivity.this, false);

                DialogUtils.showDialog(MigrateUserActivity.this, ((ApiErrorObj) error).getMessage(), MigrateUserActivity.this.getResources().getString(R.string.dialog_ok), new MigrateUserActivity$3$2(MigrateUserActivity.this));
            }
        });


    }

    /**
     * Final step of each success chain: fetches the details for mall_id, caches them, then opens
     * HomeActivity. It also replaces the shared mMallService.
     */
    private void getMallDetail(int mall_id) {
        mMallService = RetrofitClient.getRetrofit().create(IMallService.class);

        Call<MallDetailApiObj> apiObjCall = mMallService.getMallDetailOld(mall_id, 32);
        apiObjCall.enqueue(new MyCallback<MallDetailApiObj>() {
            @Override
            public void onSuccess2(Call<MallDetailApiObj> call, Response<MallDetailApiObj> response) {


                // Progress is hidden here rather than in the earlier callbacks, because this is
                // where the chain ends.
                DialogUtils.showProgress(MigrateUserActivity.this, false);

                MallDetailApiObj mallDetailApiObj = response.body();

                MallDetailObj mallDetailObj = mallDetailApiObj.mallDetailObj;

                Gson gson = new Gson();
                // The config list is serialized with its full generic type via
                // MigrateUserActivity$1$1; the whole detail object is serialized separately under
                // "mall_detail".
                Type type = new MigrateUserActivity$1$1().getType();


                String list_config_json = gson.toJson(mallDetailObj.config, type);
                String mall_detail_json = gson.toJson(mallDetailObj);

                SharedPreferencesUtil.getInstance().putString("mall_detail", mall_detail_json);
                SharedPreferencesUtil.getInstance().putString("mall_config", list_config_json);
                SharedPreferencesUtil.getInstance().putString("mall_logo", mallDetailObj.logo);

                // Both language versions of the privacy policy are stored, so the choice between
                // them can be made later.
                SharedPreferencesUtil.getInstance().putString("mall_policy", mallDetailObj.privacyPolicy);
                SharedPreferencesUtil.getInstance().putString("mall_policy_en", mallDetailObj.privacyPolicyEn);




                goHome();

            }

            @Override
            public void onError(Call<MallDetailApiObj> call, ApiObj error) {
                DialogUtils.showProgress(MigrateUserActivity.this, false);
                // Same behaviour as MigrateUserActivity$3$2, written inline: the button opens
                // ConnectWifiActivity and closes the dialog.
                DialogUtils.showDialog(MigrateUserActivity.this, ((ApiErrorObj) error).getMessage(), MigrateUserActivity.this.getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        ConnectWifiActivity.startConnecttoWifi(MigrateUserActivity.this);
                        dialogInterface.dismiss();
                    }
                });
            }
        });


    }

    /**
     * Registers topics and reports mall_id to the server with a JSON body of the form {"mall_id":
     * 16}; on success it continues with getMallDetail for the same id.
     */
    private void setMallDefault(int mall_id) {

        try {
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("mall_id", mall_id);

            // Subscribe to topics here!
            Select_Location_Fragment.registerTopic();

            mMallService = RetrofitClient.getRetrofit().create(IMallService.class);
            Call<MallDefaultApiObj> apiObjCall = mMallService.putMallDefault(jsonRequest.toString());
            apiObjCall.enqueue(new MyCallback<MallDefaultApiObj>() {
                @Override
                public void onSuccess2(Call<MallDefaultApiObj> call, Response<MallDefaultApiObj> response) {



                    // mall_id is captured from the enclosing method, so the detail request uses
                    // the same id that was just reported.
                    getMallDetail(mall_id);


                }

                @Override
                public void onError(Call<MallDefaultApiObj> call, ApiObj error) {
                    DialogUtils.showProgress(MigrateUserActivity.this, false);
                    // Unlike the other error handlers, this one reads the message straight from
                    // ApiObj without casting it.
                    DialogUtils.showDialog(MigrateUserActivity.this, error.getMessage(), MigrateUserActivity.this.getResources().getString(R.string.dialog_ok), new MigrateUserActivity$3$2(MigrateUserActivity.this));
                }
            });


        } catch (JSONException e) {
            // request body could not be built, nothing is sent
        }
    }

    /** The buttons of this screen's notices (KycDialogClickRouter kinds 21 and 22) close them. */
    public static void dismissDialogOnClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Has the DialogInterface.OnClickListener signature, so it can be passed as a method
     * reference; it only closes the dialog, like dismissDialogOnClick.
     */
    public static void dismissAlertOnClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
