/*
 * Two registrations for personal challenges, each opened through the challenges list. Challenge
 * 301 shows its title, and Register then brings up a CongratulationDialog with the join-success
 * title while the server gains a registration_information entry. Challenge 303 is joined by a
 * member with no birthday: Register opens an age dialog fragment, and its "not enough" button
 * still leads to a registration on the server. Each detail screen is built from the intent that
 * tapping the challenge row started.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.brivevex.app.ui.feature.lifeStype.custom.CongratulationDialog;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.google.gson.JsonObject;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Personal challenge: from the home grid's challenges, the member opens the personal
 * challenge, which shows its title, and "register" joins the member to it: the screen congratulates
 * and the lifestyle server keeps the registration.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailChallengeLifeStyleActivityTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void registeringJoinsTheChallenge() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        DetailChallengeLifeStyleActivity screen = HomeJobs.keep(Robolectric.buildActivity(DetailChallengeLifeStyleActivity.class,
                LifestyleJobs.openChallenge(home, 301))).setup().get();
        // The title fills in after the data loads, so the test waits for text before comparing it.
        VoucherJobs.await(() -> screen.binding.tvTitle.getText().length() > 0);
        assertEquals("10,000 steps a day", screen.binding.tvTitle.getText().toString());

        VoucherJobs.click(screen.binding.btnRegister);

        // Looks through every dialog shown so far and takes the first CongratulationDialog that is
        // still showing.
        CongratulationDialog done = VoucherJobs.await(() -> (CongratulationDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof CongratulationDialog && d.isShowing()).findFirst().orElse(null));
        assertEquals(screen.getString(R.string.challenge_join_success_title), done.binding.titleTextView.getText().toString());
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        JsonObject joined = LifestyleJobs.call("GET", "api/lifestyles/challenge/301", null, token).getAsJsonObject("data");
        // Only the presence of the registration key is checked, not what it holds.
        assertTrue(joined.has("registration_information"));
    }

    /**
     * A member with no birthday who joins a challenge that pays coins is asked his age first; "not
     * old enough" goes on to join it.
     */
    @Test
    public void aCoinChallengeAsksTheAgeOfAMemberWithNoBirthday() throws Exception {
        HomeActivity home = HomeJobs.openHome("young@shop.example", "Young@1234", 0);
        DetailChallengeLifeStyleActivity screen = HomeJobs.keep(Robolectric.buildActivity(DetailChallengeLifeStyleActivity.class,
                LifestyleJobs.openChallenge(home, 303))).setup().get();
        VoucherJobs.await(() -> screen.binding.tvTitle.getText().length() > 0);

        VoucherJobs.click(screen.binding.btnRegister);
        // The age question is a DialogFragment found by its tag; the wait covers the time before
        // the fragment is added.
        DialogFragment ask = VoucherJobs.await(() -> (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AgeConfirmDialogFragment"));
        // The fragment's view is inflated after it is added, so the button lookup waits for a
        // non-null view.
        VoucherJobs.click(VoucherJobs.await(() -> ask.getView() != null ? ask.getView().findViewById(R.id.btnNotEnough) : null));
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        // Polls the server until challenge 303 reports a registration; any request failure is
        // rethrown wrapped in an IllegalStateException.
        VoucherJobs.await(() -> {
            try {
                return LifestyleJobs.call("GET", "api/lifestyles/challenge/303", null, token).getAsJsonObject("data").has("registration_information");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
