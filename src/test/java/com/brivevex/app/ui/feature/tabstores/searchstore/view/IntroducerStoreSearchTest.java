package com.brivevex.app.ui.feature.tabstores.searchstore.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

/**
 * Store search as the introducer-store picker (job 3): only the stores that can be named as
 * introducer are offered, and typing filters them by name.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroducerStoreSearchTest {

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    @Test
    public void typingFiltersTheIntroducerStores() throws Exception {
        SharedPreferencesUtil.getInstance().putString("selected_mall",
                "{\"id\":1,\"web_url\":\"central.malls.example\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchStoreActivity.class)
                .putExtra(SearchStoreActivity.INTRODUCE_STORE, true);
        SearchStoreActivity activity = Robolectric.buildActivity(SearchStoreActivity.class, intent).setup().get();
        RecyclerView results = activity.findViewById(R.id.rvResultSearch);

        long deadline = System.currentTimeMillis() + 15_000;
        while ((results.getAdapter() == null || results.getAdapter().getItemCount() < 2)
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ((EditText) activity.findViewById(R.id.etSearch)).setText("fresh");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView suggestions = activity.findViewById(R.id.rvSuggestSearch);
        assertEquals(1, suggestions.getAdapter().getItemCount());
    }
}
