/*
 * Opens the edit form from the profile tab in each test, edits it, and then reads the customer
 * record from the server to check what the app sent. openForm waits for the expected name, then
 * lets the main looper and background answers settle, because the form fills a second time when
 * the refreshed record arrives. The photo and ID-card flows never run real pickers. Their started
 * intents are read from the home or scan shadow and answered with receiveResult, using a picture
 * written to the cache. The ID-card test builds the scan activity itself and passes its result
 * back to home.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.databinding.FragmentScanPersonalIdBinding;
import com.brivevex.app.ui.feature.s0200_create_account.scan_personal.ScanPersonalIdActivity;
import com.brivevex.app.ui.feature.s0200_create_account.scan_personal.ScanPersonalIdFragment;
import com.brivevex.app.ui.feature.s0200_create_account.scan_personal.ScanPersonalIdViewModel;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.google.gson.JsonObject;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Editing the profile: the form opened from the profile tab shows the account's details;
 * the edited name and address are saved on the server, the success notice shows and the profile
 * tab shows the new name.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    /**
     * Set by openForm for the tests that use it; the photo test opens its own local home instead,
     * which hides this field.
     */
    private HomeActivity home;

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /** The profile tab's edit form once it shows the account and the refreshed customer record. */
    private EditProfileFragment openForm(String email, String password, String name) throws Exception {
        home = HomeJobs.openHome(email, password, 1);
        EditProfileFragment form = HomeJobs.openEditProfile(HomeJobs.openProfile(home));
        EditText field = form.getView().findViewById(R.id.edFullName);
        // The wait ends once the name field shows the account's name, so loading has reached the
        // form.
        VoucherJobs.await(() -> name.equals(field.getText().toString()));
        assertEquals(name, field.getText().toString());
        // The form fills again when the refreshed customer record arrives; edit after that.
        for (int i = 0; i < 20; i++) {
            // Each of the twenty rounds runs queued main-thread work and then sleeps 50 ms, giving
            // background answers about a second of real time to land.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return form;
    }

    @Test
    public void editedNameAndAddressAreSaved() throws Exception {
        EditProfileFragment form = openForm("edit@shop.example", "Edit@1234", "Edit User");
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        View v = form.getView();
        ((EditText) v.findViewById(R.id.edFullName)).setText("Edited Person");
        ((EditText) v.findViewById(R.id.edAddress)).setText("71 Changed Street");
        VoucherJobs.click(v.findViewById(R.id.btnSave));
        // Polls the latest dialog until it is showing and holds the success text; null keeps the
        // wait going.
        Dialog done = VoucherJobs.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && HomeJobs.texts(d.getWindow().getDecorView()).contains(home.getString(R.string.edtprf_success)) ? d : null;
        });
        JsonObject saved = VoucherJobs.call("GET", "api/customers/details", null, token).getAsJsonObject("data").getAsJsonObject("profile");
        assertEquals("Edited Person", saved.get("full_name").getAsString());
        assertEquals("71 Changed Street", saved.get("address").getAsString());
        // The email must be unchanged by the save.
        assertEquals("edit@shop.example", saved.get("email").getAsString());
        done.dismiss();
    }

    /** The server refuses an empty name; the form shows its message under the name field. */
    @Test
    public void emptyNameShowsTheServersFieldError() throws Exception {
        EditProfileFragment form = openForm("friend@shop.example", "Friend@1234", "Friend User");
        ((EditText) form.getView().findViewById(R.id.edFullName)).setText("");
        VoucherJobs.click(form.getView().findViewById(R.id.btnSave));
        TextView error = form.getView().findViewById(R.id.tvErrorFullName);
        // The error text arrives with the server's answer, so it is awaited before visibility is
        // checked.
        VoucherJobs.await(() -> error.getText().length() > 0);
        assertTrue(error.isShown());
        assertEquals("The full name field is required.", error.getText().toString());
    }

    /**
     * A picture picked on the profile goes to the cropper; the cropped picture (here the picked one,
     * uncut) becomes the account's photo: the profile then carries its address, which serves it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the profile shows the cropped picture through ImageDecoder, which only native graphics decode
    public void aPickedPhotoBecomesTheProfilesPicture() throws Exception {
        // A fresh account is used, so no photo saved by an earlier test can answer the poll below.
        JsonObject account = VoucherJobs.newAccount();
        HomeActivity home = HomeJobs.openHome(account.get("email").getAsString(), account.get("password").getAsString(), 0);
        pick(home, HomeJobs.openProfile(home).requireView().findViewById(R.id.ivProfileUserAvatar));
        // Skips recorded starts until the crop screen, passing over intents with no component and
        // any other screen; null keeps the wait going.
        ShadowActivity.IntentForResult crop = VoucherJobs.await(() -> {
            ShadowActivity.IntentForResult next = shadowOf(home).getNextStartedActivityForResult();
            while (next != null && (next.intent.getComponent() == null || !CropImageActivity.class.getName().equals(next.intent.getComponent().getClassName()))) {
                next = shadowOf(home).getNextStartedActivityForResult();
            }
            return next;
        });
        File picture = new File(home.getCacheDir(), "card.png");
        // Answers the crop with the picked file as its result. The rects from 0,0 to 60,40 cover
        // the whole 60 by 40 picture that pick() wrote, so nothing is cut.
        shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(Uri.fromFile(picture), Uri.fromFile(picture), null, new float[8], new Rect(0, 0, 60, 40), 0, new Rect(0, 0, 60, 40), 1)));

        String token = account.get("token").getAsString();
        // Polls the server profile until it carries an avatar address; the call's checked
        // exceptions are wrapped because the lambda cannot throw them.
        String url = VoucherJobs.await(() -> {
            try {
                JsonObject profile = VoucherJobs.call("GET", "api/customers/details", null, token).getAsJsonObject("data").getAsJsonObject("profile");
                return profile.has("avatar") ? profile.get("avatar").getAsString() : null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // The profile keeps the address the answer carries (and shows the picture from it).
        VoucherJobs.await(() -> url.equals(SharedPreferencesUtil.getInstance().preferences.getString("avatar", null)));
        try (java.io.InputStream served = new java.net.URL(url).openStream()) {
            // The bytes served at that address must equal the picture written to the cache.
            assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(picture.toPath()), served.readAllBytes()));
        }
    }

    /** Taps the side, picks a picture in the gallery and hands it back to the scan screen. */
    private static void pick(Activity screen, View side) throws Exception {
        // Writes a blank 60 by 40 ARGB PNG to the cache; PNG is lossless, so the quality value of
        // 100 has no effect.
        File picture = new File(screen.getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        VoucherJobs.click(side);
        // The picture dialog's gallery option starts the picker.
        VoucherJobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery));
        // Recorded starts are taken in order and skipped until the chooser intent.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        while (!Intent.ACTION_CHOOSER.equals(picker.intent.getAction())) picker = shadowOf(screen).getNextStartedActivityForResult();
        // Answers the chooser with the file's URI as the picked picture.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /**
     * A WAON member's new ID number goes through the ID scan screen: the server checks the form,
     * the member gives both sides of the card, and the request goes with them; the form closes.
     */
    @Test
    public void waonMembersNewIdNumberIsSentWithTheScannedCard() throws Exception {
        EditProfileFragment form = openForm("waon@shop.example", "Waon@1234", "Waon User");
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        ((EditText) form.getView().findViewById(R.id.edtIdentityCard)).setText("079090000011");
        // With a new ID number typed in, the save opens the ID scan screen.
        VoucherJobs.click(form.getView().findViewById(R.id.btnSave));
        // Home's notification permission request comes first; the scan screen opens after it.
        ShadowActivity.IntentForResult opened = VoucherJobs.await(() -> {
            ShadowActivity.IntentForResult x = shadowOf(home).getNextStartedActivityForResult();
            return x != null && x.intent.getComponent() != null
                    && ScanPersonalIdActivity.class.getName().equals(x.intent.getComponent().getClassName()) ? x : null;
        });

        // Built from the recorded intent, since Robolectric only records the start.
        ScanPersonalIdActivity scan = HomeJobs.keep(Robolectric.buildActivity(ScanPersonalIdActivity.class, opened.intent)).setup().get();
        ScanPersonalIdFragment screen = VoucherJobs.await(() -> {
            // The fragment is found by its tag and returned only once its view exists, so the
            // binding below can be read.
            Fragment f = scan.getSupportFragmentManager().findFragmentByTag("scan_personal_id");
            return f != null && f.getView() != null ? (ScanPersonalIdFragment) f : null;
        });
        // The data binding gives the card's front and back containers and the confirm button.
        FragmentScanPersonalIdBinding card = DataBindingUtil.getBinding(screen.getView());
        pick(scan, card.llFontContainer);
        // The back side is picked only after the view model reports the front upload done.
        VoucherJobs.await(() -> screen.getViewModel().getState().getValue() instanceof ScanPersonalIdViewModel.ScanPersonalState.UploadFileSuccess);
        pick(scan, card.llBackContainer);
        // Confirm is clicked only once it is enabled after the back side.
        VoucherJobs.await(() -> card.tvConfirm.isEnabled());
        VoucherJobs.click(card.tvConfirm);
        Dialog notice = VoucherJobs.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && HomeJobs.texts(d.getWindow().getDecorView())
                    .contains(scan.getString(R.string.your_request_to_update_your_information)) ? d : null;
        });
        // The server's membership form record holds the request that went with the card.
        JsonObject request = VoucherJobs.call("GET", "api/customers/details", null, token).getAsJsonObject("data")
                .getAsJsonObject("profile").getAsJsonObject("customer_waon").getAsJsonObject("form");
        assertEquals("079090000011", request.get("identification_number").getAsString());
        assertTrue(request.get("document_front").getAsString().endsWith(".jpg"));
        assertTrue(request.get("document_back").getAsString().endsWith(".jpg"));
        // Both card sides count as files, hence 2.
        assertEquals(2, request.get("files").getAsInt());

        VoucherJobs.click(notice.findViewById(R.id.buttonOK));
        // Tapping OK on the notice finishes the scan screen with result code 2.
        assertEquals(2, shadowOf(scan).getResultCode());
        // The result is handed to home by hand, as if the scan activity had returned. The form
        // closes once home acts on it, and the wait ends when its view is gone.
        shadowOf(home).receiveResult(opened.intent, 2, shadowOf(scan).getResultIntent());
        VoucherJobs.await(() -> form.getView() == null);
    }
}
