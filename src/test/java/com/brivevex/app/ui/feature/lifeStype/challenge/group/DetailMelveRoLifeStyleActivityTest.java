package com.brivevex.app.ui.feature.lifeStype.challenge.group;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup.model.NormalRankView;
import com.google.android.gms.fitness.HistoryClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Team challenge (job 5): a member's team is ranked on the team challenge screen with the steps
 * its members walked since joining.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailMelveRoLifeStyleActivityTest {

    @Test
    public void theTeamIsRankedByItsSteps() throws Exception {
        String token = LifestyleJobs.signIn();
        LifestyleJobs.call("POST", "api/lifestyles/challenge/team/create", "challenge_id=302&name=Sunrise+Walkers", token);
        LifestyleJobs.call("POST", "api/lifestyles/step-histories", "steps=5000&calories=200", token);
        // The device counted the same steps, so a screen that syncs them keeps the total.
        java.util.Calendar morning = java.util.Calendar.getInstance();
        morning.set(java.util.Calendar.HOUR_OF_DAY, 0);
        HistoryClient.clearSteps();
        HistoryClient.recordSteps(morning.getTimeInMillis(), morning.getTimeInMillis() + 60_000L, 5000);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), DetailMelveRoLifeStyleActivity.class)
                .putExtra(DetailMelveRoLifeStyleActivity.CHALLENGE_ID_PARAM, 302);
        DetailMelveRoLifeStyleActivity screen = Robolectric.buildActivity(DetailMelveRoLifeStyleActivity.class, open).setup().get();

        NormalRankView first = VoucherJobs.await(() -> screen.viewModel.rankingLiveData.getValue() == null
                || screen.viewModel.rankingLiveData.getValue().isEmpty() ? null
                : (NormalRankView) screen.viewModel.rankingLiveData.getValue().get(0));
        assertEquals("Sunrise Walkers", first.getTitle());
        assertEquals(5000, first.getStep());
    }
}
