package com.brivevex.app.ui.feature.redeem.historyEarnPoint;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;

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
        String token = VoucherJobs.signInDemo();
        VoucherJobs.joinMembership(token, "Demo User", "0901234567");
        int entries = VoucherJobs.call("GET", "api/loyalty/app/membership/point-transfers?page=1&limit=10", null, token)
                .getAsJsonObject("data").getAsJsonArray("data").size();
        assertTrue(entries > 0);

        HistoryEarnPointFragment history = VoucherJobs.host(new HistoryEarnPointFragment());
        history.getViewModel().selectTab(2);
        RecyclerView list = history.getView().findViewById(R.id.listHistory);
        int shown = VoucherJobs.await(() -> list.getAdapter().getItemCount() > 0 ? list.getAdapter().getItemCount() : null);
        assertTrue(shown == entries);
    }
}
