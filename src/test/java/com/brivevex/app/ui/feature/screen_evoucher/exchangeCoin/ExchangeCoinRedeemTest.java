package com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.MemberCardJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.network.redeem.model.PointSystemVoucher;
import com.brivevex.app.ui.base.dialog.ConfirmDialogHasHeader;
import com.brivevex.app.ui.feature.redeem.adapter.ExchangeCoinVoucherAdapter;
import com.brivevex.app.ui.feature.screen_evoucher.evoucher_detail.ExchangeCoinDetailActivity;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.evoucher.VoucherFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Redeem a voucher with coins: on the voucher tab's redeem page a member opens a coin
 * voucher, redeems it on its detail screen and confirms; the success notice shows, the member's
 * coins go down by the voucher's cost and the voucher is among the member's own vouchers (the list
 * the "mine" page loads). A voucher that costs more than the balance is refused with the server's
 * message and takes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeCoinRedeemTest {

    private static int coins(String token) {
        try {
            return VoucherJobs.call("GET", "api/loyalty/app/membership/point-information", null, token)
                    .getAsJsonObject("data").get("point_balance").getAsInt();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    private String token;
    private int before;

    /**
     * A new member (with the welcome coins) taps the voucher tab's redeem page, opens its voucher
     * at the row, redeems it on its detail screen and confirms; returns the detail screen.
     */
    private ExchangeCoinDetailActivity redeem(int row) throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        token = account.get("token").getAsString();
        HomeActivity home = MemberCardJobs.openAsMember(account, account.get("phone").getAsString());
        RecyclerView list = coinList(home, row);
        View item = VoucherJobs.row(list, row);
        // The row shows the voucher's cost on its coin count.
        PointSystemVoucher shown = ((ExchangeCoinVoucherAdapter) list.getAdapter()).getCurrentList().get(row);
        assertEquals(shown.getCost_in_point() + " " + home.getString(R.string.coin_unit),
                ((TextView) item.findViewById(R.id.tvNumberCoin)).getText().toString());
        before = coins(token);
        VoucherJobs.click(item);

        Intent open = HomeJobs.started(home, ExchangeCoinDetailActivity.class.getName());
        ExchangeCoinDetailActivity detail = HomeJobs.keep(Robolectric.buildActivity(ExchangeCoinDetailActivity.class, open)).setup().get();
        VoucherJobs.click(detail.findViewById(R.id.buttonConfirm));
        ConfirmDialogHasHeader confirm = VoucherJobs.await(() ->
                (ConfirmDialogHasHeader) detail.getSupportFragmentManager().findFragmentByTag(ConfirmDialogHasHeader.class.getName()));
        VoucherJobs.click(confirm.getDialog().findViewById(R.id.buttonRight));
        return detail;
    }

    /** Taps the voucher tab's redeem page and gives its list once it holds the row. */
    private static RecyclerView coinList(HomeActivity home, int row) throws Exception {
        TabLayout tabs = MemberCardJobs.openVouchers(home).requireView().findViewById(R.id.tabsVoucherLayout);
        VoucherJobs.click(tabs.getTabAt(VoucherFragment.POSITION_TAB_REDEEM).view);
        ExchangeCoinFragment page = MemberCardJobs.screen(home, ExchangeCoinFragment.class);
        RecyclerView list = page.requireView().findViewById(R.id.listCoin);
        // The page reloads its list 500 ms after it shows; the member taps the reloaded rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        VoucherJobs.await(() -> MallConfigs.getInstance().isStoreReady && !page.getViewModel().isLoading() && list.getAdapter().getItemCount() > row);
        return list;
    }

    /**
     * Riverside's eKYC voucher (202, 500 coins) from the list's Redeem: a member whose identity is
     * verified confirms and pays its coins; a member without eKYC is asked for it.
     */
    @Test
    public void theListRedeemsAnEkycVoucherForAMemberWithEkycOnly() throws Exception {
        token = VoucherJobs.login("verified@shop.example", "Verified@1234").get("access_token").getAsString();
        VoucherJobs.joinMembership(token, "Verified User", "0902800028");
        before = coins(token);
        RecyclerView list = coinList(HomeJobs.openHome("verified@shop.example", "Verified@1234", 1), 1);
        VoucherJobs.click(VoucherJobs.row(list, 1).findViewById(R.id.btnRedeem));
        VoucherJobs.click(VoucherJobs.shownDialogWith(R.id.buttonRight).findViewById(R.id.buttonRight));
        VoucherJobs.await(() -> coins(token) == before - 500);

        JsonObject account = VoucherJobs.newAccount();
        VoucherJobs.joinMembership(account.get("token").getAsString(), account.get("full_name").getAsString(), account.get("phone").getAsString());
        HomeActivity home = HomeJobs.openHome(account.get("email").getAsString(), account.get("password").getAsString(), 1);
        VoucherJobs.click(VoucherJobs.row(coinList(home, 1), 1).findViewById(R.id.btnRedeem));
        VoucherJobs.dialogSaying(home.getString(R.string.kyc_require));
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
        ExchangeCoinDetailActivity detail = redeem(0);
        DialogFragment notice = VoucherJobs.await(() -> (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("VoucherDialog"));
        assertEquals(detail.getString(R.string.e_voucher_dialog_success_title),
                ((TextView) notice.requireDialog().findViewById(R.id.textView2)).getText().toString());

        PointSystemVoucher voucher = detail.viewModel.getVoucher();
        assertEquals(before - voucher.getCost_in_point(), coins(token));
        assertTrue(mine(token, voucher.getId()));
    }

    /** The 1,200-coin voucher is more than the welcome coins: the refusal notice shows, nothing is taken. */
    @Test
    public void aVoucherCostingMoreThanTheBalanceIsRefused() throws Exception {
        ExchangeCoinDetailActivity detail = redeem(2);
        assertTrue(detail.viewModel.getVoucher().getCost_in_point() > before);

        DialogFragment notice = VoucherJobs.await(() -> (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("VoucherDialog"));
        assertEquals(detail.getString(R.string.e_voucher_dialog_warning_title),
                ((TextView) notice.requireDialog().findViewById(R.id.textView2)).getText().toString());
        assertEquals(before, coins(token));
        assertFalse(mine(token, detail.viewModel.getVoucher().getId()));
    }
}
