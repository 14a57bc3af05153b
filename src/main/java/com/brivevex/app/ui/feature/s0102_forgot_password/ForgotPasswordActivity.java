/*
 * Lets a user ask for a password reset by email, by phone number, or by both. Text watchers on the
 * two fields keep the send button enabled only while at least one field holds text after
 * normalizing. Tapping the button checks each non-empty value, shows a progress dialog and passes
 * both strings to the presenter. The presenter is built with its Retrofit service in onCreate and
 * answers through onResetSuccess or onResetFailed, and each of those hides the progress first. A
 * successful response moves on to ForgotPwSuccessActivity with the returned email, phone and
 * message, while errors stay on this screen as dialogs.
 */
package com.brivevex.app.ui.feature.s0102_forgot_password;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.common.utils.ValidationUtils;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.s0102_forgot_password.object.FotgotPassResponseObj;
import com.brivevex.app.ui.feature.s0102_forgot_password.presenter.ForgotPasswordContract;
import com.brivevex.app.ui.feature.s0102_forgot_password.presenter.ForgotPasswordPresenter;
import com.brivevex.app.ui.feature.s0102_forgot_password.service.IForgotPasswordService;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordContract.ForgotPassword_View, View.OnFocusChangeListener {
    private static final String TAG = "ForgotPasswordActivity";
    private final int VALIDATION_OK = 1111111;
    Button mBtSend;
    EditText mEtEmailReset;
    EditText mEtPhoneReset;
    TextView mTvBack;
    TextView mTvErrorEmail;
    TextView mTvErrorPhone;
    private ForgotPasswordPresenter mPresenter;
    String mEmail = "";
    String mPhone = "";
    private final DialogInterface.OnClickListener mDialogListener = (dialog, which) -> {
        dialog.dismiss();
        ForgotPasswordActivity.this.finish();
    };
    private final View.OnClickListener mSendListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Returns early when isDoubleClick reports a repeat tap, so one press cannot send two
            // reset requests.
            if (isDoubleClick()) {
                return;
            }
            mTvErrorEmail.setVisibility(View.INVISIBLE);
            // Both values are read again here rather than taken from the watcher fields, so the
            // request always uses the current normalized text.
            mEmail = StringUtils.normalize(mEtEmailReset.getText().toString());
            mPhone = StringUtils.normalize(mEtPhoneReset.getText().toString());
            // Each field is checked only when it is non-empty, so the user may fill in just one.
            // The first field that fails shows a dialog and stops the send.
            if (!mEmail.isEmpty() && !ValidationUtils.isValidEmail(mEmail)) {
                showErrorMessage(ForgotPasswordActivity.this, getString(R.string.login_message_email_wrong_format));
                return;
            }
            // The whole phone string must match: a prefix of 84, or 0 plus a digit, followed by 8
            // or 9 digits. For example, 0912345678 passes as 09 followed by eight digits, and
            // 84912345678 passes as 84 followed by nine.
            if (!mPhone.isEmpty() && (mPhone == null || !mPhone.matches("(84|0[0-9])+([0-9]{8,9})"))) {
                showErrorMessage(ForgotPasswordActivity.this, getString(R.string.error_cra_phone_invalid));
                return;
            }
            // When both fields are empty, nothing is sent. The progress shown here is hidden again
            // in onResetSuccess or onResetFailed.
            if (!mEmail.isEmpty() || !mPhone.isEmpty()) {
                DialogUtils.showProgress(ForgotPasswordActivity.this, true);
                getPresenter(ForgotPasswordActivity.this).requestReset(mEmail, mPhone);
            }
        }
    };
    private final View.OnClickListener mLoginListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The back-to-login text behaves like the system back press.
            ForgotPasswordActivity.this.onBackPressed();
        }
    };
    TextWatcher edtEmailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The email watcher updates after the edit and the phone watcher updates during it. In
            // both cases the button is enabled when either normalized field is non-empty, using
            // the other field's last stored value.
            mEmail = StringUtils.normalize(mEtEmailReset.getText().toString());
            mBtSend.setEnabled(!mEmail.isEmpty() || !mPhone.isEmpty());
        }
    };
    TextWatcher edtPhoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mPhone = StringUtils.normalize(mEtPhoneReset.getText().toString());
            mBtSend.setEnabled(!mEmail.isEmpty() || !mPhone.isEmpty());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public int getContentView() {
        return R.layout.activity_s0102_forgot_password;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mEtEmailReset = findViewById(R.id.etEmailReset);
        mTvErrorEmail = findViewById(R.id.tvErrorEmail);
        mEtPhoneReset = findViewById(R.id.etPhoneReset);
        mTvErrorPhone = findViewById(R.id.tvErrorPhone);
        mBtSend = findViewById(R.id.btSend);
        // Starts disabled because both fields are empty until a watcher reports text.
        mBtSend.setEnabled(false);
        mTvBack = findViewById(R.id.tvBackLogin);

        mEtEmailReset.addTextChangedListener(edtEmailWatcher);
        mEtPhoneReset.addTextChangedListener(edtPhoneWatcher);
        showHideButtonBack(true);
        setTitle(R.string.s0102_forgot_password_title);

        mEtEmailReset.setOnFocusChangeListener(this);
        mEtPhoneReset.setOnFocusChangeListener(this);

        mBtSend.setOnClickListener(mSendListener);
        mTvBack.setOnClickListener(mLoginListener);
        showHideButtonNotification(false);
        showHideButtonSearch(false);

        // The presenter must be wired to this view and to its Retrofit service here, before any
        // send tap can reach requestReset.
        this.mPresenter = new ForgotPasswordPresenter();
        this.mPresenter.view = this;
        mPresenter.service = RetrofitClient.getRetrofit().create(IForgotPasswordService.class);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Hides the keyboard whenever either input loses focus.
        if (!hasFocus) {
            this.hideKeyboard(view);
        }
    }

    private int checkValid (String strEmail) {
        if (TextUtils.isEmpty(strEmail)) {
            return R.string.login_message_email_empty;
        }
        if (!ValidationUtils.isValidEmail(strEmail)) {
            return R.string.login_message_email_wrong_format;
        }
        return VALIDATION_OK;
    }

    /**
     * These static helpers let the anonymous listeners reach the presenter and the private error
     * dialog of a given activity.
     */
    public static ForgotPasswordPresenter getPresenter(ForgotPasswordActivity forgotPasswordActivity) {
        return forgotPasswordActivity.mPresenter;
    }

    public static void showErrorMessage(ForgotPasswordActivity activity, String message) {
        activity.showError(message);
    }

    /**
     * Error dialog whose OK button only dismisses it, leaving the user on the form.
     */
    private void showError (String error) {
        DialogUtils.showDialogWithTitle(this, getString(R.string.dialog_title_error),
                error, getString(R.string.dialog_ok),
                (dialog, which) -> dialog.dismiss());
    }

    @Override
    public void onResetSuccess(Object obj) {
        DialogUtils.showProgress(this, false);
        // A null result, or one of another type, leaves the form in place once the progress is
        // hidden.
        if (obj != null && obj instanceof FotgotPassResponseObj) {
            FotgotPassResponseObj fotgotPassResponseObj = (FotgotPassResponseObj)obj;
            // A response code of 901 is shown as an error with the server's message, and the form
            // stays open. Any other code is treated as success.
            if(fotgotPassResponseObj.code == 901){
                DialogUtils.showDialogWithTitle(this, getString(R.string.dialog_title_error),
                        fotgotPassResponseObj.getMessage(), getString(R.string.dialog_ok),
                        (dialog, which) -> dialog.dismiss());
            }else{
                // getData() supplies the email and phone on this path. This activity then
                // finishes, so pressing back does not return to the form.
                ForgotPwSuccessActivity.startForgotPwPasswordActivity(this, fotgotPassResponseObj.getData().getEmail(), fotgotPassResponseObj.getData().getPhone(), fotgotPassResponseObj.getMessage());
                finish();
            }

        }
    }

    @Override
    public void onResetFailed(Object obj) {
        DialogUtils.showProgress(this, false);
        // Only ApiErrorObj failures are shown, and only when no other dialog is already open, so
        // repeated failures do not stack dialogs.
        if (obj instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
            ApiErrorObj errorObj = (ApiErrorObj) obj;
            // Status -2 uses the no-internet title and every other status uses the generic error
            // title. Both show the error's own message.
            if (errorObj.getStatus() == -2) {
                DialogUtils.showDialogWithTitle(ForgotPasswordActivity.this,
                        getString(R.string.no_internet),
                        ((ApiErrorObj) obj).getMessage(), getString(R.string.dialog_ok),
                        (dialog, which) -> dialog.dismiss());
            } else {
                DialogUtils.showDialogWithTitle(ForgotPasswordActivity.this,
                        getString(R.string.dialog_title_error),
                        ((ApiErrorObj) obj).getMessage(), getString(R.string.dialog_ok),
                        (dialog, which) -> dialog.dismiss());
            }
        }
    }

    /**
     * Opens this screen from any context, with no extras.
     */
    public static void startForgotPasswordActivity(Context context) {
        context.startActivity(new Intent(context, ForgotPasswordActivity.class));
    }
}
