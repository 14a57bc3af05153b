/*
 * Checks the event key's tabs in Long Bien, picker row 4, for a signed-in customer and for a
 * guest. The signed-in test bookmarks event 32 on the server before signing in, then expects three
 * tabs: mall events, lifestyle events and saved events. It finds each tab's fragment among the
 * event screen's child fragments and counts rows that actually lay out. A guest must see only the
 * first two tabs.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.HomeJobs;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.event.EventCommonFragment;
import com.brivevex.app.ui.event.bookmark.EventBookmarkFragment;
import com.brivevex.app.ui.event.lifestyle.EventLifeStyleFragment;
import com.brivevex.app.ui.feature.lifeStype.events.details.DetailEventLifeStyleActivity;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Mall events: in a mall with saved events the event key opens the mall's events, the
 * lifestyle events (a tab of malls whose toolkits hold lifestyle) and the events the signed-in
 * customer saved on the server; a guest gets no saved tab.
 */
@RunWith(RobolectricTestRunner.class)
public class EventTabsTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /**
     * Waits for a non-empty adapter and keeps its count. It then forces a measure and a 1080x1920
     * layout until a first child view exists, so the rows are bound and not only counted.
     * Returning null from either lambda keeps the wait going.
     */
    private static int rows(Fragment page) throws Exception {
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        int count = VoucherJobs.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                ? list.getAdapter().getItemCount() : null);
        // The rows show (the list lays them out).
        assertNotNull(VoucherJobs.await(() -> { list.measure(0, 0); list.layout(0, 0, 1080, 1920); return list.getChildAt(0); }));
        return count;
    }

    @Test
    public void theEventTabsShowTheMallsAndTheSavedEvents() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        // Bookmarks event 32 before signing in, so the saved tab must show exactly one row.
        VoucherJobs.call("POST", "api/general-events/bookmarks", "general_event_id=32", account.get("token").getAsString());
        HomeActivity activity = HomeJobs.openHome(account.get("email").getAsString(), account.get("password").getAsString(), 4); // Long Bien
        HomeFragment home = HomeJobs.homeTab(activity);
        HomeJobs.tapKey(home, "event");
        EventFragment events = HomeJobs.page(home, EventFragment.class);
        TabLayout tabs = VoucherJobs.await(() -> events.requireView().findViewById(R.id.tabEventLongBien));
        assertEquals(3, tabs.getTabCount());

        EventCommonFragment mall = null;
        EventBookmarkFragment saved = null;
        EventLifeStyleFragment lifestyle = null;
        // Scans the child fragments once after the tabs show. The lifestyle and saved pages must
        // already exist here, because they are not searched for again later.
        for (Fragment f : events.getChildFragmentManager().getFragments()) {
            if (f instanceof EventCommonFragment) mall = (EventCommonFragment) f;
            if (f instanceof EventLifeStyleFragment) lifestyle = (EventLifeStyleFragment) f;
            if (f instanceof EventBookmarkFragment) saved = (EventBookmarkFragment) f;
        }
        assertNotNull(mall);
        assertEquals(2, rows(mall));
        // The lifestyle tab is selected before its rows are counted, so its list gets loaded.
        VoucherJobs.click(tabs.getTabAt(1).view);
        assertEquals(activity.getString(R.string.eventLifeStyle), tabs.getTabAt(1).getText().toString());
        assertEquals(2, rows(lifestyle));
        RecyclerView list = lifestyle.requireView().findViewById(R.id.recyclerView);
        VoucherJobs.click(VoucherJobs.row(list, 1));
        // The second lifestyle row opens the detail screen with event id 202 in EVENT_ID_PARAM; 0
        // is the default when the extra is missing.
        assertEquals(202, HomeJobs.started(activity, DetailEventLifeStyleActivity.class.getName()).getIntExtra("EVENT_ID_PARAM", 0));
        // The saved tab is taken as the last tab, not as a fixed index.
        VoucherJobs.click(tabs.getTabAt(tabs.getTabCount() - 1).view);
        assertEquals(activity.getString(R.string.eventSave), tabs.getTabAt(tabs.getTabCount() - 1).getText().toString());
        assertNotNull(saved);
        assertEquals(1, rows(saved));
    }

    @Test
    public void aGuestGetsTheMallsAndTheLifestyleEventsButNoSavedTab() throws Exception {
        // Null credentials open the home screen without a session, as a guest.
        HomeFragment home = HomeJobs.homeTab(HomeJobs.openHome(null, null, 4)); // Long Bien
        HomeJobs.tapKey(home, "event");
        EventFragment events = HomeJobs.page(home, EventFragment.class);
        TabLayout tabs = VoucherJobs.await(() -> events.requireView().findViewById(R.id.tabEventLongBien));
        // no saved tab without a session
        assertEquals(2, tabs.getTabCount());
        assertEquals(events.getString(R.string.eventLifeStyle), tabs.getTabAt(1).getText().toString());
        // Waits for the mall events fragment, since it may be added after the tabs appear.
        assertEquals(2, rows(VoucherJobs.await(() -> events.getChildFragmentManager().getFragments().stream()
                .filter(EventCommonFragment.class::isInstance).findFirst().orElse(null))));
    }
}
