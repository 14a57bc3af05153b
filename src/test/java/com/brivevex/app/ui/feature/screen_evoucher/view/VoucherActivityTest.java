package com.brivevex.app.ui.feature.screen_evoucher.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.MemberCardJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.screen_evoucher.object.Obj_Voucher_Item;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.evoucher.VoucherFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Voucher lists: with one voucher kept and one used at the counter, the voucher tab's "my
 * vouchers" page lists the kept one and its "used" page the used one; a voucher past its date shows
 * on the "expired" page.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherActivityTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /** Taps the voucher tab's page at tab and gives the codes its list (of the page type) shows. */
    private static List<String> codes(HomeActivity home, int tab, Class<? extends Fragment> page, int listId) throws Exception {
        TabLayout tabs = MemberCardJobs.openVouchers(home).requireView().findViewById(R.id.tabsVoucherLayout);
        VoucherJobs.click(tabs.getTabAt(tab).view);
        RecyclerView list = MemberCardJobs.screen(home, page).requireView().findViewById(listId);
        return VoucherJobs.await(() -> {
            List<String> codes = new ArrayList<>();
            for (Object item : ((ListVoucherAdapter) list.getAdapter()).items) {
                if (item != null) codes.add(((Obj_Voucher_Item) item).code);
            }
            return codes.isEmpty() ? null : codes;
        });
    }

    @Test
    public void keptAndUsedVouchersShowOnTheirPages() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        String token = account.get("token").getAsString();
        String kept = VoucherJobs.claim(token, 211);
        String used = VoucherJobs.claim(token, 212);
        VoucherJobs.call("POST", "api/v2/vouchers/use-code", "code=" + used, token);
        HomeActivity home = HomeJobs.openHome(account.get("email").getAsString(), account.get("password").getAsString(), 0);

        List<String> mine = codes(home, VoucherFragment.POSITION_TAB_MINE, MyVoucherFragment.class, R.id.rvListMyVoucher);
        assertTrue(mine.contains(kept));
        assertFalse(mine.contains(used));
        List<String> usedList = codes(home, VoucherFragment.POSITION_TAB_USED, VoucherUsedFragment.class, R.id.rvListUsed);
        assertTrue(usedList.contains(used));
        assertFalse(usedList.contains(kept));
    }

    @Test
    public void aLapsedVoucherShowsOnTheExpiredPage() throws Exception {
        // the demo user keeps voucher EVLAPSED1, which lapsed in February 2024
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        assertTrue(codes(home, 4, VoucherExpiredFragment.class, R.id.rvListExpired).contains("EVLAPSED1")); // the expired tab
    }
}
