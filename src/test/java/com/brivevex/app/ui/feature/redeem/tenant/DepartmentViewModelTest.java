package com.brivevex.app.ui.feature.redeem.tenant;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.MemberCardJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Tenants in the programme: the member card's "list of stalls" lists the mall's tenants,
 * and typing in its search narrows the list to the matching ones, shows none for no match, and
 * all again once cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class DepartmentViewModelTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    private static int rows(RecyclerView list, int expected) throws InterruptedException {
        return VoucherJobs.await(() -> list.getAdapter().getItemCount() == expected ? expected : null);
    }

    @Test
    public void theStallsListNarrowsAsTheUserSearches() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        HomeActivity home = MemberCardJobs.openAsMember(account, account.get("phone").getAsString());
        MemberCardJobs.openShortcut(home, R.string.list_of_stalls);

        AMVStoreFragment stores = MemberCardJobs.screen(home, AMVStoreFragment.class);
        RecyclerView list = stores.getBinding().rvTenant;
        assertEquals(4, rows(list, 4));
        stores.getBinding().etSearch.setText("Store B");
        assertEquals(1, rows(list, 1));
        stores.getBinding().etSearch.setText("zzz");
        assertEquals(0, rows(list, 0));
        stores.getBinding().etSearch.setText("");
        assertEquals(4, rows(list, 4));
    }
}
