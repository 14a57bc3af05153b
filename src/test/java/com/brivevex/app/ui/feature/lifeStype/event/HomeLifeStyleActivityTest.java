package com.brivevex.app.ui.feature.lifeStype.event;

import androidx.recyclerview.widget.RecyclerView;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;

import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Lifestyle hub (job 1): the hub shows the mall's upcoming events and challenges as the lifestyle
 * server lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLifeStyleActivityTest {

    @Test
    public void theHubListsUpcomingEventsAndChallenges() throws Exception {
        String token = LifestyleJobs.signIn();
        int events = LifestyleJobs.call("GET", "api/lifestyles/events?page=1", null, token)
                .getAsJsonObject("data").getAsJsonArray("data").size();
        int challenges = LifestyleJobs.call("GET", "api/lifestyles/challenge?page=1", null, token)
                .getAsJsonObject("data").getAsJsonArray("data").size();

        HomeLifeStyleActivity hub = VoucherJobs.host(new HomeLifeStyleActivity());

        assertEquals(Integer.valueOf(events), VoucherJobs.await(() -> {
            int n = hub.getBinding().rvEvents.getAdapter().getItemCount();
            return n > 0 ? n : null;
        }));
        assertEquals(Integer.valueOf(challenges), VoucherJobs.await(() -> {
            int n = hub.getBinding().rvChallenges.getAdapter().getItemCount();
            return n > 0 ? n : null;
        }));
        // Both lists show their rows (they are laid out).
        RecyclerView upcomingEvents = hub.getBinding().rvEvents;
        RecyclerView upcomingChallenges = hub.getBinding().rvChallenges;
        assertNotNull(VoucherJobs.await(() -> { upcomingEvents.measure(0, 0); upcomingEvents.layout(0, 0, 1080, 1920); return upcomingEvents.getChildAt(0); }));
        assertNotNull(VoucherJobs.await(() -> { upcomingChallenges.measure(0, 0); upcomingChallenges.layout(0, 0, 1080, 1920); return upcomingChallenges.getChildAt(0); }));
    }
}
