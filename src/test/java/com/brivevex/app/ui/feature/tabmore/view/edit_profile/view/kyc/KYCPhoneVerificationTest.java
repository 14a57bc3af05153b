package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.databinding.DialogInputPhoneNumberBinding;
import com.brivevex.app.databinding.FragmentEnterOtpCodeBinding;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabmore.view.ProfileFragment;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.EditProfileFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * KYC phone verification (job 12): from the profile form, an account not yet verified enters a
 * phone number, the server sends it an OTP, the KYC screen takes the code and the server makes it
 * the account's verified phone.
 */
@RunWith(RobolectricTestRunner.class)
public class KYCPhoneVerificationTest {
    /** Ends the calls its home screen left in flight, so their answers do not reach the next test. */
    @org.junit.After
    public void settle() throws Exception {
        com.brivevex.app.VoucherJobs.settle();
    }


    @Test
    public void phoneIsVerifiedWithTheSentCode() throws Exception {
        HomeActivity home = HomeJobs.openHome("kyc@shop.example", "Kyc@12345", 1);
        ProfileFragment profile = HomeJobs.openProfile(home);
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        EditProfileFragment form = HomeJobs.openEditProfile(profile);
        VoucherJobs.await(() -> "Kyc User".equals(((EditText) form.getView().findViewById(R.id.edFullName)).getText().toString()));
        VoucherJobs.click(form.getView().findViewById(R.id.tvStartKyc));
        DialogFragment phoneForm = VoucherJobs.await(() -> {
            Fragment f = form.getChildFragmentManager().findFragmentByTag("SurveyDialogFragment");
            return f != null && f.getView() != null ? (DialogFragment) f : null;
        });
        DialogInputPhoneNumberBinding phone = DataBindingUtil.getBinding(phoneForm.getView());
        phone.phoneEditText.setText("0903333333");
        VoucherJobs.click(phone.saveButton);
        Intent next = HomeJobs.started(home, KYCActivity.class.getName());

        KYCActivity kyc = Robolectric.buildActivity(KYCActivity.class, next).setup().get();
        Fragment otpScreen = VoucherJobs.await(() -> {
            Fragment f = kyc.getSupportFragmentManager().findFragmentByTag("OTP");
            return f != null && f.getView() != null ? f : null;
        });
        FragmentEnterOtpCodeBinding code = DataBindingUtil.getBinding(otpScreen.getView());
        String otp = VoucherJobs.otp(token);
        EditText[] boxes = {code.etFirstCode, code.etSecondCode, code.etThirdCode, code.etFourCode, code.etFifthCode, code.etSixthCode};
        for (int i = 0; i < 6; i++) boxes[i].setText(otp.substring(i, i + 1));
        VoucherJobs.click(code.btnConfirm);
        Dialog done = VoucherJobs.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && HomeJobs.texts(d.getWindow().getDecorView())
                    .contains(kyc.getString(R.string.title_phone_verification_successful)) ? d : null;
        });
        JsonObject saved = VoucherJobs.call("GET", "api/customers/details", null, token).getAsJsonObject("data").getAsJsonObject("profile");
        assertEquals("0903333333", saved.get("phone").getAsString());
        assertFalse(saved.get("phone_verified_at").getAsString().startsWith("2024"));
        done.dismiss();
    }
}
