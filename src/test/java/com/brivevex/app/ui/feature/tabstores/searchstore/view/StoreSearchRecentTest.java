package com.brivevex.app.ui.feature.tabstores.searchstore.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabstores.liststores.view.StoreDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Store search (job 3): the home screen keeps the mall's stores; typing in the search screen
 * suggests the matching store, a tap opens its detail, and the next search lists it under the
 * recent searches.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreSearchRecentTest {

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1600);
    }

    @Test
    public void aStoreOpenedFromTheSearchIsListedAsRecent() throws Exception {
        VoucherJobs.signInDemo();
        SharedPreferencesUtil.getInstance().remove("recent_search_store");
        SharedPreferencesUtil.getInstance().remove("store_list");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        VoucherJobs.await(() -> SharedPreferencesUtil.getInstance().preferences.getString("store_list", null));

        SearchStoreActivity.startSearchStoreActivity(home);
        SearchStoreActivity search = Robolectric.buildActivity(SearchStoreActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.etSearch)).setText("fresh");
        VoucherJobs.await(() -> true);
        RecyclerView suggestions = search.findViewById(R.id.rvSuggestSearch);
        assertEquals(1, suggestions.getAdapter().getItemCount());
        layout(suggestions);
        suggestions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.searchSuggestItemBackground).performClick();

        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(15, detail.getIntExtra(StoreDetailActivity.PARAM_STORE_ID, -1));

        SearchStoreActivity again = Robolectric.buildActivity(SearchStoreActivity.class).setup().get();
        RecyclerView recent = again.findViewById(R.id.rvRecentSearch);
        assertEquals(1, recent.getAdapter().getItemCount());
        layout(recent);
        assertEquals("Fresh Market", ((TextView) recent.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tvStoreSearchNameItem)).getText().toString());
    }
}
