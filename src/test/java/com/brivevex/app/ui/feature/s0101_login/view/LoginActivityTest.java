/*
 * Each case starts from cleared preferences and a freshly built LoginActivity, then idles the main
 * looper one second so the first tap is not dropped. Cases fill the fields, tap through the screen
 * and then wait on what follows: the saved token, the mall choice, the next started activity, or a
 * showing dialog whose text carries the server's message. Results are read back from the app's
 * shared preferences by key.
 */
package com.brivevex.app.ui.feature.s0101_login.view;

import static com.brivevex.app.HomeJobs.texts;
import static com.brivevex.app.HomeJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.screen_select_location.Select_Location_Fragment;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import standin.StandIn;

/**
 * Signing in with e-mail and password and choosing the mall against the stand-in:
 * the account's token is kept, the mall picker lists the server's malls, the chosen one is saved
 * on the server and home opens; a wrong password shows the server's message and keeps no token.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Rebuilt in setUp for every case.
     */
    private LoginActivity login;

    @Before
    public void setUp() {
        // The server must be running before the screen can send its sign-in call.
        StandIn.ensureStarted();
        // commit writes synchronously, so the preferences are empty before the activity is built
        // and reads them.
        SharedPreferencesUtil.getInstance().preferences.edit().clear().commit();
        login = HomeJobs.keep(Robolectric.buildActivity(LoginActivity.class)).setup().get();
        // The screen ignores taps within 500 ms of the last one, counted from the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void signInThenChooseMallOpensHome() throws Exception {
        signIn("demo@shop.example", "Demo@1234");
        // Waiting for the token makes sure sign-in has finished before the mall picker is used.
        waitFor(() -> SharedPreferencesUtil.getInstance().preferences.getString("access_token", null));

        // Picks the second mall in the list, index 1.
        HomeJobs.pickMall(login.getSupportFragmentManager(), Select_Location_Fragment.class.getSimpleName(), 1);

        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Picking index 1 above must save the mall whose JSON holds "id":2, and the saved mall
        // detail must contain the toolkits field.
        assertTrue(SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", "").contains("\"id\":2"));
        assertTrue(SharedPreferencesUtil.getInstance().preferences.getString("mall_detail", "").contains("toolkits"));
    }

    @Test
    public void guestPicksMallAndGoesHomeWithoutAccount() throws Exception {
        // Guest entry first asks for confirmation in a dialog.
        VoucherJobs.click(login.findViewById(R.id.tvGuest));
        Dialog confirm = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The confirm dialog is told apart from other dialogs by its btnDeletaAll button.
            return d != null && d.isShowing() && d.findViewById(R.id.btnDeletaAll) != null ? d : null;
        });
        VoucherJobs.click(confirm.findViewById(R.id.btnDeletaAll));
        // Checked right after the click, so the confirm tap must set the guest flag without
        // waiting on any server call.
        assertTrue(SharedPreferencesUtil.getInstance().preferences.getBoolean("LOGIN_AS_GUEST", false));
        // A guest session keeps no account token.
        assertNull(SharedPreferencesUtil.getInstance().preferences.getString("access_token", null));

        HomeJobs.pickMall(login.getSupportFragmentManager(), Select_Location_Fragment.class.getSimpleName(), 1);
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        // Same account as the success case, so only the password is wrong.
        signIn("demo@shop.example", "not-the-password");
        Dialog dialog = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Looks for the server's message among the texts of the dialog's views.
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains("The password is incorrect.") ? d : null;
        });
        assertTrue(dialog.isShowing());
        // Checked once the error dialog shows, after the failed call has returned.
        assertNull(SharedPreferencesUtil.getInstance().preferences.getString("access_token", null));
        // No activity was started, so the user stays on the login screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    /**
     * Only fills the fields and taps. Callers wait for the result themselves, since the server
     * call completes later.
     */
    private void signIn(String account, String password) {
        ((EditText) login.findViewById(R.id.edtEmail)).setText(account);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        VoucherJobs.click(login.findViewById(R.id.btnLogin));
    }
}
