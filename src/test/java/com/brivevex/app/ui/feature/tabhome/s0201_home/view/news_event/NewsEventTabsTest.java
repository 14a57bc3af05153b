package com.brivevex.app.ui.feature.tabhome.s0201_home.view.news_event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/**
 * News and events together (job 6): the screen has a news tab and an events tab, and each shows
 * the selected mall's list.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsEventTabsTest {

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    @Test
    public void theNewsTabAndTheEventsTabShowTheirLists() throws Exception {
        SharedPreferencesUtil.getInstance().putString("selected_mall", "{\"id\":1,\"web_url\":\"central.malls.example\"}");
        NewsEventFragment fragment = VoucherJobs.host(new NewsEventFragment());
        // a frame lays the pager out, which adds its pages
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));

        TabLayout tabs = fragment.requireView().findViewById(R.id.tabEventLongBien);
        assertEquals(2, tabs.getTabCount());
        RecyclerView news = fragment.requireView().findViewById(R.id.rvNews);
        VoucherJobs.await(() -> news.getAdapter() != null && news.getAdapter().getItemCount() >= 2);
        assertEquals(2, news.getAdapter().getItemCount());

        tabs.getTabAt(1).select();
        RecyclerView events = fragment.requireView().findViewById(R.id.recyclerView);
        VoucherJobs.await(() -> events.getAdapter() != null && events.getAdapter().getItemCount() >= 2);
        assertEquals(2, events.getAdapter().getItemCount());
    }
}
