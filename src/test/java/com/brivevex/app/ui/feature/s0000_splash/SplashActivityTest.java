/*
 * Drives SplashActivity under Robolectric against a local server whose reported Android version
 * and optional flag are set by a POST. Both setUp and the @After put the version back to 82 with
 * flag 1, and setUp clears the app's shared preferences, so each case starts signed out and a
 * raised version cannot leak into the next case. Each case waits on the next started activity or
 * the latest dialog, because the splash decides only after its version call returns.
 */
package com.brivevex.app.ui.feature.s0000_splash;

import static com.brivevex.app.HomeJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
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
 * The start: the splash asks the stand-in for the app version, then opens login, or home
 * when a signed-in session with a chosen mall is saved; a newer version stops it with the update
 * prompt, which can be skipped only when the server says the update is optional.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        // The server must be running before the version POST on the next line can reach it.
        StandIn.ensureStarted();
        // 82 with flag 1 is the baseline that the cases without a prompt run with. The prompt
        // cases raise it to 83.
        setServerVersion(82, 1);
        // The app keeps one preferences helper for the whole process; start each run signed out.
        SharedPreferencesUtil.getInstance().preferences.edit().clear().commit();
    }

    @After
    public void restoreVersion() throws Exception {
        HomeJobs.closeHome();
        // Reset after each case as well, so a raised version does not reach later tests that use
        // the same server.
        setServerVersion(82, 1);
    }

    @Test
    public void freshStartOpensLogin() throws Exception {
        Activity splash = HomeJobs.keep(Robolectric.buildActivity(SplashActivity.class)).setup().get();
        // The splash moves on only after its version call answers, so the next activity is waited
        // for rather than read at once.
        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savedSessionGoesHome() throws Exception {
        // Sign in through the login screen, as on an earlier run, then pick up the saved session.
        LoginActivity login = HomeJobs.keep(Robolectric.buildActivity(LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.edtEmail)).setText("demo@shop.example");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("Demo@1234");
        // The screen ignores taps within 500 ms of the last one, counted from the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        VoucherJobs.click(login.findViewById(R.id.btnLogin));
        // The token appears only after the sign-in call returns. Without this wait, the auto-login
        // check below could run too early.
        waitFor(() -> SharedPreferencesUtil.getInstance().preferences.getString("access_token", null));
        // The auto-login flag is part of the saved session that the second splash is expected to
        // find.
        assertTrue(SharedPreferencesUtil.getInstance().preferences.getBoolean("preference_auto_login", false));
        HomeJobs.pickMall(login.getSupportFragmentManager(), Select_Location_Fragment.class.getSimpleName(), 0); // Central Mall
        // Waiting for login to start its next activity makes sure the mall choice has been made
        // before a new splash is built.
        waitFor(() -> shadowOf(login).getNextStartedActivity());

        // A second splash in the same process plays a later app start and reads the preferences
        // left by the sign-in above.
        Activity splash = HomeJobs.keep(Robolectric.buildActivity(SplashActivity.class)).setup().get();
        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void newerForcedVersionStopsAtUpdatePrompt() throws Exception {
        // Version 83 with flag 0: a newer update that is not optional.
        setServerVersion(83, 0);
        Activity splash = HomeJobs.keep(Robolectric.buildActivity(SplashActivity.class)).setup().get();
        Dialog prompt = waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogUpdateVersion ? ShadowDialog.getLatestDialog() : null);
        assertTrue(prompt.isShowing());
        // The forced prompt hides its cancel control, leaving the user no way past it.
        assertEquals(View.GONE, prompt.findViewById(R.id.tvCancel).getVisibility());
        // Two seconds pass with the looper running, so the checks below show that the splash is
        // still waiting and has started nothing, not merely that it has not reached that point
        // yet.
        idle(2);
        assertFalse(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void optionalUpdateCanBeSkipped() throws Exception {
        // Flag 1 marks the same newer version as optional, so the cancel control is offered.
        setServerVersion(83, 1);
        SplashActivity splash = HomeJobs.keep(Robolectric.buildActivity(SplashActivity.class)).setup().get();
        Dialog prompt = waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogUpdateVersion ? ShadowDialog.getLatestDialog() : null);
        VoucherJobs.click(prompt.findViewById(R.id.tvCancel));
        // Skipping the prompt resumes the normal path. With preferences cleared in setUp, that
        // path leads to login.
        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void setServerVersion(int aos, int optional) throws Exception {
        // Posts to a test-only route with no token. The body is built by hand: (83, 0) gives
        // {"aos":83,"aos_is_optional":0}.
        VoucherJobs.call("POST", "__standin/app/version", "{\"aos\":" + aos + ",\"aos_is_optional\":" + optional + "}", null);
    }

    private static void idle(int seconds) throws InterruptedException {
        // Uses wall-clock time rather than the looper's clock, so work on other threads gets real
        // time too. Each step advances the looper 100 ms, and the 20 ms sleep yields to those
        // threads.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
