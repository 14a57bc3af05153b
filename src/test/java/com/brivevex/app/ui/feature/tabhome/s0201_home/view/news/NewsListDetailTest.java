/*
 * Checks the news key and a news deep link in Central Mall, picker row 0. In the first test, the
 * news list must fill with at least two items, and tapping the first must start the news detail
 * screen. The test then builds that screen from the started intent and waits for its title to
 * load. In the second test, a link naming news 22 of mall 1 is passed to the loaded home screen,
 * and the detail it starts must show that news's title.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * News: the home grid's news key opens the selected mall's news list, and a news item opens its detail from the mall web server;
 * a news link for the selected mall opens that news.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListDetailTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void theMallsListShowsAndAnItemOpensItsDetail() throws Exception {
        HomeFragment home = HomeJobs.homeTab(HomeJobs.openHome("demo@shop.example", "Demo@1234", 0)); // Central Mall
        HomeJobs.tapKey(home, "news");
        RecyclerView list = HomeJobs.page(home, NewsFragment.class).requireView().findViewById(R.id.rvNews);
        VoucherJobs.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Only a lower bound is asserted, so extra items in the list do not fail the test.
        assertTrue(list.getAdapter().getItemCount() >= 2);

        VoucherJobs.click(VoucherJobs.row(list, 0));
        // The detail activity is built from the intent the tap started, so the title it loads
        // proves that the tap passed the right news to it.
        NewsDetailActivity detail = HomeJobs.keep(Robolectric.buildActivity(NewsDetailActivity.class, HomeJobs.started(home.requireActivity(), NewsDetailActivity.class.getName()))).setup().get();
        TextView title = detail.findViewById(R.id.tvTitle);
        // The title fills in after the detail loads, so the test waits for non-empty text before
        // comparing.
        VoucherJobs.await(() -> title.getText().length() > 0);
        assertEquals("New food court opens", title.getText().toString());
    }

    @Test
    public void aNewsLinkOpensThatNews() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        // Waits for the home screen to finish loading before the link is delivered as a new
        // intent, so the link is handled by a ready screen.
        HomeJobs.loaded(home);
        HomeJobs.screen(home).newIntent(HomeJobs.link(home, "amvn://app?type=news&source_id=22&mall_id=1"));
        NewsDetailActivity detail = HomeJobs.keep(Robolectric.buildActivity(NewsDetailActivity.class, HomeJobs.started(home, NewsDetailActivity.class.getName()))).setup().get();
        TextView title = detail.findViewById(R.id.tvTitle);
        VoucherJobs.await(() -> title.getText().length() > 0);
        assertEquals("Holiday opening hours", title.getText().toString());
    }
}
