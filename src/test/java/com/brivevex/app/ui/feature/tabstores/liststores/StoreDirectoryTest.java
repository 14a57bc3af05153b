package com.brivevex.app.ui.feature.tabstores.liststores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;
import com.brivevex.app.ui.feature.tabstores.liststores.view.StoreFragment;
import com.brivevex.app.ui.feature.tabstores.liststores.view.StoreListAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Store directory: the home grid's shops key opens the store screen, which lists every
 * store of the selected mall (loaded from /api/malls/{mall}/store, addressed by the mall's
 * web_url) under "all categories" and keeps the categories for the other screens.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDirectoryTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void theSelectedMallsStoresAreListed() throws Exception {
        HomeFragment home = HomeJobs.homeTab(HomeJobs.openHome("demo@shop.example", "Demo@1234", 0)); // Central Mall
        HomeJobs.tapKey(home, "shops");
        RecyclerView stores = HomeJobs.page(home, StoreFragment.class).requireView().findViewById(R.id.rvStore);
        VoucherJobs.await(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() > 0);
        assertEquals(5, stores.getAdapter().getItemCount());
        String categories = SharedPreferencesUtil.getInstance().preferences.getString("category_list", "");
        assertTrue(categories.contains("Fashion") && categories.contains("Drink") && categories.contains("Services"));
    }

    /** The promo button puts the stores with a discount first, the larger discount (20%) before the smaller (9%). */
    @Test
    public void thePromoOrderPutsTheLargerDiscountFirst() throws Exception {
        HomeFragment home = HomeJobs.homeTab(HomeJobs.openHome("demo@shop.example", "Demo@1234", 0));
        HomeJobs.tapKey(home, "shops");
        StoreFragment page = HomeJobs.page(home, StoreFragment.class);
        RecyclerView stores = page.requireView().findViewById(R.id.rvStore);
        VoucherJobs.await(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() > 0);
        VoucherJobs.click(page.requireView().findViewById(R.id.tvSortPromo));
        StoreListAdapter rows = (StoreListAdapter) stores.getAdapter();
        assertEquals("Blue Jeans Co.", ((StoreObj) rows.stores.get(0)).getTitle());
        assertEquals("Quick Repair", ((StoreObj) rows.stores.get(1)).getTitle());
    }
}
