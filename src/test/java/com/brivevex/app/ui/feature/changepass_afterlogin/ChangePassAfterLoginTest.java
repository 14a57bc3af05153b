/*
 * One test walks login, the change screen and the return to login, building each activity from the
 * Intent the previous one started. Preferences are cleared first so login starts signed out. The
 * outcome is checked two ways: no access token is left stored, and a fresh VoucherJobs.login with
 * the new password reports a normal account.
 */
package com.brivevex.app.ui.feature.changepass_afterlogin;

import static com.brivevex.app.VoucherJobs.await;
import static com.brivevex.app.VoucherJobs.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

/**
 * Changing a temporary password after login: signing in with the temporary account opens
 * the change screen; a confirmation that differs is refused on the form; the new password is sent
 * with the temporary one as the old, the session ends and login opens with the e-mail filled in,
 * and the account then signs in with the new password as a normal one.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePassAfterLoginTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void temporaryAccountChoosesItsOwnPassword() throws Exception {
        // Started here, before the login screen is built, since the class has no class-level hook.
        StandIn.ensureStarted();
        // commit writes synchronously, so the clear is done before the login screen reads the
        // preferences.
        SharedPreferencesUtil.getInstance().preferences.edit().clear().commit();
        LoginActivity login = HomeJobs.keep(Robolectric.buildActivity(LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.edtEmail)).setText("temp@shop.example");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("Temp@1234");
        click(login.findViewById(R.id.btnLogin));
        // Login starts its next screen asynchronously; await polls until an Intent has been
        // recorded.
        Intent next = await(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(ChangePassAfterLogin.class.getName(), next.getComponent().getClassName());

        ChangePassAfterLogin change = HomeJobs.keep(Robolectric.buildActivity(ChangePassAfterLogin.class, next)).setup().get();
        ((EditText) change.findViewById(R.id.etNewPassword)).setText("Chosen@5678");
        ((EditText) change.findViewById(R.id.etConfirmPassword)).setText("Chosen@567");
        click(change.findViewById(R.id.btChangePass));
        // Checked straight after the click with no wait: the form refuses the mismatch itself,
        // without a server call.
        assertEquals(View.VISIBLE, change.findViewById(R.id.tvConfirmErrorUserPassword).getVisibility());

        ((EditText) change.findViewById(R.id.etConfirmPassword)).setText("Chosen@5678");
        click(change.findViewById(R.id.btChangePass));
        // The success dialog is recognized by its button; a dialog that lacks it or is not yet
        // showing keeps the wait going.
        Dialog done = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_wifi) != null ? ShadowDialog.getLatestDialog() : null);
        click(done.findViewById(R.id.bt_dialog_wifi));
        // Read right after the click, with no wait.
        Intent back = shadowOf(change).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("temp@shop.example", back.getStringExtra("TMP_EMAIL"));
        // The session's access token is gone from the preferences.
        assertNull(SharedPreferencesUtil.getInstance().preferences.getString("access_token", null));

        // A login made directly against the server, apart from the app, must succeed with the new
        // password and report a normal account.
        assertEquals("normal", VoucherJobs.login("temp@shop.example", "Chosen@5678").get("type_account").getAsString());
        assertNotNull(back);
    }
}
