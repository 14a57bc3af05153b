package com.brivevex.app.ui.feature.redeem.historyEarnPoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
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
 * ledger, which holds at least the welcome points of joining.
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
}
