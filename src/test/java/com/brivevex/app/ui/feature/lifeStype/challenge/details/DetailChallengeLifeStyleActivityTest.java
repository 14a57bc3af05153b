package com.brivevex.app.ui.feature.lifeStype.challenge.details;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Personal challenge (job 4): the challenge screen shows the challenge, and "register" joins the
 * member to it on the lifestyle server.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailChallengeLifeStyleActivityTest {

    @Test
    public void registeringJoinsTheChallenge() throws Exception {
        String token = LifestyleJobs.signIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DetailChallengeLifeStyleActivity.class)
                .putExtra(DetailChallengeLifeStyleActivity.CHALLENGE_ID_PARAM, 301);
        DetailChallengeLifeStyleActivity screen = Robolectric.buildActivity(DetailChallengeLifeStyleActivity.class, open).setup().get();
        VoucherJobs.await(() -> screen.viewModel.challenge.getValue());

        VoucherJobs.click(screen.binding.btnRegister);

        JsonObject joined = VoucherJobs.await(() -> {
            try {
                JsonObject c = LifestyleJobs.call("GET", "api/lifestyles/challenge/301", null, token).getAsJsonObject("data");
                return c.has("registration_information") ? c : null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertTrue(joined.has("registration_information"));
    }
}
