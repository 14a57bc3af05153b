/*
 * Opens the home screen for the demo account at mall index 0, switches the voucher tab to its
 * redeem page and checks the coin-voucher list that page shows. The list is checked first without
 * a filter and then after a filter is picked from the popup that the coin title opens.
 */
package com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.MemberCardJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.network.redeem.model.PointSystemVoucher;
import com.brivevex.app.ui.feature.redeem.adapter.ExchangeCoinVoucherAdapter;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.evoucher.VoucherFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Redeem vouchers with coins: the voucher tab's redeem page lists the selected mall's coin
 * vouchers from the loyalty server, and choosing the "less than 100 coins" filter reloads it with
 * only the cheap one.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeCoinVoucherListTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /**
     * Gives the adapter's current list only after the view model has stopped loading and the item
     * count equals size. A list still showing an earlier result, such as the three unfiltered
     * vouchers while the test waits for one, is therefore not accepted.
     */
    private static List<PointSystemVoucher> shown(ExchangeCoinFragment page, RecyclerView list, int size) throws InterruptedException {
        return VoucherJobs.await(() -> !page.getViewModel().isLoading() && list.getAdapter().getItemCount() == size
                ? ((ExchangeCoinVoucherAdapter) list.getAdapter()).getCurrentList() : null);
    }

    @Test
    public void theMallsCoinVouchersLoadAndTheCheapFilterKeepsOne() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        TabLayout tabs = MemberCardJobs.openVouchers(home).requireView().findViewById(R.id.tabsVoucherLayout);
        VoucherJobs.click(tabs.getTabAt(VoucherFragment.POSITION_TAB_REDEEM).view);
        ExchangeCoinFragment page = MemberCardJobs.screen(home, ExchangeCoinFragment.class);
        RecyclerView list = page.requireView().findViewById(R.id.listCoin);
        assertEquals(3, shown(page, list, 3).size());

        VoucherJobs.click(page.requireView().findViewById(R.id.tvCoinTitle));
        // The filter menu is a PopupWindow, so it is found through the application shadow's latest
        // popup rather than through the view tree.
        PopupWindow filters = VoucherJobs.await(() -> shadowOf(home.getApplication()).getLatestPopupWindow());
        // Row 1 of the popup's list is the second filter. After it is picked, the list has to
        // shrink to a single voucher that costs 80 coins.
        VoucherJobs.click(VoucherJobs.row(filters.getContentView().findViewById(R.id.rvListFilter), 1));
        List<PointSystemVoucher> filtered = shown(page, list, 1);
        assertEquals(80, filtered.get(0).getCost_in_point());
    }
}
