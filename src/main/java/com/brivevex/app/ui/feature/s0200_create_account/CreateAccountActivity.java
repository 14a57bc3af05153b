/*
 * Runs a two-step sign-up screen and, after registration, logs the user in and caches the chosen
 * mall before leaving. Step fragments go into one container, and a step indicator follows the
 * back-stack depth. initView loads the mall list into mallData, builds the login presenter and
 * reads an intent extra that sets the two unmatched flags. When those flags are set, the header
 * switches to an update-info mode. showRegistrationSuccessDialog starts the login, whose
 * onLoginSuccess callback calls getMallDetail, which ends in handleRegistration or goHomeActivity.
 * The unmatched flags are shared by addFragment, handleRegistration and the partial-match dialog.
 */
package com.brivevex.app.ui.feature.s0200_create_account;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.databinding.ActivityS0200CreateAccountBinding;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.dialog.ConfirmDialogHasHeader;
import com.brivevex.app.ui.base.dialog.ConfirmDialogHasHeader.TypeDialog;
import com.brivevex.app.ui.base.dialog.NoticeDialogListener;
import com.brivevex.app.ui.base.dialog.SubmitInfoListener;
import com.brivevex.app.ui.base.dialog.VoucherDialog;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.feature.s0101_login.presenter.LoginContract;
import com.brivevex.app.ui.feature.s0101_login.presenter.LoginPresenter;
import com.brivevex.app.ui.feature.s0200_create_account.enter_info_user.EnterUserInfoFragment;
import com.brivevex.app.ui.feature.screen_select_location.IMallService;
import com.brivevex.app.ui.feature.screen_select_location.model.ConfigMallObj;
import com.brivevex.app.ui.feature.screen_select_location.model.MallApiObj;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.screen_select_location.model.MallDetailApiObj;
import com.brivevex.app.ui.feature.screen_select_location.model.MallDetailObj;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabstores.liststores.view.DialogActionHandler;
import com.brivevex.app.ui.feature.wificonnect.ConnectWifiActivity;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class CreateAccountActivity extends BaseMVVMActivity<ActivityS0200CreateAccountBinding, CreateAccountViewModel> implements View.OnFocusChangeListener, NoticeDialogListener, SubmitInfoListener, VoucherDialog.VoucherDialogListener {
    /**
     * Intent extra key under which goHomeActivity hands the registered email to HomeActivity.
     */
    public static String EMAIL_REGISTER_SUCCESS = "EMAIL_REGISTER_SUCCESS";
    private IMallService mallService;
    private Call<MallApiObj> apiObjCall;
    /**
     * Starts empty, so getMallDetail finds no selected mall to store until getListMall has
     * succeeded.
     */
    private List<MallData> mallData = new ArrayList<>();
    private LoginContract.Login_Presenter loginPresenter;
    /**
     * Both flags start false, are set from the intent extra in initView, and are overwritten by
     * showRegistrationSuccessDialog.
     */
    private Boolean isUnMatchCCCD = false;
    private Boolean isUnMatchPhone = false;

    /**
     * A stored "lang_code" wins; otherwise "language_key" is read, defaulting to the device
     * locale's language code. getMallDetail compares the result with "vi" to choose which mall
     * name to store.
     */
    private String getLanguage() {
        if (SharedPreferencesUtil.getInstance().sharedPreferences.getString("lang_code", null) != null) {
            return SharedPreferencesUtil.getInstance().sharedPreferences.getString("lang_code", null);
        }
        SharedPreferencesUtil util = SharedPreferencesUtil.getInstance();
        String language = Locale.getDefault().getLanguage();
        return util.sharedPreferences.getString("language_key", language);
    }

    public static void startCreateAccountActivity(Context from) {
        Intent intent = new Intent(from, CreateAccountActivity.class);
        from.startActivity(intent);
    }

    /**
     * Requests all malls with argument 7 and shows progress until the callback runs. On success
     * the list is kept in mallData and also saved as JSON under "list_mall".
     */
    private void getListMall() {
        mallService = RetrofitClient.getRetrofit().create(IMallService.class);
        DialogUtils.showProgress(this, true);
        apiObjCall = mallService.getAllMalls(7);
        apiObjCall.enqueue(new MyCallback<MallApiObj>() {

            @Override
            public void onSuccess2(Call<MallApiObj> call, Response<MallApiObj> response) {
                DialogUtils.showProgress(CreateAccountActivity.this, false);
                MallApiObj mallApiObj = response.body();
                // A missing body, listMalls or dataList returns after hiding progress, leaving
                // mallData and the stored list unchanged.
                if (mallApiObj == null || mallApiObj.listMalls == null || mallApiObj.listMalls.dataList == null) {
                    return;
                }
                mallData = mallApiObj.listMalls.dataList;
                Gson gson = new Gson();
                // The TypeToken carries the generic element type so Gson serialises the value as a
                // List<MallData>.
                Type type = new TypeToken<List<MallData>>() {
                }.getType();
                String jsonList = gson.toJson(mallData, type);
                SharedPreferencesUtil.getInstance().putString("list_mall", jsonList);

            }

            @Override
            public void onError(Call<MallApiObj> call, final ApiObj apiErrorObj) {
                String message = ((ApiErrorObj) apiErrorObj).getMessage();
                // The server message is shown with a single OK button; progress is hidden after
                // the dialog is requested.
                DialogUtils.showDialog(CreateAccountActivity.this, message, getResources().getString(R.string.dialog_ok), new DialogActionHandler(17));
                DialogUtils.showProgress(CreateAccountActivity.this, false);
                apiErrorObj.toString();
            }

        });
    }


    /**
     * Adds the fragment on top of whatever is already in layoutContainerStep instead of replacing
     * it. When a bundle is given, it becomes the fragment's arguments. If either unmatched flag is
     * also set, the header switches to update-info mode.
     */
    public void addFragment(Fragment fragment, boolean isAddBackStack, String tag, Bundle bundle) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (isAddBackStack)
            fragmentTransaction.addToBackStack(null);
        if (bundle != null) {
            fragment.setArguments(bundle);
            if (isUnMatchCCCD || isUnMatchPhone) {
                setUpdateInfo(true);
            }
        }
        fragmentTransaction.add(R.id.layoutContainerStep, fragment, tag);
        fragmentTransaction.commit();

    }

    /**
     * Swaps out the container's current fragment. It is used for the first step, which goes in
     * without a back-stack entry.
     */
    public void replaceFragment(Fragment fragment, boolean isAddBackStack, String tag, Bundle bundle) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (isAddBackStack)
            fragmentTransaction.addToBackStack(null);
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        fragmentTransaction.replace(R.id.layoutContainerStep, fragment, tag);
        fragmentTransaction.commit();

    }

    @Override

    public int getContentView() {
        return R.layout.activity_s0200_create_account;
    }

    @Override
    public Class<CreateAccountViewModel> modelClass() {
        return CreateAccountViewModel.class;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Fetching the mall list first gives getMallDetail a filled mallData once login succeeds
        // later.
        getListMall();
        loginPresenter = new LoginPresenter(new LoginContract.Login_View() {
            @Override
            public void showLoginDialog() {
                DialogUtils.showProgress(CreateAccountActivity.this, true);
            }

            // Saves ANDROID_ID as "device_id" and reads "mall_id", which defaults to 0. It then
            // loads that mall with isRegistered true, so the flow ends in handleRegistration.
            @Override
            public void onLoginSuccess() {
                @SuppressLint("HardwareIds")
                String android_id = Settings.Secure.getString(CreateAccountActivity.this.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                SharedPreferencesUtil.getInstance().putString("device_id", android_id);
                int mallId = SharedPreferencesUtil.getInstance().sharedPreferences.getInt("mall_id", 0);
                getMallDetail(mallId, true);
            }

            @Override
            public void onLoginFailed(Object error) {
                DialogUtils.showProgress(CreateAccountActivity.this, false);

            }

            @Override
            public void onLoginTMP() {

            }
        }, this);
        // On recreation the FragmentManager restores the existing step fragments, so the first
        // step is only inserted on a fresh start.
        if (savedInstanceState == null) {
            replaceFragment(new EnterUserInfoFragment(), false, EnterUserInfoFragment.class.getSimpleName(), null);
        }

        // "phone" sets isUnMatchCCCD and "identification_number" sets isUnMatchPhone. Any other
        // value, or a missing extra, clears both, since Objects.equals accepts null.
        if (Objects.equals(this.getIntent().getStringExtra("pms_field_matched"), "phone")) {
            isUnMatchCCCD = true;
        } else if (Objects.equals(this.getIntent().getStringExtra("pms_field_matched"), "identification_number")) {
            isUnMatchPhone = true;
        } else {
            isUnMatchPhone = isUnMatchCCCD = false;
        }
        // Either flag puts the header into update-info mode straight away.
        if (isUnMatchCCCD || isUnMatchPhone) {
            setUpdateInfo(true);
        }

    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The keyboard is hidden when a watched view loses focus, not when it gains it.
        if (!hasFocus) {
            hideKeyboard(view);
        }

    }

    @Override
    public void onClick() {
        // Finishing is skipped when isDoubleClick reports a repeated tap; the same guard wraps the
        // other dialog and button handlers.
        if (!isDoubleClick()) {
            finish();
        }
    }

    @Override
    public void onCancel(DialogFragment dialogFragment) {
        if (!isDoubleClick()) {
            finish();
        }

    }

    @Override
    public void onSuccess(DialogFragment dialogFragment) {
        // Shows the request-success VoucherDialog with its icon and the two boolean options passed
        // as false and true.
        VoucherDialog
                .getInstance(getString(R.string.title_dialog_request_success),
                        getString(R.string.content_dialog_request_success),
                        R.drawable.ic_redeem_voucher_success,
                        false,
                        true)
                .show(getSupportFragmentManager(), "VoucherDialog");
    }

    @Override
    public void leftDialogButton(DialogFragment dialogFragment, TypeDialog typeDialog) {
        if (!isDoubleClick()) {
            dialogFragment.dismiss();
        }

    }

    /**
     * Dismisses the dialog and pops the top back-stack entry. It then adds a fresh
     * EnterUserInfoFragment carrying both flags, with a back-stack entry. Because a bundle is
     * passed and a flag is set, addFragment also switches the header to update-info mode.
     */
    private void onPartialMatchConfirm(AlertDialog dialog, View view) {
        if (!isDoubleClick()) {
            dialog.dismiss();
            getSupportFragmentManager().popBackStack();
            Fragment fragment = new EnterUserInfoFragment();

            Bundle bundle = new Bundle();
            bundle.putBoolean("isUnMatchCCCD", isUnMatchCCCD);
            bundle.putBoolean("isUnMatchPhone", isUnMatchPhone);
            fragment.setArguments(bundle);
            addFragment(fragment, true, EnterUserInfoFragment.class.getSimpleName(), bundle);
        }
    }

    private void onPartialMatchDismiss(AlertDialog dialog, View view) {
        if (!isDoubleClick()) {
            dialog.dismiss();
        }
    }

    @Override
    public void rightDialogButton(DialogFragment dialogFragment, TypeDialog typeDialog) {
        if (!isDoubleClick()) {
            // ACTION_DIAL only opens the dialer with the hotline filled in; the user still places
            // the call.
            if (typeDialog == TypeDialog.FAILURE_REGISTER) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:" + getString(R.string.hotline_register_common)));
                startActivity(dialIntent);
            }
            // Only FAILURE_REGISTER and FINISH_REGISTER act here; any other dialog type does
            // nothing.
            if (typeDialog == TypeDialog.FINISH_REGISTER) {
                finish();
            }
        }


    }

    private void onBackClick(View view) {
        if (!isDoubleClick()) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {

        // With an empty back stack, a confirm dialog is shown instead of leaving. Its right button
        // carries FINISH_REGISTER, so rightDialogButton finishes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            ConfirmDialogHasHeader.getInstance(
                            this.getResources().getString(R.string.dialog_finish_register_title),
                            this.getResources().getString(R.string.dialog_finish_register_content),
                            this.getResources().getString(R.string.dialog_cancel),
                            this.getResources().getString(R.string.dal_allread_markall),
                            R.drawable.ic_warning,
                            true,
                            TypeDialog.FINISH_REGISTER).
                    show(getSupportFragmentManager(), "ConfirmDialogHasHeader");

        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            // With one entry the pop returns to the first step, so the header is reset to the
            // create-account state first.
            setUpdateInfo(false);
            super.onBackPressed();

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Depth 0 gives progress 0, step 1 active and step 2 inactive. Depth 1 gives progress 100,
     * step 1 complete and step 2 active. Deeper stacks leave the indicator unchanged.
     */
    public void updateLayoutStep() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {

            binding.progressStep.setProgress(0);
            updateStateLayout(binding.tvStep1, 1);
            updateStateLayout(binding.tvStep2, 0);

        }
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            binding.progressStep.setProgress(100);
            updateStateLayout(binding.tvStep1, 2);
            updateStateLayout(binding.tvStep2, 1);

        }
    }

    /**
     * State codes are 0 inactive, 1 active, 2 complete and 3 disabled; any other value leaves the
     * TextView untouched.
     */
    public void updateStateLayout(TextView txt, int state) {
        if (state == 0) {
            txt.setTextColor(this.getResources().getColor(R.color.color_E49FCF));
            txt.setBackgroundResource(R.drawable.ic_circle_inactive);
        }
        if (state == 1) {
            txt.setTextColor(this.getResources().getColor(R.color.color_C63C98));
            txt.setBackgroundResource(R.drawable.ic_circle_active);
        }
        if (state == 2) {
            txt.setTextColor(this.getResources().getColor(R.color.white));
            txt.setBackgroundResource(R.drawable.ic_circle_complete);
        }
        if (state == 3) {
            txt.setTextColor(this.getResources().getColor(R.color.white));
            txt.setBackgroundResource(R.drawable.ic_circle_disable);
        }
    }

    @Override
    public void setOnClick() {
        super.setOnClick();
        // The back button goes through onBackPressed, so it follows the same depth rules as the
        // system back key.
        binding.btnBack.setOnClickListener(v -> onBackClick(v));
    }

    /**
     * Shows no dialog itself. It stores the flags and starts a login with the email and password
     * from viewModel.customerRequest, which must already be filled in. The flags are read later by
     * handleRegistration.
     */
    public void showRegistrationSuccessDialog(boolean isUnMatchCCCD, boolean isUnMatchPhone) {
        this.isUnMatchCCCD = isUnMatchCCCD;
        this.isUnMatchPhone = isUnMatchPhone;
        String username = viewModel.customerRequest.getEmail();
        String password = viewModel.customerRequest.getPassword();
        ((LoginPresenter) loginPresenter).login(username, password);

    }

    public void goHomeActivity() {
        Intent intent = new Intent();
        intent.putExtra(CreateAccountActivity.EMAIL_REGISTER_SUCCESS, viewModel.customerRequest.getEmail());
        intent.setClass(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK removes this activity and any below it, so back from
        // HomeActivity cannot return to sign-up.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Builds the partial-match dialog from a custom layout: the title is hidden, the message comes
     * from the given resource and a crown icon is shown. OK runs onPartialMatchConfirm and close
     * only dismisses.
     */
    private void showDialogPartialMatch(@StringRes int text) {
        AlertDialog.Builder alerDialog = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_warning_has_header, null);
        alerDialog.setView(view);
        AlertDialog dialog = alerDialog.create();
        view.findViewById(R.id.tvTitle).setVisibility(View.GONE);
        TextView tvContent = (view.findViewById(R.id.tvContent));
        tvContent.setText(getString(text));
        ((ImageView) (view.findViewById(R.id.imgRedeemState)))
                .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_crown));
        view.findViewById(R.id.buttonOK)
                .setOnClickListener(v -> onPartialMatchConfirm(dialog, v));
        view.findViewById(R.id.btnClose)
                .setOnClickListener(v -> onPartialMatchDismiss(dialog, v));
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Loads the mall detail with argument 32. On a usable body it caches the detail, its config
     * list, logo, both policy texts, display name and web URL. It also stores the matching
     * mallData entry as "selected_mall" when one exists. With or without a body, it continues to
     * handleRegistration when isRegistered is true and to goHomeActivity otherwise.
     */
    public void getMallDetail(int mallID, boolean isRegistered) {
        DialogUtils.showProgress(this, true);
        mallService = RetrofitClient.getRetrofit().create(IMallService.class);
        mallService.getMallDetailOld(mallID, 32).enqueue(new MyCallback<MallDetailApiObj>() {
            @Override
            public void onSuccess2(Call<MallDetailApiObj> call, Response<MallDetailApiObj> response) {
                DialogUtils.showProgress(CreateAccountActivity.this, false);
                if (response.body() != null && response.body().mallDetailObj != null) {
                    MallDetailObj mallDetailObj = response.body().mallDetailObj;
                    Gson gson = new Gson();
                    Type typeConfig = new TypeToken<List<ConfigMallObj>>() {
                    }.getType();
                    String jsonMall = gson.toJson(mallDetailObj);
                    String jsonConfig = gson.toJson(mallDetailObj.config, typeConfig);

                    SharedPreferencesUtil.getInstance().putString("mall_detail", jsonMall);
                    SharedPreferencesUtil.getInstance().putString("mall_config", jsonConfig);
                    SharedPreferencesUtil.getInstance().putString("mall_logo", mallDetailObj.logo);
                    SharedPreferencesUtil.getInstance().putString("mall_policy", mallDetailObj.privacyPolicy);
                    SharedPreferencesUtil.getInstance().putString("mall_policy_en", mallDetailObj.privacyPolicyEn);
                    // The loop stops at the first id match. If mallData is still empty or has no
                    // match, "selected_mall" keeps its previous value.
                    for (int i = 0; i < mallData.size(); i++) {
                        if (mallID == mallData.get(i).id) {

                            String json = gson.toJson(mallData.get(i), MallData.class);
                            SharedPreferencesUtil.getInstance().putString("selected_mall", json);
                            break;
                        }
                    }
                    // For example, a language of "VI" also matches and stores the Vietnamese name;
                    // "en" or any other code stores nameEn.
                    if (getLanguage().equalsIgnoreCase("vi")) {
                        SharedPreferencesUtil.getInstance().putString("mall_name", mallDetailObj.name);

                    } else {
                        SharedPreferencesUtil.getInstance().putString("mall_name", mallDetailObj.nameEn);
                    }

                    SharedPreferencesUtil.getInstance().putString("mall_url", mallDetailObj.webUrl);
                    if (isRegistered) {
                        handleRegistration();
                    } else {
                        goHomeActivity();
                    }

                } else {
                    if (isRegistered) {
                        handleRegistration();
                    } else {
                        goHomeActivity();
                    }
                }
            }

            @Override
            public void onError(Call<MallDetailApiObj> call, ApiObj apiErrorObj) {
                DialogUtils.showProgress(CreateAccountActivity.this, false);
                // On failure the error message is shown, and its OK button opens
                // ConnectWifiActivity instead of retrying.
                DialogUtils.showDialog(CreateAccountActivity.this, ((ApiErrorObj) apiErrorObj).getMessage(), getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConnectWifiActivity.startConnecttoWifi(CreateAccountActivity.this);
                        dialog.dismiss();
                    }
                });
                apiErrorObj.toString();
            }

        });

    }

    /**
     * When both flags are set, isUnMatchCCCD takes precedence and the un_match_cccd message is
     * shown. With neither flag, the user goes straight home.
     */
    public void handleRegistration() {
        if (isUnMatchCCCD || isUnMatchPhone) {
            if (isUnMatchCCCD) {
                showDialogPartialMatch(R.string.un_match_cccd);
            } else {
                showDialogPartialMatch(R.string.un_match_phone);
            }
        } else {
            goHomeActivity();
        }
    }

    /**
     * true sets the update_info title, progress 100, step 1 complete and step 2 disabled. false
     * restores the create-account title, progress 0, step 1 active and step 2 inactive.
     */
    private void setUpdateInfo(boolean isUpdateInfo) {
        if (isUpdateInfo) {
            binding.tvTitle.setText(this.getResources().getString(R.string.update_info));
            binding.progressStep.setProgress(100);
            updateStateLayout(binding.tvStep1, 2);
            updateStateLayout(binding.tvStep2, 3);
        } else {
            binding.tvTitle.setText(this.getResources().getString(R.string.s0101_createaccount));
            binding.progressStep.setProgress(0);
            updateStateLayout(binding.tvStep1, 1);
            updateStateLayout(binding.tvStep2, 0);
        }
    }
}
