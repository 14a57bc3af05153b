/*
 * Runs the change-password step that follows login, then logs the user out and sends them back to
 * the login screen. A button click runs updatePassword, which checks the two fields and sends the
 * request through EditProfilePresenter. That presenter answers through success or error. success
 * chains into LogoutPresenter, which answers through onLogoutSuccess or onLogoutFailed. The logout
 * success dialog's button and onBackPressed both clear stored login data and open LoginActivity
 * with the TMP_EMAIL preference passed along. The isLoggedout flag is the only state that links
 * the logout result to the back-press path.
 */
package com.brivevex.app.ui.feature.changepass_afterlogin;

import app.ui.listeners.KycDialogClickRouter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.ValidationUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.tabmore.presenter.LogoutContract;
import com.brivevex.app.ui.feature.tabmore.presenter.LogoutPresenter;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.presenter.EditProfilePresenter;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.presenter.IEditProfilePresenter;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity fills three roles: focus listener for both fields, the view callback of
 * EditProfilePresenter, and the view callback of LogoutPresenter.
 */
public class ChangePassAfterLogin extends AppCompatActivity implements View.OnFocusChangeListener, IEditProfilePresenter.View, LogoutContract.Logout_View {
    TextInputEditText editTextNewPass;
    TextInputEditText editTextConfirmPass;
    TextView tvErrorUserPassword;
    TextView tvConfirmErrorUserPassword;
    Button mBtChangePass;
    private EditProfilePresenter mPresenter;
    private LogoutPresenter logoutPresenter;
    /**
     * Only onLogoutSuccess sets this. onBackPressed reads it to decide whether the stored user is
     * cleared as well.
     */
    private boolean isLoggedout = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepass_after_login);
        editTextNewPass = findViewById(R.id.etNewPassword);
        editTextConfirmPass = findViewById(R.id.etConfirmPassword);
        tvErrorUserPassword = findViewById(R.id.tvNewErrorUserPassword);
        tvConfirmErrorUserPassword = findViewById(R.id.tvConfirmErrorUserPassword);
        mBtChangePass = findViewById(R.id.btChangePass);
        // Both presenters get this activity, so their results come back into the callback methods
        // below. Both exist before onCreate returns, so they are ready before any click can run.
        mPresenter = new EditProfilePresenter(this);
        // These listeners only hide the keyboard when a field loses focus. They do no validation.
        editTextNewPass.setOnFocusChangeListener(this);
        editTextConfirmPass.setOnFocusChangeListener(this);
        mBtChangePass.setOnClickListener((v) -> {
            updatePassword();
        });
        logoutPresenter = new LogoutPresenter(this);
    }

    /**
     * The keyboard is hidden using the window token of the view passed in. Nothing happens if the
     * input method service is unavailable.
     */
    public void hideKeyboard(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            hideKeyboard(v);
        }
    }

    /**
     * Despite their names, currentPass holds the new-password field and newPassword holds the
     * confirm field. Validation runs in order, format first and match second. Each failure shows
     * one error label, hides the other, and returns before any request is made.
     */
    private void updatePassword() {
        String currentPass = editTextNewPass.getText().toString();
        String newPassword = editTextConfirmPass.getText().toString();
        tvErrorUserPassword.setVisibility(View.INVISIBLE);

        // If isValidPassword rejects the first field, the confirm field is not compared at all.
        if (!ValidationUtils.isValidPassword(currentPass)) {
            tvErrorUserPassword.setText(R.string.s0200_change_password_message_8_characters);
            tvErrorUserPassword.setVisibility(View.VISIBLE);
            tvConfirmErrorUserPassword.setVisibility(View.INVISIBLE);
            return;
        }
        tvErrorUserPassword.setVisibility(View.INVISIBLE);
        // The comparison is an exact, case-sensitive String.equals. For example, "Secret123"
        // against "secret123" shows the mismatch message even when the first value passed
        // validation.
        if (!currentPass.equals(newPassword)) {
            tvConfirmErrorUserPassword
                    .setText(R.string.s0200_change_password_message_new_confirm_not_same);
            tvErrorUserPassword.setVisibility(View.INVISIBLE);
            tvConfirmErrorUserPassword.setVisibility(View.VISIBLE);
            return;
        }
        tvConfirmErrorUserPassword.setVisibility(View.INVISIBLE);
        // Show progress
        DialogUtils.showProgress(this, true);

        HashMap<String, String> changePassParam = new HashMap<>();

        // The old password does not come from this screen. It is read from the "tmp_password"
        // preference, with null as the default when that key is missing.
        changePassParam.put("old_password",SharedPreferencesUtil.getInstance().preferences.getString("tmp_password", null));
        changePassParam.put("new_password", currentPass);
        mPresenter.requestChangePassword(changePassParam);
    }

    @Override
    public void success(Object model) {
        // A successful change hides nothing and shows nothing by itself. The screen moves on only
        // when the logout callbacks fire.
        logoutPresenter.logout();
    }

    @Override
    public void error(Object model) {
        // Progress is hidden first so that any error dialog is not left behind the spinner.
        DialogUtils.showProgress(this, false);
        // A model that is not an ApiErrorObj only hides the progress indicator. No message is
        // shown.
        if (model instanceof ApiErrorObj) {
            // If DialogUtils reports a dialog already showing, this error is dropped without a
            // message.
            if (!DialogUtils.isDialogShowing()) {
                ApiErrorObj errorObj = (ApiErrorObj) model;
                if (errorObj.getStatus() == -2) {
                    DialogUtils.showDialogWithTitle(this, getString(R.string.no_internet),
                            errorObj.getMessage(),
                            getString(R.string.dialog_ok),
                            (dialog, which) -> dialog.dismiss());
                }
                else if (errorObj.getStatus() == 901) {
                    // Status 901 gets the password_invalid title, and its button goes to
                    // KycDialogClickRouter(16) instead of a plain dismiss lambda. Every other
                    // status except -2 falls to the generic error title.
                    DialogUtils.showDialogWithTitle(this, getString(R.string.password_invalid),
                            errorObj.getMessage(),
                            getString(R.string.dialog_ok),
                          new KycDialogClickRouter(16));
                }
                else {
                    DialogUtils.showDialogWithTitle(this, getString(R.string.dialog_title_error),
                            errorObj.getMessage(),
                            getString(R.string.dialog_ok),
                            (dialog, which) -> dialog.dismiss());
                }
            }
        }
    }

    @Override
    public void onLogoutSuccess() {
        // This hides the progress indicator that updatePassword opened, which stayed up through
        // success.
        DialogUtils.showProgress(this, false);
        showDialogSuccessful();
        isLoggedout = true;
    }

    @Override
    public void onLogoutFailed(Object model) {
        DialogUtils.showProgress(this, false);
        // This mirrors error, but has no 901 branch. Any status other than -2 gets the generic
        // error title.
        if (model instanceof ApiErrorObj) {
            if (!DialogUtils.isDialogShowing()) {
                ApiErrorObj errorObj = (ApiErrorObj) model;
                if (errorObj.getStatus() == -2) {
                    DialogUtils.showDialogWithTitle(this, getString(R.string.no_internet),
                            errorObj.getMessage(),
                            getString(R.string.dialog_ok),
                            (dialog, which) -> dialog.dismiss());
                } else {
                    DialogUtils.showDialogWithTitle(this, getString(R.string.dialog_title_error),
                            errorObj.getMessage(),
                            getString(R.string.dialog_ok),
                            (dialog, which) -> dialog.dismiss());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The stored user is cleared only after a logout succeeded. The access token and
        // auto-login flag are removed on every back press. The email is read with an empty-string
        // default and forwarded to LoginActivity.
        if (isLoggedout)
            SharedPreferencesUtil.getInstance().setUser(null);
        String emailAfterLogout = SharedPreferencesUtil.getInstance().preferences.getString("TMP_EMAIL", "");
        SharedPreferencesUtil.getInstance().remove("access_token");
        SharedPreferencesUtil.getInstance().remove("preference_auto_login");
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        // This uses the same action and extra as the success dialog's button, so both exits open
        // LoginActivity the same way.
        intent.setAction("ACTION_FILL_EMAIL");
        intent.putExtra("TMP_EMAIL", emailAfterLogout);
        startActivity(intent);
        finish();
    }

    /**
     * The dialog_wifi_activity layout is reused here with the success image and texts. The dialog
     * cannot be cancelled or closed by an outside touch, so its button is the only way out.
     */
    private void showDialogSuccessful() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(false);
        View viewForgotPassword = getLayoutInflater().inflate(R.layout.dialog_wifi_activity, null);
        CircleImageView circleImageView = viewForgotPassword.findViewById(R.id.civ_dialog_wifi);
        TextView mTextViewTitle = viewForgotPassword.findViewById(R.id.tv_dialog_wifi_title);
        TextView mTextViewMessage = viewForgotPassword.findViewById(R.id.tv_dialog_wifi_body);
        Button mButton = viewForgotPassword.findViewById(R.id.bt_dialog_wifi);
        circleImageView.setImageResource(R.drawable.ic_wifi_success);
        mTextViewTitle.setText(R.string.s2000_change_password_success_title);
        mTextViewMessage.setText(R.string.s2000_change_password_success_message);
        mButton.setText(R.string.forgot_pass_back_to_login_scr);
        alertDialogBuilder.setView(viewForgotPassword);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                String emailAfterLogout = SharedPreferencesUtil.getInstance().preferences.getString("TMP_EMAIL", "");

                // Unlike onBackPressed, this path always clears the stored user, since it is
                // reached only after logout succeeded.
                SharedPreferencesUtil.getInstance().setUser(null);
                SharedPreferencesUtil.getInstance().remove("access_token");
                SharedPreferencesUtil.getInstance().remove("preference_auto_login");

                Intent mIntent = new Intent();
                mIntent.setAction("ACTION_FILL_EMAIL");
                mIntent.setClass(ChangePassAfterLogin.this, LoginActivity.class);
                mIntent.putExtra("TMP_EMAIL", emailAfterLogout);
                startActivity(mIntent);
                finish();
            }
        });
        // The default dialog window background is replaced with a transparent one, so only the
        // inflated layout is drawn.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    /** The button of the password-invalid notice (KycDialogClickRouter kind 16) closes it. */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
