package com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view;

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
 * Promotions (job 3): the promotion list of the selected mall loads from the main server and a promotion opens its detail from the mall web server.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionListDetailTest {

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    @Test
    public void theMallsListShowsAndAnItemOpensItsDetail() throws Exception {
        SharedPreferencesUtil.getInstance().putString("selected_mall", "{\"id\":1,\"web_url\":\"central.malls.example\"}");
        PromotionFragment fragment = VoucherJobs.host(new PromotionFragment());
        RecyclerView list = fragment.requireView().findViewById(R.id.rvPromotion);
        VoucherJobs.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() >= 2);

        fragment.recyclerViewListClicked(null, 0);
        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(PromotionDetailActivity.class.getName(), next.getComponent().getClassName());
        PromotionDetailActivity detail = Robolectric.buildActivity(PromotionDetailActivity.class, next).setup().get();
        TextView title = detail.findViewById(R.id.tvTitle);
        VoucherJobs.await(() -> title.getText().length() > 0);
        assertEquals("Weekend fashion sale", title.getText().toString());
    }
}
