/*
 * Confirms that a reset request was sent. It shows the phone number, or the email when there is no
 * phone, and highlights those values inside the server message. The data arrives through static
 * fields that startForgotPwPasswordActivity sets just before starting the activity, and onCreate
 * reads them, so the screen has to be opened through that method. From here the user either
 * returns to a fresh login task carrying the same contact value, or enters guest mode, whose
 * dialog calls back into createAccount or doGuestMode.
 */
package com.brivevex.app.ui.feature.s0102_forgot_password;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.s0101_login.view.LoginGuestDialog;
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountActivity;
import com.brivevex.app.ui.feature.screen_select_location.Select_Location_Fragment;

public class ForgotPwSuccessActivity extends BaseActivity implements LoginGuestDialog.IGuestModeAction{
    Button mBtBack;
    TextView mTvGuest;
    TextView tvEmailOrPhone, tvGuideContent;
    /**
     * These fields are shared by all instances. startForgotPwPasswordActivity fills them, and
     * onCreate and the back listener read them.
     */
    static String mPhone = "";
    static String mEmail = "";
    static String mMessage = "";
    private final DialogInterface.OnClickListener mDialogListener = (dialog, which) -> {
        dialog.dismiss();
        ForgotPwSuccessActivity.this.finish();
    };

    private final View.OnClickListener mBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            // The phone takes priority over the email when it is non-empty, matching what onCreate
            // displays.
            String emailOrPhone = (mPhone != null && !mPhone.isEmpty()) ? mPhone : mEmail;
            intent.putExtra(CreateAccountActivity.EMAIL_REGISTER_SUCCESS , emailOrPhone);
            intent.setClass(ForgotPwSuccessActivity.this, LoginActivity.class);
            // NEW_TASK combined with CLEAR_TASK removes every activity in the task, so login
            // becomes the only screen and back cannot reach this one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    };

    /**
     * Switches to guest mode and shows the guest login dialog.
     */
    private final View.OnClickListener mGuestListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SharedPreferencesUtil.getInstance().setUserObj(null);
            SharedPreferencesUtil.getInstance().putBoolean("LOGIN_AS_GUEST", true);
            LoginGuestDialog dialog = new LoginGuestDialog(ForgotPwSuccessActivity.this);
            // The dialog receives this activity so that it can call createAccount or doGuestMode,
            // after guest state has been stored.
            dialog.activity = ForgotPwSuccessActivity.this;
            dialog.show();
        }
    };

    /**
     * Sets the static fields first, because onCreate of the new instance reads them instead of
     * Intent extras.
     */
    public static void startForgotPwPasswordActivity(Context context, String email, String phone, String message) {
        mEmail = email;
        mPhone = phone;
        mMessage = message;
        context.startActivity(new Intent(context, ForgotPwSuccessActivity.class));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_s0102_forgot_password_success;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvEmailOrPhone = findViewById(R.id.tvEmailOrPhone);
        tvGuideContent = findViewById(R.id.tvNormal2);
        mBtBack =  findViewById(R.id.btBackLogin);
        mTvGuest = findViewById(R.id.tvGuest);

        showHideButtonBack(true);
        setTitle(R.string.s0102_forgot_password_title);
        showHideButtonNotification(false);
        showHideButtonSearch(false);

        mBtBack.setOnClickListener(mBackListener);
        mTvGuest.setOnClickListener(mGuestListener);
        // Underlines whatever text the layout gave the guest view at this point in onCreate.
        textLink(mTvGuest);
        if (mPhone != null && !mPhone.isEmpty()) {
            tvEmailOrPhone.setText(mPhone);
        }
        else {
            tvEmailOrPhone.setText(mEmail);
        }

        // The guide text keeps its layout value unless a non-empty message arrived.
        if (mMessage != null && !mMessage.isEmpty()) {
            SpannableString spannableString = new SpannableString(mMessage);
            if (mPhone != null && !mPhone.isEmpty()) {
                // indexOf finds only the first occurrence, and the span runs from that start to
                // start plus length. For example, a phone at index 10 with 10 characters colors
                // indices 10 to 19. A value not found in the message adds no span.
                int startIndexOfLink = mMessage.indexOf(mPhone);
                if (startIndexOfLink != -1) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#007AFF")), startIndexOfLink, startIndexOfLink + mPhone.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
                }

            }
            if (mEmail != null && !mEmail.isEmpty()) {
                int startIndexOfLink = mMessage.indexOf(mEmail);
                if (startIndexOfLink != -1) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#007AFF")), startIndexOfLink, startIndexOfLink + mEmail.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
                }

            }
            tvGuideContent.setText(spannableString);
        }


    }

    /**
     * Underlines the whole text of the given view.
     */
    private void textLink(TextView textView) {
        String text = textView.getText().toString();
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new UnderlineSpan(), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Guest dialog callback that opens account creation and closes this screen.
     */
    @Override
    public void createAccount() {
        CreateAccountActivity.startCreateAccountActivity(this);
        this.finish();
    }

    @Override
    public void doGuestMode() {
        // Guest mode continues by showing the location picker as a dialog fragment over this
        // activity.
        Select_Location_Fragment fragment = new Select_Location_Fragment();
        fragment.show(getSupportFragmentManager(), "TAG");
    }
}
