package com.brivevex.app.ui.feature.tabhome.tour_guide.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/**
 * Tour guide (job 7): the mall's tour guides load and a guide opens its detail from the mall web server.
 */
@RunWith(RobolectricTestRunner.class)
public class TourGuideListDetailTest {

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    @Test
    public void theMallsListShowsAndAnItemOpensItsDetail() throws Exception {
        SharedPreferencesUtil.getInstance().putString("selected_mall", "{\"id\":1,\"web_url\":\"central.malls.example\"}");
        TourGuideFragment fragment = VoucherJobs.host(new TourGuideFragment());
        RecyclerView list = fragment.requireView().findViewById(R.id.rvTourGuide);
        VoucherJobs.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() >= 1);

        fragment.recyclerViewListClicked(null, 0);
        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(TourGuideDetailActivity.class.getName(), next.getComponent().getClassName());
        TourGuideDetailActivity detail = Robolectric.buildActivity(TourGuideDetailActivity.class, next).setup().get();
        TextView title = detail.findViewById(R.id.tvTourGuideTitle);
        VoucherJobs.await(() -> title.getText().length() > 0);
        assertEquals("A day at the mall", title.getText().toString());
    }
}
