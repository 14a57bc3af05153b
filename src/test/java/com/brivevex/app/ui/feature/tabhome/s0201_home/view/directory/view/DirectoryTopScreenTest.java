package com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.redeem.model.PointSystemVoucher;
import com.brivevex.app.ui.feature.tabhome.directory.view.HorizontalListPromoAdapter;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view.PromotionDetailActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view.RedeemVoucherAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/**
 * Home directory (job 1): the directory of the home tab loads the mall's top screen and shows its
 * promotions; a tap on one opens its detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectoryTopScreenTest {

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    @Test
    public void theTopScreensPromotionsShowAndOpenTheirDetail() throws Exception {
        VoucherJobs.signInDemo();
        // No mall detail from an earlier screen: the mall counts as one without WAON, whose coin vouchers show.
        SharedPreferencesUtil.getInstance().preferences.edit().remove("mall_detail").commit();
        SharedPreferencesUtil.getInstance().putString("selected_mall", "{\"id\":1,\"web_url\":\"central.malls.example\"}");
        SharedPreferencesUtil.getInstance().putString("mall_url", "central.malls.example");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DirectoryFragment fragment = new DirectoryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // the home tab loads the top screen through this refresh (HomeFragment.refreshHomeRealtimeData)
        fragment.refreshHomeRealtimeData();

        RecyclerView promotions = fragment.requireView().findViewById(R.id.rvPromotion);
        long deadline = System.currentTimeMillis() + 15_000;
        while ((promotions.getAdapter() == null || promotions.getAdapter().getItemCount() == 0) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, promotions.getAdapter().getItemCount());

        promotions.measure(0, 0);
        promotions.layout(0, 0, 1080, 600);
        ((HorizontalListPromoAdapter.ViewHolder) promotions.findViewHolderForAdapterPosition(0)).background.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PromotionDetailActivity.class.getName(), next.getComponent().getClassName());

        // The member's coin vouchers show with their cost beside the coin.
        RecyclerView vouchers = fragment.requireView().findViewById(R.id.rvVoucherPointSystem);
        RedeemVoucherAdapter adapter = (RedeemVoucherAdapter) vouchers.getAdapter();
        View row = VoucherJobs.await(() -> {
            vouchers.measure(0, 0);
            vouchers.layout(0, 0, 1080, 600);
            View first = vouchers.getChildAt(0);
            return first != null && vouchers.getChildAdapterPosition(first) >= 0 ? first : null;
        });
        PointSystemVoucher voucher = adapter.getCurrentList().get(vouchers.getChildAdapterPosition(row));
        assertEquals(voucher.getCost_in_point() + " " + host.getString(R.string.coin_unit),
                ((TextView) row.findViewById(R.id.tvCostInPoint)).getText().toString());
        // Gone as when the user leaves it: its banner timer stops and posts to no later test.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
    }
}
