/*
 * Checks that three link forms (an amvn scheme link, a dynamic link and an https app link) all
 * resolve to HomeActivity, then delivers the promotion link to the already running home screen. It
 * then waits until the home tab's content frame holds a PromotionFragment whose list shows as many
 * rows as the mall's promotion API returns. HomeJobs.closeHome runs after the test to leave the
 * home screen.
 */
package com.brivevex.app.ui.feature.tabhome;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view.PromotionFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Deep links: an amvn link, a dynamic link and an app link resolve to the home screen; a
 * promotion link opens the mall's promotions on the running home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDeepLinkTest {

    /**
     * Runs after each test so the next test starts without a home screen left open.
     */
    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void aPromotionLinkOpensTheMallsPromotions() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        // HomeJobs.link turns the URI into the intent that the system would resolve for it, with a
        // component to compare against.
        Intent link = HomeJobs.link(home, "amvn://app?type=promotion&source_id=11");
        assertEquals(HomeActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), HomeJobs.link(home, "https://shop.page.link/?type=news").getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), HomeJobs.link(home, "https://central.malls.example/applink?type=event").getComponent().getClassName());

        // The running single-task home screen takes the link as a new intent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, home.getPackageManager().getActivityInfo(link.getComponent(), 0).launchMode);
        // Sends the intent to the existing activity through its new-intent path instead of
        // building a second HomeActivity, as the single-task launch mode checked above requires.
        HomeJobs.screen(home).newIntent(link);
        HomeFragment tab = HomeJobs.homeTab(home);
        // The expected count comes from the API directly, so the check does not depend on what the
        // screen itself loaded.
        int promotions = VoucherJobs.call("GET", "api/malls/central.malls.example/promotion", null, null)
                .getAsJsonObject("data").getAsJsonArray("list").size();
        // VoucherJobs.await keeps calling the lambda until it returns something other than null
        // and hands back that value.
        RecyclerView list = VoucherJobs.await(() -> {
            Fragment f = tab.getChildFragmentManager().findFragmentById(R.id.flContent);
            // Returns null until the promotion page is attached and has a view, so the lookup
            // below never runs on a missing view.
            if (!(f instanceof PromotionFragment) || f.getView() == null) return null;
            RecyclerView rv = f.getView().findViewById(R.id.rvPromotion);
            // Waiting for the exact count, not just any adapter, means a list that has loaded only
            // part of its rows is not taken as the result.
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == promotions ? rv : null;
        });
        assertEquals(promotions, list.getAdapter().getItemCount());
    }
}
