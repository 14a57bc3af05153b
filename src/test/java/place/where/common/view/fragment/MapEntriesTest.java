package place.where.common.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's map entries (indoor map jobs 1 and 3 as the app reaches them): the home tab's map key
 * opens the mall's indoor map in the home tab, and a map request to the home screen (as the
 * parking, event and news screens send it, ACTION_REQUEST_MAP) opens it with the route between
 * the two places.
 */
@RunWith(RobolectricTestRunner.class)
public class MapEntriesTest {
    private ActivityController<HomeActivity> home;

    @Before
    public void freshMap() {
        MapScreen.reset();
    }

    /** Closes the home screen, as leaving the app does: its map stops hearing the map's bus. */
    @After
    public void close() {
        if (home != null) home.pause().stop().destroy();
        MapScreen.reset(); // its route stays in the map's stores otherwise, and reaches the next map shown
    }

    @Test
    public void theMapKeyOpensTheMallsMap() throws Exception {
        HomeFragment tab = openHome();
        tab.handleToolkitFunction("map", 1, "Map");

        MapScreen.waitFor(home.get(), () -> torreviaIn(tab.getChildFragmentManager()) != null
                && MapScreen.poiAt(MapScreen.FIRST_STORE) != null);
        MapScreen.map().tap(MapScreen.FIRST_STORE);
        MapScreen.waitFor(home.get(), () -> "Green Tea House".equals(MapScreen.textOf(home.get(), R.id.poi_info_name)));
    }

    @Test
    public void aMapRequestShowsTheRoute() throws Exception {
        HomeFragment tab = openHome();
        home.newIntent(new Intent(home.get(), HomeActivity.class).setAction("ACTION_REQUEST_MAP")
                .putExtra("PARAM_START_DESTINATION", "G-05").putExtra("PARAM_END_DESTINATION", "1F-101"));

        MapScreen.waitFor(home.get(), () -> torreviaIn(tab.getChildFragmentManager()) != null
                && "Blue Jeans Co.".equals(MapScreen.textOf(home.get(), R.id.routing_bar_to_poi)));
        assertEquals("Green Tea House", MapScreen.textOf(home.get(), R.id.routing_bar_from_poi));
        assertTrue(MapScreen.textOf(home.get(), R.id.routing_bar_total_distance).startsWith("62.3"));
    }

    /** Signs in and opens the home screen of the stand-in's Central Mall; gives its home tab. */
    private HomeFragment openHome() throws Exception {
        VoucherJobs.signInDemo();
        SharedPreferencesUtil.getInstance().putString("mall_url", "central.malls.example");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeFragment[] tab = new HomeFragment[1];
        MapScreen.waitFor(home.get(), () -> {
            for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment && f.getView() != null) tab[0] = (HomeFragment) f;
            }
            return tab[0] != null;
        });
        return tab[0];
    }

    private static TorreviaFragment torreviaIn(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof TorreviaFragment) return (TorreviaFragment) f;
            TorreviaFragment inner = f.isAdded() ? torreviaIn(f.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
