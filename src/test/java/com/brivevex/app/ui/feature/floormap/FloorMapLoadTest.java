package com.brivevex.app.ui.feature.floormap;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.floormap.object.FloorMap;
import com.brivevex.app.ui.feature.floormap.view.FloorMapFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Floor maps: for a mall with floor maps the toolkit's parking key opens the floor-map
 * screen, which offers the mall's floors in order, each with the image the map shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FloorMapLoadTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void theMallsFloorsAreListedWithTheirMaps() throws Exception {
        HomeFragment home = HomeJobs.homeTab(HomeJobs.openHome("demo@shop.example", "Demo@1234", 8)); // Hue Mall
        HomeJobs.tapKey(home, "parking");
        Spinner floors = HomeJobs.page(home, FloorMapFragment.class).requireView().findViewById(R.id.spinnerFloor);
        VoucherJobs.await(() -> floors.getAdapter() != null);
        assertEquals(3, floors.getAdapter().getCount());
        assertEquals("Basement", ((FloorMap) floors.getAdapter().getItem(0)).getTitle());
        assertEquals("https://media.shop.example/floors/b1.png", ((FloorMap) floors.getAdapter().getItem(0)).getThumb());
    }
}
