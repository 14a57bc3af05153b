package com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.network.redeem.model.PointSystemVoucher;
import com.brivevex.app.ui.base.dialog.ConfirmDialogHasHeader;
import com.brivevex.app.ui.feature.redeem.adapter.ExchangeCoinVoucherAdapter;
import com.brivevex.app.ui.feature.screen_evoucher.evoucher_detail.ExchangeCoinDetailActivity;
import com.brivevex.app.ui.feature.tabhome.HomeViewModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Redeem a voucher with coins (job 5): on the e-voucher tab's redeem page a member opens a coin
 * voucher, redeems it on its detail screen and confirms; the success notice shows, the member's
 * coins go down by the voucher's cost and the voucher is among the member's own vouchers (the list
 * the "mine" page loads). A voucher that costs more than the balance is refused with the server's
 * message and takes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeCoinRedeemTest {

    private static int coins(String token) throws Exception {
        return VoucherJobs.call("GET", "api/loyalty/app/membership/point-information", null, token)
                .getAsJsonObject("data").get("point_balance").getAsInt();
    }

    /**
     * A new member (with the welcome coins) opens the redeem page's voucher at the row, redeems it
     * on its detail screen and confirms; returns the detail screen.
     */
    private static ExchangeCoinDetailActivity redeem(String token, int row) throws Exception {
        // The redeem page, with the member's profile loaded as the home screen loads it.
        ExchangeCoinFragment page = VoucherJobs.host(new ExchangeCoinFragment());
        new ViewModelProvider(page.requireActivity()).get(HomeViewModel.class).refreshCustomerInfo(false);
        RecyclerView list = page.requireView().findViewById(R.id.listCoin);
        HomeViewModel home = new ViewModelProvider(page.requireActivity()).get(HomeViewModel.class);
        View item = VoucherJobs.await(() -> home.customerInfo.getValue() != null && MallConfigs.getInstance().isStoreReady
                && list.getChildCount() > row ? list.getChildAt(row) : null);
        // The row shows the voucher's cost on its coin count.
        PointSystemVoucher shown = ((ExchangeCoinVoucherAdapter) list.getAdapter()).getCurrentList().get(row);
        assertEquals(shown.getCost_in_point() + " " + page.getString(R.string.coin_unit),
                ((TextView) item.findViewById(R.id.tvNumberCoin)).getText().toString());
        VoucherJobs.click(item);
        Intent open = VoucherJobs.await(() -> shadowOf(page.requireActivity()).getNextStartedActivityForResult()).intent;

        ExchangeCoinDetailActivity detail = Robolectric.buildActivity(ExchangeCoinDetailActivity.class, open).setup().get();
        VoucherJobs.click(detail.findViewById(R.id.buttonConfirm));
        ConfirmDialogHasHeader confirm = VoucherJobs.await(() ->
                (ConfirmDialogHasHeader) detail.getSupportFragmentManager().findFragmentByTag(ConfirmDialogHasHeader.class.getName()));
        VoucherJobs.click(confirm.getDialog().findViewById(R.id.buttonRight));
        return detail;
    }

    private static String newMember() throws Exception {
        JsonObject account = VoucherJobs.signInNew();
        String token = account.get("token").getAsString();
        VoucherJobs.joinMembership(token, account.get("full_name").getAsString(), account.get("phone").getAsString());
        return token;
    }

    private static boolean mine(String token, int campaignId) throws Exception {
        boolean found = false;
        for (JsonElement v : VoucherJobs.call("GET", "api/v1/vouchers/condition/available", null, token).getAsJsonArray("data")) {
            found |= v.getAsJsonObject().get("campaign_id").getAsInt() == campaignId;
        }
        return found;
    }

    @Test
    public void aRedeemedVoucherCostsItsCoinsAndIsAmongMine() throws Exception {
        String token = newMember();
        int before = coins(token);
        ExchangeCoinDetailActivity detail = redeem(token, 0);
        DialogFragment notice = VoucherJobs.await(() -> (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("VoucherDialog"));
        assertEquals(detail.getString(R.string.e_voucher_dialog_success_title),
                ((TextView) notice.requireDialog().findViewById(R.id.textView2)).getText().toString());

        PointSystemVoucher voucher = detail.viewModel.getVoucher();
        assertEquals(before - voucher.getCost_in_point(), coins(token));
        assertTrue(mine(token, voucher.getId()));
    }

    /** The 1,200-coin voucher is more than the welcome coins: the refusal notice shows, nothing is taken. */
    @Test
    @Config(qualifiers = "h1600dp") // every row on screen
    public void aVoucherCostingMoreThanTheBalanceIsRefused() throws Exception {
        String token = newMember();
        int before = coins(token);
        ExchangeCoinDetailActivity detail = redeem(token, 2);
        assertTrue(detail.viewModel.getVoucher().getCost_in_point() > before);

        DialogFragment notice = VoucherJobs.await(() -> (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("VoucherDialog"));
        assertEquals(detail.getString(R.string.e_voucher_dialog_warning_title),
                ((TextView) notice.requireDialog().findViewById(R.id.textView2)).getText().toString());
        assertEquals(before, coins(token));
        assertFalse(mine(token, detail.viewModel.getVoucher().getId()));
    }
}
