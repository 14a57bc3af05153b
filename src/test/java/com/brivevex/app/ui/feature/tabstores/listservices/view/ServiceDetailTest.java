package com.brivevex.app.ui.feature.tabstores.listservices.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.MemberCardJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.subtoolkit.SubToolkitFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Mall services: the services screen opened by the services key of the toolkit's service
 * group lists the mall's services, and the one tapped opens its detail, loaded from the mall web
 * server; Ha Dong's home screen shows the services screen as its second tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceDetailTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void theTappedServiceIsShown() throws Exception {
        HomeFragment home = HomeJobs.homeTab(HomeJobs.openHome("demo@shop.example", "Demo@1234", 0)); // Central Mall
        HomeJobs.tapKey(home, "service");
        RecyclerView group = HomeJobs.page(home, SubToolkitFragment.class).requireView().findViewById(R.id.rvGame);
        VoucherJobs.await(() -> group.getAdapter().getItemCount() > 1);
        VoucherJobs.click(VoucherJobs.row(group, 1)); // the group's services key, after facility booking
        RecyclerView list = HomeJobs.page(home, ServiceFragment.class).requireView().findViewById(R.id.rvService);
        VoucherJobs.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The mall config's entries (lost and found, ...) come first, then the mall's services.
        int row = 0;
        while (!HomeJobs.texts(VoucherJobs.row(list, row)).contains("Baby room")) row++;
        VoucherJobs.click(VoucherJobs.row(list, row).findViewById(R.id.serviceItemBackground));

        ServiceDetailActivity detail = HomeJobs.keep(Robolectric.buildActivity(ServiceDetailActivity.class,
                HomeJobs.started(home.requireActivity(), ServiceDetailActivity.class.getName()))).setup().get();
        TextView name = detail.findViewById(R.id.tvServiceName);
        VoucherJobs.await(() -> name.getText().length() > 0);
        assertEquals("Baby room", name.getText().toString());
    }

    @Test
    public void haDongsServicesTabListsTheMallsServices() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 5); // Ha Dong Mall
        MemberCardJobs.tapTab(home, HomeActivity.POSITION_TAB_SPECIAL);
        RecyclerView list = home.fragmentList.get(HomeActivity.POSITION_TAB_SPECIAL).requireView().findViewById(R.id.rvService);
        // The mall config's entries come first, then the mall's services.
        VoucherJobs.await(() -> list.getAdapter().getItemCount() > 0
                && HomeJobs.texts(VoucherJobs.row(list, list.getAdapter().getItemCount() - 1)).contains("Baby room"));
    }
}
