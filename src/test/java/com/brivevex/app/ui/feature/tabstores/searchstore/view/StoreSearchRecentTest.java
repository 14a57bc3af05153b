package com.brivevex.app.ui.feature.tabstores.searchstore.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;
import com.brivevex.app.ui.feature.tabstores.liststores.view.StoreDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Store search: the home screen keeps the mall's stores; typing in the search screen that
 * the home tab's search button opens suggests the matching store, a tap opens its detail, and the
 * next search lists it under the recent searches.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreSearchRecentTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /** Taps the home tab's search button and gives the search screen it opens. */
    private static SearchStoreActivity search(HomeActivity home, HomeFragment tab) throws Exception {
        VoucherJobs.click(tab.requireView().findViewById(R.id.imbSearch));
        return HomeJobs.keep(Robolectric.buildActivity(SearchStoreActivity.class, HomeJobs.started(home, SearchStoreActivity.class.getName()))).setup().get();
    }

    @Test
    public void aStoreOpenedFromTheSearchIsListedAsRecent() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        HomeFragment tab = HomeJobs.homeTab(home);
        VoucherJobs.await(() -> SharedPreferencesUtil.getInstance().preferences.getString("store_list", null)); // home keeps the stores
        SearchStoreActivity search = search(home, tab);
        ((EditText) search.findViewById(R.id.etSearch)).setText("fresh");
        RecyclerView suggestions = search.findViewById(R.id.rvSuggestSearch);
        VoucherJobs.await(() -> suggestions.getAdapter().getItemCount() > 0);
        assertEquals(1, suggestions.getAdapter().getItemCount());
        VoucherJobs.click(VoucherJobs.row(suggestions, 0).findViewById(R.id.searchSuggestItemBackground));

        Intent detail = HomeJobs.started(search, StoreDetailActivity.class.getName());
        assertEquals(15, detail.getIntExtra(StoreDetailActivity.PARAM_STORE_ID, -1));

        RecyclerView recent = search(home, tab).findViewById(R.id.rvRecentSearch);
        assertEquals(1, recent.getAdapter().getItemCount());
        assertEquals("Fresh Market", ((TextView) VoucherJobs.row(recent, 0).findViewById(R.id.tvStoreSearchNameItem)).getText().toString());
    }
}
