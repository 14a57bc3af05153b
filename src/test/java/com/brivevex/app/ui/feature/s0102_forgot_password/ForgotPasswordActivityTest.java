/*
 * Each case opens login, taps forgot password and builds ForgotPasswordActivity from the intent
 * that login started, so the form runs as login launched it. A case then enters an e-mail, taps
 * send and waits for one of two results. It either gets the next activity, which is built from
 * that intent so its texts can be read, or a dialog carrying the server's message.
 */
package com.brivevex.app.ui.feature.s0102_forgot_password;

import static com.brivevex.app.HomeJobs.texts;
import static com.brivevex.app.HomeJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Forgot password against the stand-in, from the login screen's "forgot password": a known
 * account's reset opens the success screen with the account's e-mail; an unknown one shows the
 * server's message and stays on the form.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {
    @After
    public void closeHome() throws Exception {
        // Runs after every case so no screen from this case is left for the next.
        HomeJobs.closeHome();
    }

    /**
     * Set in setUp from login's started intent, never built on its own.
     */
    private ForgotPasswordActivity form;

    @Before
    public void setUp() throws Exception {
        LoginActivity login = HomeJobs.openLogin();
        VoucherJobs.click(login.findViewById(R.id.tvForgotPassword));
        // Building the form from login's own started intent keeps whatever extras login passes.
        form = HomeJobs.keep(Robolectric.buildActivity(ForgotPasswordActivity.class,
                HomeJobs.started(login, ForgotPasswordActivity.class.getName()))).setup().get();
    }

    @Test
    public void resetOfKnownAccountOpensSuccessScreen() throws Exception {
        ((EditText) form.findViewById(R.id.etEmailReset)).setText("forgot@shop.example");
        VoucherJobs.click(form.findViewById(R.id.btSend));
        // The reset call answers asynchronously, so the next started activity is waited for.
        Intent next = waitFor(() -> shadowOf(form).getNextStartedActivity());
        assertEquals(ForgotPwSuccessActivity.class.getName(), next.getComponent().getClassName());
        // Built from the very intent the form sent, so whatever the form passed along, such as the
        // e-mail, reaches the success screen.
        ForgotPwSuccessActivity done = HomeJobs.keep(Robolectric.buildActivity(ForgotPwSuccessActivity.class, next)).setup().get();
        assertTrue(texts(done.getWindow().getDecorView()).contains("forgot@shop.example"));
    }

    @Test
    public void resetOfUnknownAccountShowsServerMessage() throws Exception {
        ((EditText) form.findViewById(R.id.etEmailReset)).setText("nobody@shop.example");
        VoucherJobs.click(form.findViewById(R.id.btSend));
        Dialog dialog = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Waits for a showing dialog whose text holds the server's message.
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains("This account does not exist.") ? d : null;
        });
        assertTrue(dialog.isShowing());
        // No activity was started, so the form stays open after the error.
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }
}
