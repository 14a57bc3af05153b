package com.brivevex.app.ui.feature.s0102_forgot_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivevex.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import standin.StandIn;

/**
 * Forgot password (job 6) against the stand-in: a known account's reset opens the success screen
 * with the account's e-mail; an unknown one shows the server's message and stays on the form.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {
    private ForgotPasswordActivity form;

    @Before
    public void setUp() throws Exception {
        StandIn.ensureStarted();
        // An earlier test's calls still in flight, or its error alert left open, hold the form's own back.
        com.brivevex.app.VoucherJobs.settle();
        form = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // The form ignores taps within 500 ms of the last one, counted from the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    @Test
    public void resetOfKnownAccountOpensSuccessScreen() throws Exception {
        ((EditText) form.findViewById(R.id.etEmailReset)).setText("forgot@shop.example");
        form.findViewById(R.id.btSend).performClick();
        Intent next = waitFor(() -> shadowOf(form).getNextStartedActivity());
        assertEquals(ForgotPwSuccessActivity.class.getName(), next.getComponent().getClassName());
        ForgotPwSuccessActivity done = Robolectric.buildActivity(ForgotPwSuccessActivity.class, next).setup().get();
        assertTrue(texts(done.getWindow().getDecorView()).contains("forgot@shop.example"));
    }

    @Test
    public void resetOfUnknownAccountShowsServerMessage() throws Exception {
        ((EditText) form.findViewById(R.id.etEmailReset)).setText("nobody@shop.example");
        form.findViewById(R.id.btSend).performClick();
        Dialog dialog = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains("This account does not exist.") ? d : null;
        });
        assertTrue(dialog.isShowing());
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private static <T> T waitFor(Supplier<T> check) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(15);
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            T value = check.get();
            if (value != null) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
