/*
 * Drives the KYC flow end to end under Robolectric: it signs in, opens the profile edit form,
 * enters a phone number, builds the KYC activity the app started, types in the server's OTP and
 * waits for the success dialog. The second test goes on from that dialog to the register screen.
 * It feeds a generated QR picture and a grey picture through the gallery picker, then checks the
 * fields read from the card and the saved profile. verifyPhone sets the fields home, kyc and
 * token, which screen, pick, picture and savedProfile then read, so verifyPhone must run first in
 * each test.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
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
import com.brivevex.app.databinding.FragmentRegisterKycBinding;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.EditProfileFragment;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * KYC: from the profile form, an account not yet verified enters a phone number, the
 * server sends it an OTP, the KYC screen takes the code and the server makes it the account's
 * verified phone; then the register step reads the ID card's pictures and the server verifies it.
 */
@RunWith(RobolectricTestRunner.class)
public class KYCPhoneVerificationTest {
    /** Closes its home screen (the edit form with it) and ends the calls it left in flight. */
    @org.junit.After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /**
     * Set by verifyPhone; closeHome tears it down after each test.
     */
    private HomeActivity home;
    /**
     * Replaced in registerStepVerifiesTheCardRead by the KYC activity that the OK button starts,
     * so helpers then search that one.
     */
    private KYCActivity kyc;
    /**
     * Read from preferences right after sign-in; otp and savedProfile call the server with it.
     */
    private String token;

    /** From the profile form: the new phone and the code the server sent; gives the success notice. */
    private Dialog verifyPhone(String email, String password, String name, String phoneNumber) throws Exception {
        home = HomeJobs.openHome(email, password, 1);
        token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        EditProfileFragment form = HomeJobs.openEditProfile(HomeJobs.openProfile(home));
        // Waits until the form shows the account's full name before tapping start KYC.
        VoucherJobs.await(() -> name.equals(((EditText) form.getView().findViewById(R.id.edFullName)).getText().toString()));
        VoucherJobs.click(form.getView().findViewById(R.id.tvStartKyc));
        // The lambda yields null until the tagged fragment exists and has a view, so await keeps
        // polling.
        DialogFragment phoneForm = VoucherJobs.await(() -> {
            Fragment f = form.getChildFragmentManager().findFragmentByTag("SurveyDialogFragment");
            return f != null && f.getView() != null ? (DialogFragment) f : null;
        });
        DialogInputPhoneNumberBinding phone = DataBindingUtil.getBinding(phoneForm.getView());
        phone.phoneEditText.setText(phoneNumber);
        VoucherJobs.click(phone.saveButton);
        // Robolectric does not launch started activities, so the intent home started for
        // KYCActivity is built and set up by hand.
        kyc = HomeJobs.keep(Robolectric.buildActivity(KYCActivity.class, HomeJobs.started(home, KYCActivity.class.getName()))).setup().get();
        Fragment otpScreen = screen("OTP");
        FragmentEnterOtpCodeBinding code = DataBindingUtil.getBinding(otpScreen.getView());
        // The code is fetched from the server for this token, not read from the screen.
        String otp = VoucherJobs.otp(token);
        EditText[] boxes = {code.etFirstCode, code.etSecondCode, code.etThirdCode, code.etFourCode, code.etFifthCode, code.etSixthCode};
        // Each of the six boxes gets one character, so the OTP must have at least six characters.
        for (int i = 0; i < 6; i++) boxes[i].setText(otp.substring(i, i + 1));
        VoucherJobs.click(code.btnConfirm);
        return dialog(kyc.getString(R.string.title_phone_verification_successful));
    }

    private Fragment screen(String tag) throws Exception {
        return VoucherJobs.await(() -> {
            Fragment f = kyc.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null ? f : null;
        });
    }

    /**
     * Matches only the latest dialog, and only while it is showing and some text in its view
     * contains the title.
     */
    private static Dialog dialog(String title) throws Exception {
        return VoucherJobs.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && HomeJobs.texts(d.getWindow().getDecorView()).contains(title) ? d : null;
        });
    }

    private JsonObject savedProfile() throws Exception {
        // Returns data.profile from the customer details call, which holds the fields the tests
        // assert.
        return VoucherJobs.call("GET", "api/customers/details", null, token).getAsJsonObject("data").getAsJsonObject("profile");
    }

    @Test
    public void phoneIsVerifiedWithTheSentCode() throws Exception {
        Dialog done = verifyPhone("kyc@shop.example", "Kyc@12345", "Kyc User", "0903333333");
        JsonObject saved = savedProfile();
        assertEquals("0903333333", saved.get("phone").getAsString());
        assertFalse(saved.get("phone_verified_at").getAsString().startsWith("2024"));
        done.dismiss();
    }

    /** Taps the side, picks the picture in the gallery and hands it back to the register screen. */
    private void pick(android.view.View side, File picture) {
        VoucherJobs.click(side);
        VoucherJobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery));
        // Pulls, in order, the activities started for a result after the gallery tap.
        ShadowActivity.IntentForResult picker = shadowOf(kyc).getNextStartedActivityForResult();
        while (!Intent.ACTION_CHOOSER.equals(picker.intent.getAction())) picker = shadowOf(kyc).getNextStartedActivityForResult();
        // Returns the picture's file URI as the picker's OK result.
        shadowOf(kyc).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** A picture of a card: the QR code of a chip ID card holding text, or a plain grey one. */
    private File picture(String name, String text) throws Exception {
        int[] pixels = new int[400 * 400];
        // A null text skips encoding and gives an all-grey card with no QR.
        BitMatrix qr = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        // The flat index i maps to column i % 400 and row i / 400, so i = 401 reads module (1, 1),
        // which is black when the QR sets it and white otherwise.
        for (int i = 0; i < pixels.length; i++) pixels[i] = qr == null ? Color.GRAY : qr.get(i % 400, i / 400) ? Color.BLACK : Color.WHITE;
        // The PNG is written to the KYC activity's cache dir, so kyc must already be set.
        File file = new File(kyc.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, 400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void registerStepVerifiesTheCardRead() throws Exception {
        // OK on the success dialog starts the register activity.
        VoucherJobs.click(verifyPhone("ekyc@shop.example", "Ekyc@1234", "Ekyc User", "0903030303").findViewById(R.id.buttonOK));
        kyc = HomeJobs.keep(Robolectric.buildActivity(KYCActivity.class, HomeJobs.started(kyc, KYCActivity.class.getName()))).setup().get();
        FragmentRegisterKycBinding register = DataBindingUtil.getBinding(screen("kyc").getView());
        assertEquals("0903030303", register.tvPhone.getText().toString());

        // The front picture's QR carries pipe-separated card fields, and the register screen fills
        // the ID, name, birth date and address from them.
        pick(register.frontImg, picture("front.png", "079087004321|187004321|Ekyc User|04041987|Nam|90 Kyc Street, Ha Noi|01012021"));
        VoucherJobs.await(() -> "079087004321".equals(register.edtCCCD.getText().toString()));
        assertEquals("Ekyc User", register.tvName.getText().toString());
        // The birth date is shown reformatted with slashes.
        assertEquals("04/04/1987", register.tvBirth.getText().toString());
        assertEquals("90 Kyc Street, Ha Noi", register.tvAddress.getText().toString());
        pick(register.backImg, picture("back.png", null));
        // Confirm only becomes enabled once both sides have a picture.
        VoucherJobs.await(() -> register.confirmBtn.isEnabled());
        VoucherJobs.click(register.confirmBtn);
        dialog(kyc.getString(R.string.kyc_complete));
        JsonObject saved = savedProfile();
        assertEquals("079087004321", saved.get("identification_number").getAsString());
        // After the card is verified, the server stores the ID number and reports level 2.
        assertEquals(2, saved.get("level").getAsInt());
    }
}
