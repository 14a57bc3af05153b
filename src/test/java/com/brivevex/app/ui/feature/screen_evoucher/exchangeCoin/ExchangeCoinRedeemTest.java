package com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.network.redeem.model.PointSystemVoucher;
import com.brivevex.app.ui.base.dialog.ConfirmDialogHasHeader;
import com.brivevex.app.ui.feature.screen_evoucher.evoucher_detail.ExchangeCoinDetailActivity;
import com.brivevex.app.ui.feature.tabhome.HomeViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Redeem a voucher with coins (job 5): on the e-voucher tab's redeem page a member opens a coin
 * voucher, redeems it on its detail screen and confirms; the success notice shows, the member's
 * coins go down by the voucher's cost and the voucher is among the member's own vouchers (the list
 * the "mine" page loads).
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeCoinRedeemTest {

    private static int coins(String token) throws Exception {
        return VoucherJobs.call("GET", "api/loyalty/app/membership/point-information", null, token)
                .getAsJsonObject("data").get("point_balance").getAsInt();
    }

    @Test
    public void aRedeemedVoucherCostsItsCoinsAndIsAmongMine() throws Exception {
        JsonObject account = VoucherJobs.signInNew();
        String token = account.get("token").getAsString();
        VoucherJobs.joinMembership(token, account.get("full_name").getAsString(), account.get("phone").getAsString());
        int before = coins(token);

        // The redeem page, with the member's profile loaded as the home screen loads it.
        ExchangeCoinFragment page = VoucherJobs.host(new ExchangeCoinFragment());
        new ViewModelProvider(page.requireActivity()).get(HomeViewModel.class).refreshCustomerInfo(false);
        RecyclerView list = page.requireView().findViewById(R.id.listCoin);
        View row = VoucherJobs.await(() -> MallConfigs.getInstance().isStoreReady && list.getChildCount() > 0 ? list.getChildAt(0) : null);
        VoucherJobs.click(row);
        Intent open = VoucherJobs.await(() -> shadowOf(page.requireActivity()).getNextStartedActivityForResult()).intent;
        PointSystemVoucher voucher = new Gson().fromJson(open.getStringExtra(ExchangeCoinDetailActivity.EXTRA_EVOUCHER), PointSystemVoucher.class);

        ExchangeCoinDetailActivity detail = Robolectric.buildActivity(ExchangeCoinDetailActivity.class, open).setup().get();
        VoucherJobs.click(detail.findViewById(R.id.buttonConfirm));
        ConfirmDialogHasHeader confirm = VoucherJobs.await(() ->
                (ConfirmDialogHasHeader) detail.getSupportFragmentManager().findFragmentByTag(ConfirmDialogHasHeader.class.getName()));
        VoucherJobs.click(confirm.getDialog().findViewById(R.id.buttonRight));
        Fragment done = VoucherJobs.await(() -> detail.getSupportFragmentManager().findFragmentByTag("VoucherDialog"));
        assertNotNull(done);

        assertEquals(before - voucher.getCost_in_point(), coins(token));
        boolean mine = false;
        for (JsonElement v : VoucherJobs.call("GET", "api/v1/vouchers/condition/available", null, token).getAsJsonArray("data")) {
            mine |= v.getAsJsonObject().get("campaign_id").getAsInt() == voucher.getId();
        }
        assertTrue(mine);
    }
}
