/*
 * Signs each test in on its own account at mall position 1 through open(), reaches a profile row
 * with tap() or a direct click, and checks both the screen and the server's record through direct
 * API calls. tap() returns the child fragment the profile shows in its container once that
 * fragment has a view, so tests can read its widgets straight away. Flows that end in a restart or
 * on the login screen are checked through the intents home recorded. The language test also
 * rebuilds the restarted home itself.
 */
package com.brivevex.app.ui.feature.tabmore.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabmore.change_pass.view.ChangePasswordFragment;
import com.brivevex.app.ui.feature.tabmore.view.change_language.ChangeLanguageFragment;
import com.brivevex.app.ui.feature.tabmore.view.gift_code.GiftCodeFragment;
import com.brivevex.app.ui.feature.tabmore.view.term_and_conditions.FragmentTermAndConditions;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account jobs of the profile tab (13-20), each on an account of its own: change language,
 * change password, log out, delete the account, favourite stores, gift code, terms and conditions
 * and the mall's hotline.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest {
    /** Closes its home screen and ends the calls it left in flight, so neither reaches the next test. */
    @org.junit.After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /**
     * Set by open() and read by tap() and the tests; each test calls open() before using them.
     */
    private HomeActivity home;
    private ProfileFragment profile;

    private void open(String email, String password) throws Exception {
        home = HomeJobs.openHome(email, password, 1);
        profile = HomeJobs.openProfile(home);
    }

    /**
     * Clicks the profile row, then polls the profile's child fragment container. It yields null
     * until the fragment is of the wanted class and has a view, so the wait ends only once the
     * screen is usable.
     */
    private <F extends Fragment> F tap(int row, Class<F> screen) throws Exception {
        VoucherJobs.click(profile.getView().findViewById(row));
        return VoucherJobs.await(() -> {
            Fragment f = profile.getChildFragmentManager().findFragmentById(R.id.flContainerProfile);
            return screen.isInstance(f) && f.getView() != null ? screen.cast(f) : null;
        });
    }

    /**
     * The saved access token, which is null once logout or account deletion has cleared it.
     */
    private static String token() {
        return SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
    }

    @Test
    public void changeLanguageIsSavedOnServer() throws Exception {
        open("lang@shop.example", "Lang@1234");
        String token = token();
        // The first tab reads in English before the change, so the later Vietnamese label proves
        // the switch.
        assertEquals("Home", ((TabLayout) home.findViewById(R.id.spaceTabLayout)).getTabAt(0).getText().toString());
        ChangeLanguageFragment screen = tap(R.id.rlChangeLanguage, ChangeLanguageFragment.class);
        View save = screen.getView().findViewById(R.id.btnSave);
        // Save is disabled before any language row is tapped and enabled after the Vietnamese one.
        assertFalse(save.isEnabled());
        VoucherJobs.click(screen.getView().findViewById(R.id.rlViLanguage));
        assertTrue(save.isEnabled());
        // Kept so the finally block can put the default locale back for later tests.
        Locale deviceLocale = Locale.getDefault();
        // Once the server has the language, the app restarts home on a new task and ends its
        // process (System.exit): the test keeps its JVM and sees the exit.
        HomeJobs.trapExit();
        try {
            // An await whose supplier always returns null can end only by throwing, and the
            // trapped exit arrives as a RuntimeException. The AssertionError below is an Error, so
            // it escapes the catch if the app never exits.
            VoucherJobs.click(save);
            VoucherJobs.await(() -> null);
            throw new AssertionError("the app did not restart");
        } catch (RuntimeException exit) {
            // Walks the cause chain down to the SecurityException that the trapped exit raised.
            Throwable t = exit;
            while (!(t instanceof SecurityException)) t = t.getCause();
        } finally {
            System.setSecurityManager(null);
        }
        // Both keys are joined so one assertion checks them: "vi" and "vi" give "vivi", while a
        // missing key would show up as "null" inside the string.
        String saved = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null)
                + SharedPreferencesUtil.getInstance().preferences.getString("language_key", null);
        String homeTab;
        try {
            // The restarted home shows its labels in Vietnamese.
            HomeActivity again = HomeJobs.keep(Robolectric.buildActivity(HomeActivity.class, HomeJobs.started(home, HomeActivity.class.getName()))).setup().get();
            TabLayout tabs = again.findViewById(R.id.spaceTabLayout);
            // The label is read only after all five tabs exist.
            VoucherJobs.await(() -> tabs.getTabCount() == 5);
            homeTab = tabs.getTabAt(0).getText().toString();
        } finally {
            // Later tests in this JVM start in the device language again, as a fresh install does.
            SharedPreferencesUtil.getInstance().preferences.edit().remove("lang_code").remove("language_key").commit();
            SharedPreferencesUtil.saveString(com.brivevex.app.common.view.LocaleManager.getInstance().context, "CURRENT_LANGUAGE", "");
            Locale.setDefault(deviceLocale);
        }
        assertEquals("vivi", saved);
        assertEquals("Trang chủ", homeTab);
        // The language must also be on the server's profile, not only on the device.
        assertEquals("vi", VoucherJobs.call("GET", "api/customers/details", null, token)
                .getAsJsonObject("data").getAsJsonObject("profile").get("lang").getAsString());
    }

    @Test
    public void changePasswordChecksCurrentOneThenSignsOut() throws Exception {
        open("pass@shop.example", "Pass@1234");
        ChangePasswordFragment screen = tap(R.id.rlChangePass, ChangePasswordFragment.class);
        View v = screen.getView();
        ((EditText) v.findViewById(R.id.etPassword)).setText("Wrong@1234");
        ((EditText) v.findViewById(R.id.etNewPassword)).setText("Fresh@5678");
        ((EditText) v.findViewById(R.id.etConfirmPassword)).setText("Fresh@5678");
        VoucherJobs.click(v.findViewById(R.id.btChangePass));
        // A wrong current password is refused with this message, and the dialog is dismissed
        // before the retry with the right one.
        VoucherJobs.dialogSaying("The current password is incorrect.").dismiss();

        ((EditText) v.findViewById(R.id.etPassword)).setText("Pass@1234");
        VoucherJobs.click(v.findViewById(R.id.btChangePass));
        Dialog done = VoucherJobs.dialogSaying(home.getString(R.string.s2000_change_password_success_title));
        // Signing in through the API with the new password proves the server changed it before the
        // done button is tapped.
        assertNotNull(VoucherJobs.login("pass@shop.example", "Fresh@5678").get("access_token"));
        // The done dialog's button leads to the login screen.
        VoucherJobs.click(done.findViewById(R.id.bt_dialog_wifi));
        assertNotNull(HomeJobs.started(home, LoginActivity.class.getName()));
    }

    @Test
    public void logOutEndsSessionOnServer() throws Exception {
        open("demo@shop.example", "Demo@1234");
        String token = token();
        VoucherJobs.click(profile.getView().findViewById(R.id.rlLogout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog's texts come joined with a newline after each one: the question, then Yes,
        // then No.
        assertEquals(home.getString(R.string.dialog_logout_question) + "\nYes\nNo\n", HomeJobs.texts(confirm.getWindow().getDecorView()));
        VoucherJobs.click(confirm.findViewById(R.id.btnDeletaAll));
        assertNotNull(HomeJobs.started(home, LoginActivity.class.getName()));
        // Logout clears the stored token.
        assertEquals(null, token());
        // The token taken before logout is now refused by the server with code 401.
        assertEquals(401, VoucherJobs.call("GET", "api/customers/details", null, token).get("code").getAsInt());
    }

    @Test
    public void deleteAccountRemovesItOnServer() throws Exception {
        open("leave@shop.example", "Leave@1234");
        VoucherJobs.click(profile.getView().findViewById(R.id.rlRemoveAcount));
        // Only the start is compared, so the dialog may hold more text after its two buttons.
        assertTrue(HomeJobs.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).startsWith(home.getString(R.string.dialog_remove_account_question) + "\nOK\nCancel\n"));
        VoucherJobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        assertNotNull(HomeJobs.started(home, LoginActivity.class.getName()));
        assertEquals(null, token());
        // Signing in again with the deleted account's own credentials now gets this refusal.
        assertEquals("This account does not exist.", VoucherJobs.call("POST", "api/login",
                "{\"email\":\"leave@shop.example\",\"password\":\"Leave@1234\"}", null).get("message").getAsString());
    }

    @Test
    public void favouriteStoresListAndUnlike() throws Exception {
        // Store 12 is made a favourite through the API before the app opens, so the grid must show
        // exactly one store.
        String before = VoucherJobs.login("fav@shop.example", "Fav@1234").get("access_token").getAsString();
        VoucherJobs.call("PUT", "api/customers/stores/12", "", before);
        open("fav@shop.example", "Fav@1234");
        VoucherJobs.click(profile.getView().findViewById(R.id.tvFavouriteStores));
        RecyclerView grid = profile.getView().findViewById(R.id.rvFavouriteStores);
        VoucherJobs.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        View item = VoucherJobs.await(() -> {
            // Each poll idles the main looper for 50 ms so the grid can lay out its first child; a
            // null child keeps the wait going.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return grid.getChildAt(0);
        });
        assertEquals("Red Shoes", ((TextView) item.findViewById(R.id.tvStoreNameItem)).getText().toString());

        // Tapping the filled heart removes the store, so the grid empties and the server's
        // favourites for mall 2 drop to none.
        VoucherJobs.click(item.findViewById(R.id.imgFavouriteStoreLiked));
        VoucherJobs.await(() -> grid.getAdapter().getItemCount() == 0);
        assertEquals(0, VoucherJobs.call("GET", "api/malls/2/store", null, before)
                .getAsJsonObject("data").getAsJsonArray("favourites").size());
    }

    /**
     * Native graphics give bitmaps real pixels, which the QR decoder needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void giftCodeShowsItsQrCode() throws Exception {
        open("gift@shop.example", "Gift@1234");
        assertEquals(View.VISIBLE, profile.getView().findViewById(R.id.rlGiftCode).getVisibility());
        GiftCodeFragment screen = tap(R.id.rlGiftCode, GiftCodeFragment.class);
        assertTrue(((TextView) screen.getView().findViewById(R.id.tvUsingMessage)).getText().toString().contains("Riverside Mall"));
        // A scanner reads the account's gift code; the app's launcher icon sits in its middle.
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.getView().findViewById(R.id.ivGiftCode)).getDrawable()).getBitmap();
        int w = qr.getWidth(), h = qr.getHeight();
        // Copies all w*h ARGB pixels row by row, with stride w, for ZXing's luminance source.
        int[] pixels = new int[w * h];
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        assertEquals("GIFT-2500", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels)))).getText());
        Bitmap icon = BitmapFactory.decodeResource(home.getResources(), R.drawable.icon_launcher);
        // Comparing the two centre pixels is the whole check for the icon.
        assertEquals(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2), qr.getPixel(w / 2, h / 2));

        // Accounts without a gift code have no such row.
        open("friend@shop.example", "Friend@1234");
        // The profile field now points at the second account opened just above.
        assertEquals(View.GONE, profile.getView().findViewById(R.id.rlGiftCode).getVisibility());
    }

    @Test
    public void termsAndConditionsLoadThePolicy() throws Exception {
        open("friend@shop.example", "Friend@1234");
        FragmentTermAndConditions screen = tap(R.id.rlTermAndConditions, FragmentTermAndConditions.class);
        WebView page = screen.getView().findViewById(R.id.wvTernAndConditions);
        // The web view must have loaded exactly the policy address held in the string resource.
        assertEquals(home.getString(R.string.register_normal_member_policy), shadowOf(page).getLastLoadedUrl());
        HttpURLConnection served = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        // Opens that address over the network; the page must answer with HTTP 200.
        assertEquals(200, served.getResponseCode());
    }

    @Test
    public void hotlineDialsTheMallPhone() throws Exception {
        open("friend@shop.example", "Friend@1234");
        VoucherJobs.click(profile.getView().findViewById(R.id.rlConnectWithUs));
        Intent dial = HomeJobs.started(home, Intent.ACTION_DIAL);
        // The dial intent carries the mall's own hotline number as a tel URI.
        assertEquals("tel:0240000002", dial.getData().toString());
    }
}
