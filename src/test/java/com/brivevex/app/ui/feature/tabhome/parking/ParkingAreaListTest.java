package com.brivevex.app.ui.feature.tabhome.parking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.ParkingActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Parking screens by mall: for a mall without floor maps the home grid's parking key opens
 * the parking-and-map screen, whose first page lists the top stores of each category (and the
 * supermarkets) of the store list the home screen loaded; its search finds a store and asks the
 * map for the way from the store's car park to the store.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingAreaListTest {

    /** Leaves the home screen, as the user does: its map stops hearing the map's bus. */
    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void theParkingPageListsTheTopStoresOfEachCategory() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        HomeFragment tab = HomeJobs.homeTab(home);
        HomeJobs.tapKey(tab, "parking");
        ParkingAndMapFragment screen = HomeJobs.page(tab, ParkingAndMapFragment.class);
        RecyclerView rows = VoucherJobs.await(() -> {
            RecyclerView r = screen.requireView().findViewById(R.id.rv_top_category);
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() > 0 ? r : null;
        });
        // Fashion, Food & Drink, Services and the supermarket row.
        assertEquals(4, rows.getAdapter().getItemCount());

        // By car: the page's search opens the parking search, whose store shows the way from its car park.
        VoucherJobs.click(screen.requireView().findViewById(R.id.rl_choose_car));
        VoucherJobs.click(screen.requireView().findViewById(R.id.tv_search));
        Intent search = HomeJobs.started(home, ParkingActivity.class.getName());
        ParkingActivity parking = HomeJobs.keep(Robolectric.buildActivity(ParkingActivity.class, search)).setup().get();
        ((EditText) parking.findViewById(R.id.et_search)).setText("fresh");
        RecyclerView suggestions = VoucherJobs.await(() -> parking.findViewById(R.id.rvSuggestSearch));
        assertEquals(1, suggestions.getAdapter().getItemCount());
        VoucherJobs.click(VoucherJobs.row(suggestions, 0).findViewById(R.id.searchSuggestItemBackground));
        Intent map = shadowOf(parking).getNextStartedActivity();
        assertEquals("ACTION_REQUEST_MAP", map.getAction());
        assertEquals("P-B2-C", map.getStringExtra("PARAM_START_DESTINATION"));
        assertEquals("B1-10", map.getStringExtra("PARAM_END_DESTINATION"));
    }
}
