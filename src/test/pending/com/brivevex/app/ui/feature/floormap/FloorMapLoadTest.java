package com.brivevex.app.ui.feature.floormap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.ui.feature.floormap.object.FloorMap;
import com.brivevex.app.ui.feature.floormap.presenter.FloorMapPresenter;
import com.brivevex.app.ui.feature.floormap.service.IFloorMapService;
import com.brivevex.app.ui.feature.floormap.view.FloorMapFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandIn;

/**
 * Floor maps (job 8): the floors of the mall come from the mall's floor-map address, in order,
 * each with the image the map shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FloorMapLoadTest {

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    @Test
    public void theMallsFloorsAreListedWithTheirMaps() throws Exception {
        AtomicReference<List> floors = new AtomicReference<>();
        FloorMapPresenter presenter = new FloorMapPresenter();
        presenter.view = new FloorMapFragment() {
            @Override
            public void onSuccess(List list) {
                floors.set(list);
            }
        };
        presenter.service = RetrofitClient.getRetrofit().create(IFloorMapService.class);
        presenter.loadFloors();

        long deadline = System.currentTimeMillis() + 15_000;
        while (floors.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(floors.get());
        assertEquals(3, floors.get().size());
        assertEquals("Basement", ((FloorMap) floors.get().get(0)).getTitle());
        assertEquals("https://media.shop.example/floors/b1.png", ((FloorMap) floors.get().get(0)).getThumb());
    }
}
