package com.brivevex.app.ui.feature.redeem.historyEarnPoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Point history (job 9): the coin-transfer tab of the history screen lists the member's points
 * ledger, which holds at least the welcome points of joining; the purchase tab, reached from the
 * member card, lists the purchases the tenants recorded under the member's phone by month.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryEarnPointFragmentTest {

    @Test
    public void theCoinTabListsTheLedger() throws Exception {
        JsonObject account = VoucherJobs.signInNew();
        String token = account.get("token").getAsString();
        VoucherJobs.joinMembership(token, account.get("full_name").getAsString(), account.get("phone").getAsString());
        int entries = VoucherJobs.call("GET", "api/loyalty/app/membership/point-transfers?page=1&limit=10", null, token)
                .getAsJsonObject("data").getAsJsonArray("data").size();
        assertTrue(entries > 0);

        HistoryEarnPointFragment history = VoucherJobs.host(new HistoryEarnPointFragment());
        history.getViewModel().selectTab(2);
        RecyclerView list = history.getView().findViewById(R.id.listHistory);
        // The list holds the entries under month headers.
        List<HistoryCoin> shown = VoucherJobs.await(() -> list.getAdapter().getItemCount() > 0 ? ((HistoryEarnCoinAdapter) list.getAdapter()).getCurrentList() : null);
        assertEquals(entries, shown.stream().filter(HistoryCoinChange.class::isInstance).count());
        // The rows show (the list lays them out).
        assertTrue(VoucherJobs.await(() -> { list.measure(0, 0); list.layout(0, 0, 1080, 1920); return list.getChildAt(0); }) != null);
    }

    @Test
    public void thePurchaseTabListsThePurchasesByMonth() throws Exception {
        JsonObject account = VoucherJobs.signInNew();
        // The member joins with the phone under which the tenants' tills recorded three purchases
        // (April, May and May 2024).
        VoucherJobs.joinMembership(account.get("token").getAsString(), account.get("full_name").getAsString(), "0941000001");
        HomeActivity home = HomeJobs.openHome(account.get("email").getAsString(), account.get("password").getAsString(), 0);
        MemberCardJobs.openShortcut(home, R.string.audit_history);
        HistoryEarnPointFragment history = MemberCardJobs.screen(home, HistoryEarnPointFragment.class);
        VoucherJobs.click(history.getView().findViewById(R.id.btnSwitchTransaction));

        RecyclerView list = history.getView().findViewById(R.id.listHistory);
        List<HistoryCoin> shown = VoucherJobs.await(() -> {
            if (list.getAdapter() == null) return null;
            List<HistoryCoin> rows = ((HistoryEarnCoinAdapter) list.getAdapter()).getCurrentList();
            return rows.stream().anyMatch(HistoryTransactionCoin.class::isInstance) ? rows : null;
        });
        assertEquals(3, shown.stream().filter(HistoryTransactionCoin.class::isInstance).count());
        assertEquals(2, shown.stream().filter(TimeCoinChange.class::isInstance).count());
    }
}
