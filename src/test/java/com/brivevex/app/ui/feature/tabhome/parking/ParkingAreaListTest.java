package com.brivevex.app.ui.feature.tabhome.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.tabhome.ParkingActivity;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.ListStoreObj;
import com.brivevex.app.ui.feature.tabstores.liststores.presenter.StoreContract;
import com.brivevex.app.ui.feature.tabstores.liststores.presenter.StorePresenter;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandIn;

/**
 * Parking screens by mall (job 5): for a mall without floor maps the toolkit's parking key opens
 * the parking-and-map screen, whose first page lists the top stores of each category (and the
 * supermarkets) once the mall's store list has come from the server; its search finds a store and
 * asks the map for the way from the store's car park to the store.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingAreaListTest {

    private ActivityController<AppCompatActivity> hostController;

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    /** Closes the host, as leaving the screen does: its map stops hearing the map's bus. */
    @After
    public void closeHost() {
        if (hostController != null) hostController.pause().stop().destroy();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Advances the clock too, so the pager's layout frames run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    @Test
    public void theParkingPageListsTheTopStoresOfEachCategory() throws Exception {
        SharedPreferencesUtil.getInstance().putString("selected_mall",
                "{\"id\":1,\"web_url\":\"central.malls.example\"}");
        Fragment screen = MallConfigs.createHomeFragment();
        assertTrue(screen instanceof ParkingAndMapFragment);
        hostController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = hostController.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();

        // The start loads the store list and keeps it as HomeActivity.onLoadStoreSuccess does.
        AtomicReference<ListStoreObj> stores = new AtomicReference<>();
        new StorePresenter(new StoreContract.Store_View() {
            @Override
            public void onLoadStoreSuccess(ListStoreObj listStore) {
                stores.set(listStore);
            }

            @Override
            public void onLoadStoreFailed(Object object) {
            }
        }).loadStore();
        idleUntil(() -> stores.get() != null);
        Gson gson = new Gson();
        SharedPreferencesUtil.getInstance().saveString("store_list", gson.toJson(stores.get().getStoreObjList()));
        SharedPreferencesUtil.getInstance().saveString("category_list", gson.toJson(stores.get().getCategoryObjList()));
        host.sendBroadcast(new Intent("LOAD_STORE").setPackage(host.getPackageName()));

        idleUntil(() -> {
            RecyclerView rows = host.findViewById(R.id.rv_top_category);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0;
        });
        RecyclerView rows = host.findViewById(R.id.rv_top_category);
        // Fashion, Food & Drink, Services and the supermarket row.
        assertEquals(4, rows.getAdapter().getItemCount());

        // By car: the page's search opens the parking search, whose store shows the way from its car park.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        host.findViewById(R.id.rl_choose_car).performClick();
        host.findViewById(R.id.tv_search).performClick();
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals(ParkingActivity.class.getName(), search.getComponent().getClassName());
        ParkingActivity parking = Robolectric.buildActivity(ParkingActivity.class, search).setup().get();
        ((EditText) parking.findViewById(R.id.et_search)).setText("fresh");
        idleUntil(() -> true);
        RecyclerView suggestions = parking.findViewById(R.id.rvSuggestSearch);
        assertEquals(1, suggestions.getAdapter().getItemCount());
        suggestions.measure(0, 0);
        suggestions.layout(0, 0, 1080, 1600);
        suggestions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.searchSuggestItemBackground).performClick();
        Intent map = shadowOf(parking).getNextStartedActivity();
        assertEquals("ACTION_REQUEST_MAP", map.getAction());
        assertEquals("P-B2-C", map.getStringExtra("PARAM_START_DESTINATION"));
        assertEquals("B1-10", map.getStringExtra("PARAM_END_DESTINATION"));
    }
}
