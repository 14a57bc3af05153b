package com.brivevex.app.ui.feature.screen_evoucher.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.screen_evoucher.object.Obj_Voucher_Item;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Voucher lists (job 2): with one voucher kept and one used at the counter, VoucherActivity opened
 * on "my vouchers" lists the kept one there and the used one on the used page; a voucher past its
 * date shows on the expired page.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherActivityTest {

    private static List<String> codes(VoucherActivity activity, int recyclerId) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            RecyclerView list = f.getView() == null ? null : f.getView().findViewById(recyclerId);
            if (list == null || list.getAdapter() == null) continue;
            List<String> codes = new ArrayList<>();
            for (Object item : ((ListVoucherAdapter) list.getAdapter()).items) {
                if (item != null) codes.add(((Obj_Voucher_Item) item).code);
            }
            return codes.isEmpty() ? null : codes;
        }
        return null;
    }

    @Test
    public void keptAndUsedVouchersShowOnTheirPages() throws Exception {
        String token = VoucherJobs.signInNew().get("token").getAsString();
        String kept = VoucherJobs.claim(token, 211);
        String used = VoucherJobs.claim(token, 212);
        VoucherJobs.call("POST", "api/v2/vouchers/use-code", "code=" + used, token);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoucherActivity.class)
                .putExtra("see_voucher", "my_voucher");
        VoucherActivity activity = Robolectric.buildActivity(VoucherActivity.class, intent).setup().get();

        List<String> mine = VoucherJobs.await(() -> codes(activity, R.id.rvListMyVoucher));
        assertTrue(mine.contains(kept));
        assertFalse(mine.contains(used));
        List<String> usedList = VoucherJobs.await(() -> codes(activity, R.id.rvListUsed));
        assertTrue(usedList.contains(used));
        assertFalse(usedList.contains(kept));
    }

    @Test
    public void aLapsedVoucherShowsOnTheExpiredPage() throws Exception {
        VoucherJobs.signInDemo(); // the demo user keeps voucher EVLAPSED1, which lapsed in February 2024
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoucherActivity.class)
                .putExtra("see_voucher", "my_voucher");
        VoucherActivity activity = Robolectric.buildActivity(VoucherActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabsVoucherLayout);
        VoucherJobs.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(3)); // the expired tab

        assertTrue(VoucherJobs.await(() -> codes(activity, R.id.rvListExpired)).contains("EVLAPSED1"));
    }
}
