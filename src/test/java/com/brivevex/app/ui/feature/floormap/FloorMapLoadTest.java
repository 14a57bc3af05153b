package com.brivevex.app.ui.feature.floormap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.floormap.object.FloorMap;
import com.brivevex.app.ui.feature.floormap.view.FloorMapFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/**
 * Floor maps (job 8): for a mall with floor maps the toolkit's parking key opens the floor-map
 * screen, which offers the mall's floors in order, each with the image the map shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FloorMapLoadTest {

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    @Test
    public void theMallsFloorsAreListedWithTheirMaps() throws Exception {
        SharedPreferencesUtil.getInstance().putString("selected_mall",
                "{\"id\":21,\"web_url\":\"central.malls.example\"}");
        Fragment screen = MallConfigs.createHomeFragment();
        assertTrue(screen instanceof FloorMapFragment);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();

        Spinner floors = host.findViewById(R.id.spinnerFloor);
        long deadline = System.currentTimeMillis() + 15_000;
        while (floors.getAdapter() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(3, floors.getAdapter().getCount());
        assertEquals("Basement", ((FloorMap) floors.getAdapter().getItem(0)).getTitle());
        assertEquals("https://media.shop.example/floors/b1.png", ((FloorMap) floors.getAdapter().getItem(0)).getThumb());
    }
}
