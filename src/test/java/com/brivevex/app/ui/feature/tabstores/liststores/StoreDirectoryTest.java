package com.brivevex.app.ui.feature.tabstores.liststores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.tabstores.liststores.view.StoreFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/**
 * Store directory (job 1): with nothing cached, the store screen loads the selected mall's stores
 * and categories from /api/malls/{mall}/store (addressed by the mall's web_url), lists every store
 * under "all categories" and keeps the lists for the other screens.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDirectoryTest {

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    @Test
    public void theSelectedMallsStoresAreListed() throws Exception {
        // Nothing cached: other tests of the same JVM leave store and category lists behind.
        SharedPreferencesUtil.getInstance().remove("store_list");
        SharedPreferencesUtil.getInstance().remove("category_list");
        SharedPreferencesUtil.getInstance().putString("selected_mall",
                "{\"id\":1,\"web_url\":\"central.malls.example\"}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StoreFragment()).commitNow();

        RecyclerView stores = host.findViewById(R.id.rvStore);
        long deadline = System.currentTimeMillis() + 15_000;
        while (stores.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(5, stores.getAdapter().getItemCount());
        String categories = SharedPreferencesUtil.getInstance().preferences.getString("category_list", "");
        assertTrue(categories.contains("Fashion") && categories.contains("Drink") && categories.contains("Services"));
    }
}
