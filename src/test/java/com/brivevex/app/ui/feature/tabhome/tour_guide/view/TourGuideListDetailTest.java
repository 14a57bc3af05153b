/*
 * Follows the same path for the discovery key: sign in on the first mall, open the guide list
 * through the home grid and wait for its adapter to fill. It then clicks the first guide and
 * builds its detail activity from the recorded intent. The guide row's background view is clicked
 * rather than the row itself, and the title is awaited because it fills only after the detail
 * answer arrives.
 */
package com.brivevex.app.ui.feature.tabhome.tour_guide.view;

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
 * Tour guide: the home grid's discovery key opens the mall's tour guides, and a guide opens its detail from the mall web server.
 */
@RunWith(RobolectricTestRunner.class)
public class TourGuideListDetailTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void theMallsListShowsAndAnItemOpensItsDetail() throws Exception {
        HomeFragment home = HomeJobs.homeTab(HomeJobs.openHome("demo@shop.example", "Demo@1234", 0)); // Central Mall
        HomeJobs.tapKey(home, "discovery");
        RecyclerView list = HomeJobs.page(home, TourGuideFragment.class).requireView().findViewById(R.id.rvTourGuide);
        // Right after the tap the adapter may still be null, so both checks guard the count.
        VoucherJobs.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() >= 1);

        VoucherJobs.click(VoucherJobs.row(list, 0).findViewById(R.id.tourGuideItemBackground));
        // Built from the intent home recorded, so the detail receives whatever the clicked row put
        // on that intent.
        TourGuideDetailActivity detail = HomeJobs.keep(Robolectric.buildActivity(TourGuideDetailActivity.class, HomeJobs.started(home.requireActivity(), TourGuideDetailActivity.class.getName()))).setup().get();
        TextView title = detail.findViewById(R.id.tvTourGuideTitle);
        VoucherJobs.await(() -> title.getText().length() > 0);
        assertEquals("A day at the mall", title.getText().toString());
    }
}
