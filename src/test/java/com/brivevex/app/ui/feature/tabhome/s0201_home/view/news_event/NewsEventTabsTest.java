package com.brivevex.app.ui.feature.tabhome.s0201_home.view.news_event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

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

    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theNewsTabAndTheEventsTabShowTheirLists() throws Exception {
        SharedPreferencesUtil.getInstance().putString("selected_mall", "{\"id\":1,\"web_url\":\"central.malls.example\"}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewsEventFragment fragment = new NewsEventFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // a frame lays the pager out, which adds its pages
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));

        TabLayout tabs = fragment.requireView().findViewById(R.id.tabEventLongBien);
        assertEquals(2, tabs.getTabCount());
        RecyclerView news = fragment.requireView().findViewById(R.id.rvNews);
        await(() -> news.getAdapter() != null && news.getAdapter().getItemCount() >= 2);
        assertEquals(2, news.getAdapter().getItemCount());

        tabs.getTabAt(1).select();
        RecyclerView events = fragment.requireView().findViewById(R.id.recyclerView);
        await(() -> events.getAdapter() != null && events.getAdapter().getItemCount() >= 2);
        assertEquals(2, events.getAdapter().getItemCount());
    }
}
