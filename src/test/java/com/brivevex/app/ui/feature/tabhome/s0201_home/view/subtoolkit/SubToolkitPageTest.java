package com.brivevex.app.ui.feature.tabhome.s0201_home.view.subtoolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.lifeStype.health.introduce.IntroduceBmiActivity;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;
import com.brivevex.app.ui.feature.tabstores.listservices.view.ServiceDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sub-toolkit page: a group key of the home grid opens its page with one key per member
 * under the mall's banners, and a key opens its screen; Da Nang Mall's services group lists the
 * mall's services.
 */
@RunWith(RobolectricTestRunner.class)
public class SubToolkitPageTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void theLifestyleGroupListsItsKeysAndOneOpens() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        View page = openGroup(HomeJobs.homeTab(home), "lifestyle");
        RecyclerView keys = page.findViewById(R.id.rvGame);
        assertEquals(8, keys.getAdapter().getItemCount());
        ViewPager2 banners = page.findViewById(R.id.viewPager);
        VoucherJobs.await(() -> banners.getAdapter() != null);
        assertEquals(2, banners.getAdapter().getItemCount());

        VoucherJobs.click(VoucherJobs.row(keys, 5)); // bmi
        assertNotNull(HomeJobs.started(home, IntroduceBmiActivity.class.getName()));
    }

    @Test
    public void daNangsServicesGroupListsTheMallsServices() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 9); // Da Nang Mall (id 22)
        int services = VoucherJobs.call("GET", "api/malls/danang.malls.example/service", null, null)
                .getAsJsonObject("data").getAsJsonArray("list").size();
        RecyclerView keys = openGroup(HomeJobs.homeTab(home), "service").findViewById(R.id.rvGame);
        assertEquals(1 + services, keys.getAdapter().getItemCount()); // facility booking first

        VoucherJobs.click(VoucherJobs.row(keys, 1));
        assertNotNull(HomeJobs.started(home, ServiceDetailActivity.class.getName()));
    }

    /** Taps the group's key in the home grid and gives the page it opens, once its keys show. */
    private static View openGroup(HomeFragment home, String key) throws Exception {
        HomeJobs.tapKey(home, key);
        View page = HomeJobs.page(home, SubToolkitFragment.class).requireView();
        VoucherJobs.await(() -> ((RecyclerView) page.findViewById(R.id.rvGame)).getAdapter().getItemCount() > 0);
        return page;
    }
}
