package com.brivevex.app.ui.feature.lifeStype.events;

import static org.junit.Assert.assertEquals;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.network.lifeStyle.model.Event;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.brivevex.app.ui.feature.lifeStype.event.adapters.EventViewAdapter;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Lifestyle events: the home grid's events key opens the events list, which shows the
 * mall's events, and its "my events" tab shows the one event the member registered for
 * (registering through the screen is RegisterEventActivityTest's job).
 */
@RunWith(RobolectricTestRunner.class)
public class AllEventsActivityTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void myEventsListsTheRegisteredEvent() throws Exception {
        JsonObject account = VoucherJobs.newAccount(); // a member of its own: no other test's registrations
        LifestyleJobs.call("POST", "api/lifestyles/events/register", "event_id=202", account.get("token").getAsString());
        HomeActivity home = HomeJobs.openHome(account.get("email").getAsString(), account.get("password").getAsString(), 0);
        AllEventsActivity screen = HomeJobs.openKey(HomeJobs.homeTab(home), "lifestyle_event", AllEventsActivity.class);
        EventViewAdapter list = (EventViewAdapter) screen.binding.rvEvents.getAdapter();
        assertEquals(Integer.valueOf(2), VoucherJobs.await(() -> list.getItemCount() > 0 ? list.getItemCount() : null));
        // The rows show (the list lays them out).
        LifestyleJobs.row(screen.binding.rvEvents, 1);

        VoucherJobs.click(screen.findViewById(R.id.tv_my_events));

        Event mine = VoucherJobs.await(() -> list.getItemCount() == 1 ? (Event) list.getCurrentList().get(0) : null);
        assertEquals(202, mine.getId());
    }
}
