/*
 * Runs the smart parking sign-up from start to finish on a new account. The test signs in, opens
 * the guide, and checks that the name is prefilled and that the terms page loads the parking
 * policy. It then picks one photo for each of the four documents, fills in the three numbers,
 * agrees to the terms and enters the passcode twice. Last, it compares the code on screen with the
 * QR code the server returns for that passcode and token. The test sets host and root before
 * either helper runs, because both helpers read them.
 */
package com.brivevex.app.ui.feature.tab_enter_info_parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.parking.ContainerSmartParkingFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Smart parking sign-up: from the guide of the home grid's smart parking the customer
 * fills the vehicle form (their profile prefilled, a photo of each document picked from the
 * gallery and read by the server), reads and agrees to the terms, sets a passcode twice, and gets
 * the QR code the server made for them.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartParkingRegisterTest {

    /**
     * Set from the opened parking page at the start of the test. pickPhoto and type read these
     * fields, so they must not run before both are assigned.
     */
    private FragmentActivity host;
    private View root;

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /** Taps the view, picks a photo in the image picker's gallery, and hands it back to the form. */
    private void pickPhoto(int viewId, File photo) throws Exception {
        VoucherJobs.click(root.findViewById(viewId));
        VoucherJobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery));
        // Tapping may start other activities for a result before the picker. The loop takes queued
        // entries until it reaches the ACTION_CHOOSER intent.
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        while (!Intent.ACTION_CHOOSER.equals(picker.intent.getAction())) {
            picker = shadowOf(host).getNextStartedActivityForResult();
        }
        // Answers the chooser with RESULT_OK and the photo file's Uri, as though the user had
        // picked it in the gallery.
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Waits until no further activity was started for a result and the photo source dialog has
        // closed. The ternary turns false into null, so await keeps polling until both hold.
        VoucherJobs.await(() -> shadowOf(host).getNextStartedActivityForResult() == null
                && !ShadowDialog.getLatestDialog().isShowing() ? true : null);
    }

    /**
     * Enables the field before setting its text, so the value goes in whether or not the form has
     * enabled the field yet.
     */
    private void type(int id, String text) {
        EditText field = root.findViewById(id);
        field.setEnabled(true);
        field.setText(text);
    }

    @Test
    public void theFormAndPasscodeMakeTheCustomersQrCode() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        String token = account.get("token").getAsString();
        ContainerSmartParkingFragment page = HomeJobs.openSmartParking(account.get("email").getAsString(), account.get("password").getAsString());
        host = page.requireActivity();
        root = page.requireView();
        // The guide view may not exist yet, so the test waits for it before tapping.
        VoucherJobs.await(() -> root.findViewById(R.id.tvGuide));
        VoucherJobs.click(root.findViewById(R.id.tvGuide));
        EditText name = VoucherJobs.await(() -> root.findViewById(R.id.edtName));
        // The form takes the name from the signed-in profile, so it must equal the account's
        // full_name.
        assertEquals(account.get("full_name").getAsString(), name.getText().toString());

        VoucherJobs.click(root.findViewById(R.id.tvTermsAndConditions));
        TermAndConditionsSmartParkingActivity terms = HomeJobs.keep(Robolectric.buildActivity(TermAndConditionsSmartParkingActivity.class,
                HomeJobs.started(host, TermAndConditionsSmartParkingActivity.class.getName()))).setup().get();
        // Only the start and end of the policy URL are checked; any path between them passes.
        String policy = shadowOf(terms.wvTernAndConditions).getLastLoadedUrl();
        assertTrue(policy, policy.startsWith("https://api.shopping-center.example/static/")
                && policy.endsWith("/lifestyle_parking_policy.html"));

        // Writes one 40 by 30 PNG to the cache directory and uses it for all four document photos.
        File photo = new File(host.getCacheDir(), "document.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickPhoto(R.id.viewFrontIDCard, photo);
        pickPhoto(R.id.viewBackIDCard, photo);
        pickPhoto(R.id.layoutPlateNumber, photo);
        pickPhoto(R.id.layoutRegistrationNumber, photo);
        type(R.id.edtIDCardNumber, "079200001234");
        type(R.id.edtPlateNumber, "51H-123.45");
        type(R.id.edtRegistrationNumber, "RC-778899");
        ((CheckBox) root.findViewById(R.id.cbAgree)).setChecked(true);
        VoucherJobs.click(root.findViewById(R.id.buttonSetPasscode));

        // the passcode, then the same again
        VoucherJobs.await(() -> root.findViewById(R.id.etFourCode) != null
                && root.findViewById(R.id.edtName) == null ? true : null);
        // Each round puts digit i of "1357" into field i, so etThirdCode gets "5". The first round
        // sets the passcode and the second confirms it.
        int[] fields = {R.id.etFirstCode, R.id.etSecondCode, R.id.etThirdCode, R.id.etFourCode};
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < fields.length; i++) {
                ((EditText) root.findViewById(fields[i])).setText(String.valueOf("1357".charAt(i)));
            }
            VoucherJobs.await(() -> true);
        }

        TextView code = VoucherJobs.await(() -> root.findViewById(R.id.tvCode));
        // Asks the server for this customer's QR code with the same passcode and token. The screen
        // must show exactly that string once its text is non-empty.
        String qr = VoucherJobs.call("POST", "api/lifestyles/get-customer-qr", "passcode=1357", token)
                .getAsJsonObject("data").get("qr_code").getAsString();
        assertEquals(qr, VoucherJobs.await(() -> code.getText().length() > 0 ? code.getText().toString() : null));
    }
}
