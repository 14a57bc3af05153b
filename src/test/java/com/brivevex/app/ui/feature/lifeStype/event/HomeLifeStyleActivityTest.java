/*
 * Asks the lifestyle server how many upcoming events and challenges mall 1 has. It then opens the
 * hub from the home tab's lifestyle floating button and expects the hub's two lists to show
 * exactly those counts.
 */
package com.brivevex.app.ui.feature.lifeStype.event;

import static org.junit.Assert.assertEquals;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Lifestyle hub: the home screen's lifestyle button opens the hub, which shows the mall's
 * upcoming events and challenges as the lifestyle server lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLifeStyleActivityTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void theHubListsUpcomingEventsAndChallenges() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        // is_upcomming is the query name the server reads. Only page 1 is counted, so the
        // comparison holds only while each list fits on one page.
        int events = LifestyleJobs.call("GET", "api/lifestyles/events?page=1&mall_id=1&is_upcomming=1", null, token)
                .getAsJsonObject("data").getAsJsonArray("data").size();
        int challenges = LifestyleJobs.call("GET", "api/lifestyles/challenge?page=1&mall_id=1&is_upcomming=1", null, token)
                .getAsJsonObject("data").getAsJsonArray("data").size();

        LifestyleJobs.tapFloating(home, "lifestyle");
        HomeLifeStyleActivity hub = HomeJobs.page(HomeJobs.homeTab(home), HomeLifeStyleActivity.class);

        // A count of zero is treated as still loading, so this wait needs at least one upcoming
        // event, and the one below at least one challenge.
        assertEquals(Integer.valueOf(events), VoucherJobs.await(() -> {
            int n = hub.getBinding().rvEvents.getAdapter().getItemCount();
            return n > 0 ? n : null;
        }));
        assertEquals(Integer.valueOf(challenges), VoucherJobs.await(() -> {
            int n = hub.getBinding().rvChallenges.getAdapter().getItemCount();
            return n > 0 ? n : null;
        }));
        // Both lists show their rows.
        LifestyleJobs.row(hub.getBinding().rvEvents, 0);
        // row throws if the list never lays out a row at that position, which turns an empty list
        // into a test failure.
        LifestyleJobs.row(hub.getBinding().rvChallenges, 0);
    }
}
