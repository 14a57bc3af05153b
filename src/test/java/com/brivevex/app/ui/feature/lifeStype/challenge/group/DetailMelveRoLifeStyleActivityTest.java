/*
 * Sets up the server and the device before opening challenge 302. The signed-in member creates the
 * team Sunrise Walkers and records 5000 steps on the server, and the device's step history holds
 * the same 5000 steps since midnight. The detail screen, opened through the challenges list, must
 * then put that team in first place on its podium row with 5000 steps.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.group;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.brivevex.app.ui.feature.lifeStype.challenge.adapters.ChallengeRankingAdapter;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.google.android.gms.fitness.HistoryClient;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Team challenge: from the home grid's challenges, a member opens the team challenge,
 * whose ranking shows the member's team first with the steps its members walked since joining.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailMelveRoLifeStyleActivityTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void theTeamIsRankedByItsSteps() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        // The team is created through the API rather than the group form, so only the ranking
        // screen is under test here.
        LifestyleJobs.call("POST", "api/lifestyles/challenge/team/create", "challenge_id=302&name=Sunrise+Walkers", token);
        // Records 5000 steps and 200 calories for today on the server, before the screen opens.
        LifestyleJobs.call("POST", "api/lifestyles/step-histories", "steps=5000&calories=200", token);
        // The device counted the same steps between midnight and now, so a screen that syncs them keeps the total.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        HistoryClient.clearSteps();
        HistoryClient.recordSteps(midnight.getTimeInMillis(), System.currentTimeMillis(), 5000);

        DetailMelveRoLifeStyleActivity screen = HomeJobs.keep(Robolectric.buildActivity(DetailMelveRoLifeStyleActivity.class,
                LifestyleJobs.openChallenge(home, 302))).setup().get();

        // Waits until the groups list is driven by the ranking adapter before reading any of its
        // rows.
        VoucherJobs.await(() -> screen.binding.rvGroups.getAdapter() instanceof ChallengeRankingAdapter);
        // Row 0 is the podium row, whose first-place views show the leading team.
        View podium = VoucherJobs.row(screen.binding.rvGroups, 0);
        assertEquals("Sunrise Walkers", ((TextView) podium.findViewById(R.id.tvTitleTop1Rank)).getText().toString());
        // If the sync had added the device's 5000 steps to the server's 5000, this would read
        // 10000, not 5000.
        assertEquals("5000", ((TextView) podium.findViewById(R.id.tvStepTop1Rank)).getText().toString());
    }
}
