package com.brivevex.app.ui.feature.s0101_login.view;

import static com.brivevex.app.HomeJobs.texts;
import static com.brivevex.app.HomeJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.screen_select_location.Select_Location_Fragment;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;

/**
 * Social sign-in from the start: the splash opens login, "Sign in with Google" opens
 * Google's sign-in screen, whose answer (the account with its id token, read by the real
 * GoogleSignIn) signs in on the stand-in as a social session, and the mall the user picks opens
 * home; an account the server does not know shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        login = HomeJobs.openLogin();
    }

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void googleAccountSignsInAndOpensHome() throws Exception {
        signInWithGoogle("demo@shop.example");
        // Signed in, the user picks a mall; the picker opens home.
        HomeJobs.pickMall(login.getSupportFragmentManager(), Select_Location_Fragment.class.getSimpleName(), 0);
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SharedPreferencesUtil.getInstance().preferences.getBoolean("is_login_social", false));
        assertNotNull(SharedPreferencesUtil.getInstance().preferences.getString("access_token", null));
        assertTrue(SharedPreferencesUtil.getInstance().preferences.getBoolean("preference_auto_login", false));
    }

    @Test
    public void unknownGoogleAccountShowsServerMessage() throws Exception {
        signInWithGoogle("nobody@elsewhere.example");
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView())
                    .contains("This social account is not linked to any member.") ? d : null;
        });
        assertNull(SharedPreferencesUtil.getInstance().preferences.getString("access_token", null));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Taps the button and answers Google's screen with an account whose id token names the e-mail. */
    private void signInWithGoogle(String email) {
        VoucherJobs.click(login.findViewById(R.id.btnLoginGoogle));
        ShadowActivity.IntentForResult google = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(LoginActivity.RC_GOOGLE_SIGN_IN, google.requestCode);
        assertEquals(google.intent, shadowOf(login).getNextStartedActivity());
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String idToken = b64.encodeToString("{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(("{\"email\":\"" + email + "\"}").getBytes(StandardCharsets.UTF_8)) + ".sig";
        // zaa is the library's (obfuscated) factory: id, id token, email, names, photo, expiry,
        // obfuscated id, granted scopes.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("1001", idToken, email, null, null, null, null,
                Long.MAX_VALUE / 1000, "g-1001", new HashSet<>());
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    }
}
