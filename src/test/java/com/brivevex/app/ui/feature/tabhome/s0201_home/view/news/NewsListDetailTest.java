package com.brivevex.app.ui.feature.tabhome.s0201_home.view.news;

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
 * News (job 4): the news list of the selected mall loads and a news item opens its detail from the mall web server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListDetailTest {

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    @Test
    public void theMallsListShowsAndAnItemOpensItsDetail() throws Exception {
        SharedPreferencesUtil.getInstance().putString("selected_mall", "{\"id\":1,\"web_url\":\"central.malls.example\"}");
        NewsFragment fragment = VoucherJobs.host(new NewsFragment());
        RecyclerView list = fragment.requireView().findViewById(R.id.rvNews);
        VoucherJobs.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() >= 2);

        fragment.recyclerViewListClicked(null, 0);
        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        TextView title = detail.findViewById(R.id.tvTitle);
        VoucherJobs.await(() -> title.getText().length() > 0);
        assertEquals("New food court opens", title.getText().toString());
    }
}
