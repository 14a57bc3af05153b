/*
 * Sign-in goes through LoginPresenter. This activity implements LoginContract.Login_View, so the
 * outcome arrives in onLoginSuccess, onLoginTMP or onLoginFailed. The fields account, password,
 * phone and socialLogin are set before each presenter call and read later by those callbacks and
 * by requestOtp. A failure with CODE_UNVERIFIED_PHONE shows a dialog whose OK calls requestOtp,
 * and a SendOtpSuccess state from the view model opens VerifyPhoneNumberActivity with the stored
 * credentials. Success and guest mode both write flags to SharedPreferencesUtil and then go
 * through goNextScreen.
 */
package com.brivevex.app.ui.feature.s0101_login.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;


import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.point_system.register_member.verify_phone_number.VerifyPhoneNumberActivity;
import com.brivevex.app.ui.feature.s0101_login.objects.LoginResponseAPIObject;
import com.brivevex.app.ui.feature.s0101_login.presenter.LoginContract;
import com.brivevex.app.ui.feature.s0101_login.presenter.LoginPresenter;
import com.brivevex.app.ui.feature.s0102_forgot_password.ForgotPasswordActivity;
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountActivity;
import com.brivevex.app.ui.feature.changepass_afterlogin.ChangePassAfterLogin;
import com.brivevex.app.ui.feature.screen_select_location.IMallService;
import com.brivevex.app.ui.feature.screen_select_location.Select_Location_Fragment;
import com.brivevex.app.ui.feature.screen_select_location.model.MallApiObj;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;

/**
 * The sign-in screen: email or phone and password, a link to reset the password, account
 * creation, entry as a guest, and sign-in with Google (its id token goes to the server's social
 * login). After a sign-in the user goes home, or first picks a mall when
 * none is chosen yet. An account whose phone is not verified is sent an OTP and verifies it first.
 */
public class LoginActivity extends BaseActivity implements LoginContract.Login_View,
        LoginGuestDialog.IGuestModeAction {

    /** The answer code of a sign-in whose phone must be verified first. */
    public static final int CODE_UNVERIFIED_PHONE = 918;
    /** The request code of Google's sign-in screen. */
    public static final int RC_GOOGLE_SIGN_IN = 9001;

    EditText edtEmail;
    EditText edtPassword;
    Button btnLogin;
    TextView tvForgotPassword;
    TextView tvRegister;
    TextView tvGuest;
    Button btnLoginGoogle;

    private LoginPresenter presenter;
    /**
     * Obtained through ViewModelProvider, so the same instance survives a configuration change of
     * this activity. It owns the disposables that requestOtp adds to.
     */
    private LoginActivityViewModel viewModel;

    /** The account and password of the last sign-in, kept for the phone verification. */
    private String account = "";
    private String password = "";
    /**
     * Holds the account itself when it matches the phone pattern, and is empty otherwise. A
     * non-empty profile phone in an unverified-phone answer replaces it.
     */
    private String phone = "";
    /** Whether the sign-in under way is a social one. */
    private boolean socialLogin;

    @Override
    public int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        edtEmail = findViewById(R.id.edtEmail);
        edtPassword = findViewById(R.id.edtPassword);
        btnLogin = findViewById(R.id.btnLogin);
        tvForgotPassword = findViewById(R.id.tvForgotPassword);
        tvRegister = findViewById(R.id.tvRegister);
        tvGuest = findViewById(R.id.tvGuest);
        btnLoginGoogle = findViewById(R.id.btnLoginGoogle);

        // An email passed as TMP_EMAIL pre-fills the account field. A missing or empty extra
        // leaves the field as the layout has it.
        String tmpEmail = getIntent().getStringExtra("TMP_EMAIL");
        if (!TextUtils.isEmpty(tmpEmail)) {
            edtEmail.setText(tmpEmail);
        }

        presenter = new LoginPresenter(this, this);
        viewModel = new ViewModelProvider(this).get(LoginActivityViewModel.class);
        // Boolean.TRUE.equals turns a null value into false, so a null loading event hides the
        // progress.
        viewModel.loading.observe(this, loading -> DialogUtils.showProgress(this, Boolean.TRUE.equals(loading)));
        viewModel.messageEvent.observe(this, message -> {
            // An Integer message is taken as a string resource id. Anything else goes through
            // String.valueOf, so a null message shows the text null.
            String text = message instanceof Integer ? getString((Integer) message) : String.valueOf(message);
            DialogUtils.showDialogWithTitle(this, getString(R.string.dialog_title_error), text,
                    getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
        });
        // Only the OTP flow started by requestOtp feeds these states into onOtpAction.
        viewModel.getOtpActionEvent().observe(this, this::onOtpAction);

        btnLogin.setOnClickListener(v -> onLoginClick());
        tvForgotPassword.setOnClickListener(v -> ForgotPasswordActivity.startForgotPasswordActivity(this));
        tvRegister.setOnClickListener(v -> createAccount());
        btnLoginGoogle.setOnClickListener(v -> signInWithGoogle());
        // The guest dialog gets this activity in its activity field. doGuestMode and createAccount
        // below are its IGuestModeAction callbacks.
        tvGuest.setOnClickListener(v -> {
            LoginGuestDialog dialog = new LoginGuestDialog(this);
            dialog.activity = this;
            dialog.show();
        });
    }

    private void onLoginClick() {
        // A tap that isDoubleClick reports as repeated is dropped before any field is read.
        if (isDoubleClick()) {
            return;
        }
        hideKeyboard();
        // The account is normalised with StringUtils.normalize. The password is taken exactly as
        // typed, so spaces in it count.
        account = StringUtils.normalize(edtEmail.getText().toString());
        password = edtPassword.getText().toString();
        // The checks run account first, and each one shows its own error and returns before the
        // presenter is called.
        if (account.isEmpty()) {
            showError(getString(R.string.login_message_email_empty));
            return;
        }
        if (password.isEmpty()) {
            showError(getString(R.string.login_message_password_empty));
            return;
        }
        // matches needs the whole string to fit. For 0912345678, the group takes 09 and the eight
        // digits take 12345678, so it is kept as the phone. An email gives an empty phone.
        phone = account.matches("(84|0[0-9])+([0-9]{8,9})") ? account : "";
        // Reset here so onLoginSuccess records a password sign-in even after an earlier Google
        // attempt set it to true.
        socialLogin = false;
        presenter.login(account, password);
    }

    private void signInWithGoogle() {
        if (isDoubleClick()) {
            return;
        }
        // Requests email, profile and an id token. onActivityResult sends only the id token on to
        // the server.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID")
                .build();
        startActivityForResult(GoogleSignIn.getClient(this, gso).getSignInIntent(), RC_GOOGLE_SIGN_IN);
    }

    /** Google's sign-in screen answers with the account; its id token signs in on the server. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code get only the super handling.
        if (requestCode != RC_GOOGLE_SIGN_IN) {
            return;
        }
        try {
            // getResult throws ApiException when the sign-in did not succeed, and that skips
            // everything below.
            GoogleSignInAccount googleAccount = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            // Set before loginGmail so that onLoginSuccess stores is_login_social as true.
            socialLogin = true;
            // Each of onLoginSuccess, onLoginTMP and onLoginFailed hides this progress again.
            DialogUtils.showProgress(this, true);
            presenter.loginGmail(googleAccount.getIdToken(), "google");
        } catch (ApiException e) {
            // Cancelled or refused by Google: the user stays on the sign-in screen.
        }
    }

    private void showError(String message) {
        DialogUtils.showDialogWithTitle(this, getString(R.string.dialog_title_error), message,
                getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
    }

    @Override
    public void showLoginDialog() {
        DialogUtils.showProgress(this, true);
    }

    @Override
    public void onLoginSuccess() {
        DialogUtils.showProgress(this, false);
        // Auto sign-in is turned on and guest mode off. is_login_social is written before
        // goNextScreen reads it back.
        SharedPreferencesUtil.getInstance().putBoolean("preference_auto_login", true);
        SharedPreferencesUtil.getInstance().putBoolean("LOGIN_AS_GUEST", false);
        SharedPreferencesUtil.getInstance().putBoolean("is_login_social", socialLogin);
        goNextScreen();
    }

    /**
     * A temporary account must choose its own password before it can be used; the password just
     * typed is kept as the old one that the change sends.
     */
    @Override
    public void onLoginTMP() {
        DialogUtils.showProgress(this, false);
        // This screen is not finished here, so going back from the change screen returns to it.
        SharedPreferencesUtil.getInstance().putString("tmp_password", password);
        Intent intent = new Intent(this, ChangePassAfterLogin.class);
        startActivity(intent);
    }

    @Override
    public void onLoginFailed(Object obj) {
        DialogUtils.showProgress(this, false);
        // Only a LoginResponseAPIObject with this code takes this branch. Other objects fall to
        // the ApiErrorObj check, and any other type only hides the progress.
        if (obj instanceof LoginResponseAPIObject && ((LoginResponseAPIObject) obj).code == CODE_UNVERIFIED_PHONE) {
            LoginResponseAPIObject answer = (LoginResponseAPIObject) obj;
            if (answer.userAccountData != null && answer.userAccountData.getProfile() != null
                    && !TextUtils.isEmpty(answer.userAccountData.getProfile().getPhone())) {
                // A non-empty profile phone replaces the one taken from the account, so an email
                // sign-in still has a number for requestOtp.
                phone = answer.userAccountData.getProfile().getPhone();
            }
            // The answer is copied into an ApiErrorObj carrying the same code, so
            // onLoginFailedDialogClick can route to requestOtp.
            ApiErrorObj error = new ApiErrorObj();
            error.setMessage(answer.getMessage());
            error.setCode(answer.code);
            // An empty server message falls back to the login_verify_phone_message string.
            DialogUtils.showDialogWithTitle(this, getString(R.string.login_verify_phone_title),
                    TextUtils.isEmpty(answer.getMessage()) ? getString(R.string.login_verify_phone_message) : answer.getMessage(),
                    getString(R.string.dialog_ok), (dialog, which) -> onLoginFailedDialogClick(this, error, dialog, which));
            return;
        }
        if (obj instanceof ApiErrorObj) {
            ApiErrorObj error = (ApiErrorObj) obj;
            // Status -2 gets its own dialog with a button handled by WifiConnectClickListener
            // instead of the plain error dialog.
            if (error.getStatus() == -2) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.no_internet)
                        .setMessage(error.getMessage())
                        .setPositiveButton(R.string.login_connect_wifi, new WifiConnectClickListener(this))
                        .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> dialog.dismiss())
                        .show();
                return;
            }
            DialogUtils.showDialogWithTitle(this, getString(R.string.dialog_title_error), error.getMessage(),
                    getString(R.string.dialog_ok), (dialog, which) -> onLoginFailedDialogClick(this, error, dialog, which));
        }
    }

    /** After a failed sign-in: an unverified phone gets an OTP, any other failure just closes. */
    public static void onLoginFailedDialogClick(LoginActivity activity, ApiErrorObj error, DialogInterface dialog,
                                                int which) {
        dialog.dismiss();
        // A null error, or any other code, clears the password field, while the account text
        // stays.
        if (error != null && error.getCode() == CODE_UNVERIFIED_PHONE) {
            activity.requestOtp();
        } else {
            activity.edtPassword.setText("");
        }
    }

    public static void onSendOtpFailedDialogClick(LoginActivity activity, AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /** The account is locked: the dialog only closes. */
    public static void onLockedDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void requestOtp() {
        // The subscription goes into viewModel.disposables, so the view model owns it rather than
        // this activity. AuthRepository already subscribes on the io scheduler and delivers on the
        // main thread. The subscribe, success and error steps go to FunctionConsumer instances
        // numbered 0, 1 and 2, and doFinally runs HideLoadingAction after either outcome. It sends
        // the account, password and phone kept from the last sign-in.
        viewModel.disposables.add(viewModel.getAuthRepository().requestOtp(account, password, phone)
                .doOnSubscribe(new FunctionConsumer(0, new OtpRequestCallback(viewModel, 0)))
                .doFinally(new HideLoadingAction(viewModel))
                .subscribe(new FunctionConsumer(1, new OtpRequestCallback(viewModel, 1)),
                        new FunctionConsumer(2, new SendOtpRequestErrorHandler(viewModel))));
    }

    /**
     * Only the two send states are handled. Any other state is ignored.
     */
    private void onOtpAction(RequestOtpActionState state) {
        if (state instanceof RequestOtpActionState.SendOtpSuccess) {
            Intent intent = new Intent(this, VerifyPhoneNumberActivity.class);
            intent.putExtra("KEY_ACCOUNTS", account);
            intent.putExtra("KEY_PASSWORD", password);
            intent.putExtra("KEY_PHONE", phone);
            // The refresh count from the success state travels with the stored account, password
            // and phone.
            intent.putExtra("KEY_NUM_REFRESH", ((RequestOtpActionState.SendOtpSuccess) state).getNumRefresh());
            startActivity(intent);
        } else if (state instanceof RequestOtpActionState.SendOtpFailed) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(((RequestOtpActionState.SendOtpFailed) state).getMessage())
                    .setPositiveButton(R.string.dialog_ok, null)
                    .create();
            dialog.show();
            // The listener is set after show, because getButton returns the button only once the
            // dialog is shown. It replaces the null listener given to the builder, and
            // onSendOtpFailedDialogClick dismisses the dialog itself.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener(v -> onSendOtpFailedDialogClick(this, dialog, v));
        }
    }

    /** Home when a mall is chosen, otherwise the mall picker, which then opens home itself. */
    private void goNextScreen() {
        // An empty or missing selected_mall value sends the user to the mall picker.
        String selectedMall = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", "");
        if (!TextUtils.isEmpty(selectedMall)) {
            Intent intent = new Intent(this, HomeActivity.class);
            // The flag is read back from preferences, where onLoginSuccess wrote it. doGuestMode
            // does not write it.
            intent.putExtra("is_login_social", SharedPreferencesUtil.getInstance().preferences.getBoolean("is_login_social", false));
            startActivity(intent);
            // finish removes this screen, so going back from home does not return here.
            finish();
        } else {
            // The picker lists the malls stored under "list_mall": fetch them first.
            DialogUtils.showProgress(this, true);
            // Both callbacks hide the progress shown just above.
            RetrofitClient.getRetrofit().create(IMallService.class).getAllMalls(7).enqueue(new MyCallback<MallApiObj>() {
                @Override
                public void onSuccess2(Call<MallApiObj> call, Response<MallApiObj> response) {
                    DialogUtils.showProgress(LoginActivity.this, false);
                    // An empty body, a missing list, or a finishing activity stops here with the
                    // progress hidden and no picker shown.
                    if (response.body() == null || response.body().listMalls == null || isFinishing()) return;
                    Type malls = new TypeToken<List<MallData>>() {
                    }.getType();
                    // The TypeToken keeps the generic type, so Gson writes each entry as a
                    // MallData.
                    SharedPreferencesUtil.getInstance().putString("list_mall", new Gson().toJson(response.body().listMalls.dataList, malls));
                    Select_Location_Fragment fragment = new Select_Location_Fragment();
                    fragment.show(getSupportFragmentManager(), Select_Location_Fragment.class.getSimpleName());
                }

                @Override
                public void onError(Call<MallApiObj> call, ApiObj error) {
                    DialogUtils.showProgress(LoginActivity.this, false);
                    showError(error.getMessage());
                }
            });
        }
    }

    @Override
    public void doGuestMode() {
        SharedPreferencesUtil.getInstance().putBoolean("LOGIN_AS_GUEST", true);
        // The stored access token is removed before moving on, so the guest session has no account
        // token.
        SharedPreferencesUtil.getInstance().remove("access_token");
        goNextScreen();
    }

    @Override
    public void createAccount() {
        CreateAccountActivity.startCreateAccountActivity(this);
    }
}
