package com.brivevex.app.ui.feature.lifeStype.events;

import androidx.recyclerview.widget.RecyclerView;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.network.lifeStyle.model.Event;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.brivevex.app.ui.feature.lifeStype.event.adapters.EventViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Lifestyle events (job 6): the events list shows the mall's events, and the "my events" tab
 * shows the one event the member registered for.
 */
@RunWith(RobolectricTestRunner.class)
public class AllEventsActivityTest {

    @Test
    public void myEventsListsTheRegisteredEvent() throws Exception {
        String token = LifestyleJobs.signIn();
        LifestyleJobs.call("POST", "api/lifestyles/events/register", "event_id=202", token);
        AllEventsActivity screen = Robolectric.buildActivity(AllEventsActivity.class).setup().get();
        EventViewAdapter list = (EventViewAdapter) screen.binding.rvEvents.getAdapter();
        assertEquals(Integer.valueOf(2), VoucherJobs.await(() -> list.getItemCount() > 0 ? list.getItemCount() : null));
        // The rows show (the list lays them out).
        RecyclerView rows = screen.binding.rvEvents;
        assertNotNull(VoucherJobs.await(() -> { rows.measure(0, 0); rows.layout(0, 0, 1080, 1920); return rows.getChildAt(0); }));

        VoucherJobs.click(screen.findViewById(R.id.tv_my_events));

        Event mine = VoucherJobs.await(() -> list.getItemCount() == 1 ? (Event) list.getCurrentList().get(0) : null);
        assertEquals(202, mine.getId());
    }
}
