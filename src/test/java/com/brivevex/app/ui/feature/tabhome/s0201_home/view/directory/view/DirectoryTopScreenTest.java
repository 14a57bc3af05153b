package com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.network.redeem.model.PointSystemVoucher;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view.PromotionDetailActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view.RedeemVoucherAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Home directory: the directory of the home tab loads the mall's top screen and shows its
 * promotions; a tap on one opens its detail screen. In a mall without WAON the member's coin
 * vouchers show with their cost.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectoryTopScreenTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void theTopScreensPromotionsShowAndOpenTheirDetail() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 2); // Harbour Mall, without WAON
        View tab = HomeJobs.homeTab(home).requireView();
        RecyclerView promotions = VoucherJobs.await(() -> {
            RecyclerView list = tab.findViewById(R.id.rvPromotion); // once the directory shows
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
        });
        assertEquals(2, promotions.getAdapter().getItemCount());
        VoucherJobs.click(VoucherJobs.row(promotions, 0).findViewById(R.id.promoHorizontalBackground));
        HomeJobs.started(home, PromotionDetailActivity.class.getName());

        // The member's coin vouchers show with their cost beside the coin.
        RecyclerView vouchers = tab.findViewById(R.id.rvVoucherPointSystem);
        VoucherJobs.await(() -> vouchers.isShown() && vouchers.getAdapter().getItemCount() > 0);
        PointSystemVoucher voucher = ((RedeemVoucherAdapter) vouchers.getAdapter()).getCurrentList().get(0);
        assertEquals(voucher.getCost_in_point() + " " + home.getString(R.string.coin_unit),
                ((TextView) VoucherJobs.row(vouchers, 0).findViewById(R.id.tvCostInPoint)).getText().toString());
    }
}
