package com.brivevex.app.ui.feature.redeem.historyEarnPoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.HomeJobs;
import com.brivevex.app.MemberCardJobs;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.network.redeem.model.HistoryTransactionCoin;
import com.brivevex.app.ui.feature.redeem.model.TimeCoinChange;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.network.redeem.model.HistoryCoinChange;
import com.brivevex.app.ui.feature.redeem.adapter.HistoryEarnCoinAdapter;
import com.brivevex.app.ui.feature.redeem.model.HistoryCoin;
import com.brivevex.app.ui.feature.redeem.memberShip.FilterTransactionDialog;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Point history: the member card's history shortcut opens the history screen on its
 * purchase tab, which lists the purchases the tenants recorded under the member's phone by month;
 * its coin tab lists the member's points ledger, which holds at least the welcome points of joining,
 * and loads the ledger's next page when the user scrolls to its end. At Tan Phu (mall 16) the
 * purchase tab's filter narrows the purchases to the chosen dates.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryEarnPointFragmentTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /** The rows of the history list once one of them is of the type. */
    private static List<HistoryCoin> shown(RecyclerView list, Class<?> type) throws InterruptedException {
        return VoucherJobs.await(() -> {
            if (list.getAdapter() == null) return null;
            List<HistoryCoin> rows = ((HistoryEarnCoinAdapter) list.getAdapter()).getCurrentList();
            return rows.stream().anyMatch(type::isInstance) ? rows : null;
        });
    }

    @Test
    public void theHistoryListsThePurchasesByMonthAndTheLedger() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        // The member joins with the phone under which the tenants' tills recorded three purchases
        // (April, May and May 2024).
        HomeActivity home = MemberCardJobs.openAsMember(account, "0941000001");
        // Twelve redemptions (the 80-coin voucher twice in each of six malls) after the welcome
        // coins: more ledger entries than the coin tab's page of ten.
        String token = account.get("token").getAsString();
        for (int campaign = 1001; campaign <= 1501; campaign += 100) {
            for (int i = 0; i < 2; i++) VoucherJobs.call("POST", "api/loyalty/app/redeem-campaigns/" + campaign + "/request", "", token);
        }
        MemberCardJobs.openShortcut(home, R.string.audit_history);
        HistoryEarnPointFragment history = MemberCardJobs.screen(home, HistoryEarnPointFragment.class);
        RecyclerView list = history.getView().findViewById(R.id.listHistory);
        List<HistoryCoin> purchases = shown(list, HistoryTransactionCoin.class);
        assertEquals(3, purchases.stream().filter(HistoryTransactionCoin.class::isInstance).count());
        assertEquals(2, purchases.stream().filter(TimeCoinChange.class::isInstance).count());
        // The newest purchase's row, on the first page, shows its mall and its amount with its code.
        HistoryCoin first = purchases.stream().filter(HistoryTransactionCoin.class::isInstance).findFirst().get();
        String newest = HomeJobs.texts(VoucherJobs.row(list, purchases.indexOf(first)));
        assertTrue(newest, newest.contains("Riverside") && newest.contains("980.000 VNĐ\nTransaction code P3"));
        // The purchase totals are Central's to hide (only mall 16 shows them).
        assertFalse(history.getView().findViewById(R.id.totalAmountSpentVND).isShown());

        String purchaseMonth = HomeJobs.texts(VoucherJobs.row(list, 0));
        VoucherJobs.click(history.getView().findViewById(R.id.btnSwitchCoin));
        // The entries under month headers; the entry's row names its event (a redemption).
        shown(list, HistoryCoinChange.class);
        String entry = HomeJobs.texts(VoucherJobs.row(list, 1));
        assertTrue(entry, entry.contains(home.getString(R.string.event) + " " + home.getString(R.string.event_redeem)));
        // Back on the purchase tab, the first header is the newest purchase's month again.
        VoucherJobs.click(history.getView().findViewById(R.id.btnSwitchTransaction));
        shown(list, HistoryTransactionCoin.class);
        assertEquals(purchaseMonth, HomeJobs.texts(VoucherJobs.row(list, 0)));
        VoucherJobs.click(history.getView().findViewById(R.id.btnSwitchCoin));
        shown(list, HistoryCoinChange.class);
        // Scrolled to its last row, as a user reads on, the list loads the ledger's second page.
        VoucherJobs.row(list, list.getAdapter().getItemCount() - 1);
        assertEquals(13, (long) VoucherJobs.await(() -> {
            long entries = ((HistoryEarnCoinAdapter) list.getAdapter()).getCurrentList().stream().filter(HistoryCoinChange.class::isInstance).count();
            return entries == 13 ? entries : null;
        }));
    }

    @Test
    public void aDateRangeChosenInTheFilterAtTanPhuNarrowsThePurchases() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        // The tills at Tan Phu (mall 16) recorded two purchases under this phone, in March and June 2024.
        VoucherJobs.joinMembership(account.get("token").getAsString(), account.get("full_name").getAsString(), "0941000016");
        HomeActivity home = HomeJobs.openHome(account.get("email").getAsString(), account.get("password").getAsString(), 3);
        MemberCardJobs.openShortcut(home, R.string.audit_history);
        HistoryEarnPointFragment history = MemberCardJobs.screen(home, HistoryEarnPointFragment.class);
        RecyclerView list = history.getView().findViewById(R.id.listHistory);
        assertEquals(2, shown(list, HistoryTransactionCoin.class).stream().filter(HistoryTransactionCoin.class::isInstance).count());

        // The filter's start date: the picker turned to 1 June 2024 and confirmed.
        VoucherJobs.click(history.getView().findViewById(R.id.filterTransLayout));
        FilterTransactionDialog filter = VoucherJobs.await(() -> ShadowDialog.getLatestDialog() instanceof FilterTransactionDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (FilterTransactionDialog) ShadowDialog.getLatestDialog() : null);
        VoucherJobs.click(filter.findViewById(R.id.startDate));
        View picker = VoucherJobs.await(() -> {
            android.app.Fragment f = home.getFragmentManager().findFragmentByTag("");
            return f == null ? null : f.getView();
        });
        VoucherJobs.<DatePicker>find(picker, DatePicker.class::isInstance).updateDate(2024, Calendar.JUNE, 1);
        VoucherJobs.click(VoucherJobs.find(picker, v -> v instanceof Button && home.getString(R.string.ok).equals(((Button) v).getText().toString())));
        VoucherJobs.click(filter.findViewById(R.id.buttonOK));

        // Only the June purchase is left.
        HistoryTransactionCoin left = VoucherJobs.await(() -> {
            List<HistoryCoin> purchases = ((HistoryEarnCoinAdapter) list.getAdapter()).getCurrentList().stream()
                    .filter(HistoryTransactionCoin.class::isInstance).collect(Collectors.toList());
            return purchases.size() == 1 ? (HistoryTransactionCoin) purchases.get(0) : null;
        });
        assertEquals("P5", left.getTransactionCode());
    }
}
