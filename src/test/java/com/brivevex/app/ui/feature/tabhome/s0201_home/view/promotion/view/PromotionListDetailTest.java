/*
 * Drives the promotion flow through the real screens against the running servers. It signs in on
 * the first mall, taps a grid key and waits for the list adapter to fill. It then clicks the first
 * row and builds the detail activity by hand from the intent home recorded, because Robolectric
 * records started activities rather than launching them. Each wait polls for data that arrives
 * asynchronously.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Promotions: the home grid's promotion key opens the selected mall's promotions from the main server, and a promotion opens its detail from the mall web server.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionListDetailTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void theMallsListShowsAndAnItemOpensItsDetail() throws Exception {
        HomeFragment home = HomeJobs.homeTab(HomeJobs.openHome("demo@shop.example", "Demo@1234", 0)); // Central Mall
        HomeJobs.tapKey(home, "promotion");
        RecyclerView list = HomeJobs.page(home, PromotionFragment.class).requireView().findViewById(R.id.rvPromotion);
        VoucherJobs.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // At least two promotions must come back for this mall, not merely a non-empty list.
        assertTrue(list.getAdapter().getItemCount() >= 2);

        VoucherJobs.click(VoucherJobs.row(list, 0));
        PromotionDetailActivity detail = HomeJobs.keep(Robolectric.buildActivity(PromotionDetailActivity.class, HomeJobs.started(home.requireActivity(), PromotionDetailActivity.class.getName()))).setup().get();
        TextView title = detail.findViewById(R.id.tvTitle);
        VoucherJobs.await(() -> title.getText().length() > 0);
        assertEquals("Weekend fashion sale", title.getText().toString());
    }
}
