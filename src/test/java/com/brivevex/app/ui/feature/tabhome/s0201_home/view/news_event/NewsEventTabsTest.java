/*
 * Checks the news-and-events key in Central Mall, picker row 0. The screen must have two tabs. The
 * news tab's list must show two items, and after the second tab is clicked, the events list must
 * also show two items. Each list is awaited, because it appears and fills after its tab's data
 * loads.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.news_event;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * News and events together: the home grid's news and events key opens a screen with a
 * news tab and an events tab, and each shows the selected mall's list.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsEventTabsTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void theNewsTabAndTheEventsTabShowTheirLists() throws Exception {
        HomeFragment home = HomeJobs.homeTab(HomeJobs.openHome("demo@shop.example", "Demo@1234", 0)); // Central Mall
        HomeJobs.tapKey(home, "news_event");
        NewsEventFragment fragment = HomeJobs.page(home, NewsEventFragment.class);

        TabLayout tabs = fragment.requireView().findViewById(R.id.tabEventLongBien);
        // The tab count is read without waiting, so the tabs must exist as soon as the page is
        // returned.
        assertEquals(2, tabs.getTabCount());
        RecyclerView news = VoucherJobs.await(() -> fragment.requireView().findViewById(R.id.rvNews));
        // The wait accepts two or more items, and the assertion after it then requires exactly
        // two.
        VoucherJobs.await(() -> news.getAdapter() != null && news.getAdapter().getItemCount() >= 2);
        assertEquals(2, news.getAdapter().getItemCount());

        VoucherJobs.click(tabs.getTabAt(1).view);
        // The events list is looked up only after the second tab is clicked, since its view shows
        // up only then.
        RecyclerView events = VoucherJobs.await(() -> fragment.requireView().findViewById(R.id.recyclerView));
        VoucherJobs.await(() -> events.getAdapter() != null && events.getAdapter().getItemCount() >= 2);
        assertEquals(2, events.getAdapter().getItemCount());
    }
}
