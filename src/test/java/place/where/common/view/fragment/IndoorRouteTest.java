package place.where.common.view.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.parking.DirectPlaceForTicketDialog;
import com.brivevex.app.ui.feature.tabhome.parking.TicketLookupDialog;
import com.google.android.gms.maps.model.GroundOverlay;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import place.where.common.view.activity.DirectionsActivity;
import standin.maps.GoogleMapHost;

/**
 * Job 3 of the indoor map, from the home tab as a customer taps: a place of the map is the
 * destination and another one, picked in the directions screen, the start; the venue server
 * finds the shortest way between them over the venue's node graph (each store to its floor's
 * escalator, 31.17 m, the escalator itself none) and the map draws it with its length. The
 * parking guide's ways (from a store's car park) are drawn one after another, each on a new map;
 * the parked car's ticket opens the directions to its slot.
 */
public class IndoorRouteTest extends MapScreen {
    @Test
    public void theRouteBetweenTwoPlacesIsDrawnWithItsLength() throws Exception {
        // The destination is on the first floor, which the floor picker button shows.
        HomeActivity home = MapScreen.openMap();
        MapScreen.waitFor(home, () -> "G".equals(MapScreen.textOf(home, R.id.floor_picker_button_name)));
        GroundOverlay groundFloorStore = MapScreen.poiAt(MapScreen.FIRST_STORE);
        VoucherJobs.click(home.findViewById(R.id.floor_picker_btn_layout));
        MapScreen.waitFor(home, () -> MapScreen.text(home.findViewById(R.id.floor_picker_recycle_view), "F1") != null);
        MapScreen.tapRow(home.findViewById(R.id.floor_picker_recycle_view), "F1");
        MapScreen.waitFor(home, () -> MapScreen.poiAt(MapScreen.FIRST_STORE) != null
                && MapScreen.poiAt(MapScreen.FIRST_STORE) != groundFloorStore);
        MapScreen.map().tap(MapScreen.FIRST_STORE);
        MapScreen.waitFor(home, () -> "Blue Jeans Co.".equals(MapScreen.textOf(home, R.id.poi_info_name)));
        VoucherJobs.click(home.findViewById(R.id.poi_info_to_layout));

        routeFrom(home, "Green Tea House");
        assertEquals("Blue Jeans Co.", MapScreen.textOf(home, R.id.routing_bar_to_poi));
        assertEquals("62.34677 m", MapScreen.textOf(home, R.id.routing_bar_total_distance));
        assertEquals("31.173386 m", MapScreen.textOf(home, R.id.routing_bar_distance_1));
    }

    @Test
    public void aSecondRouteFollowsTheFirst() throws Exception {
        HomeActivity home = MapScreen.openHome(MapScreen.CENTRAL);
        guideFromTheCarPark(home, "Blue Jeans Co.");
        assertEquals("Car park B1 - Zone A", MapScreen.textOf(home, R.id.routing_bar_from_poi));
        assertEquals("178.24675 m", MapScreen.textOf(home, R.id.routing_bar_total_distance));
        // the way shows while its start floor's walking path still loads; back waits until the map turns to that floor,
        // or the path's answer reaches the parking page's next map before its venue
        MapScreen.waitFor(home, () -> "B1".equals(MapScreen.textOf(home, R.id.floor_picker_button_name)));
        home.onBackPressed();

        guideFromTheCarPark(home, "Green Tea House");
        assertEquals("Car park B2 - Zone A", MapScreen.textOf(home, R.id.routing_bar_from_poi));
    }

    @Test
    public void theParkedCarsTicketShowsTheWayToTheCar() throws Exception {
        HomeActivity home = MapScreen.openHome(MapScreen.LONG_BIEN);
        MapScreen.tapToolkit(home, "smart_parking");
        MapScreen.waitFor(home, () -> home.findViewById(R.id.btnParkingTicketLookup) != null);
        VoucherJobs.click(home.findViewById(R.id.btnParkingTicketLookup));
        TicketLookupDialog lookup = shown(TicketLookupDialog.class);
        lookup.binding.etTicketCode.setText("PK0001");
        VoucherJobs.click(lookup.binding.tvTitle);
        VoucherJobs.click(shown(DirectPlaceForTicketDialog.class).binding.imageView);

        deliver(home, HomeJobs.started(home, "ACTION_REQUEST_MAP"));
        routeFrom(home, "Blue Jeans Co.");
        assertEquals("B1 - Zone A - Slot 12", MapScreen.textOf(home, R.id.routing_bar_to_poi));
        assertEquals("106.94086 m", MapScreen.textOf(home, R.id.routing_bar_total_distance));
    }

    /** The parking key's guide: the car, then a store of the list; the map the app asks for draws the way. */
    private static void guideFromTheCarPark(HomeActivity home, String store) throws Exception {
        GoogleMapHost shown = MapScreen.map();
        MapScreen.tapToolkit(home, "parking");
        // the page's own map has drawn its floor when the customer picks the store
        MapScreen.waitFor(home, () -> MapScreen.map() != shown && !MapScreen.map().groundOverlays.isEmpty()
                && MapScreen.text(home.findViewById(R.id.rv_top_category), store) != null);
        VoucherJobs.click(home.findViewById(R.id.rl_choose_car));
        VoucherJobs.click((android.view.View) MapScreen.text(home.findViewById(R.id.rv_top_category), store).getParent());
        deliver(home, HomeJobs.started(home, "ACTION_REQUEST_MAP"));
        MapScreen.waitFor(home, () -> MapScreen.text(home.findViewById(R.id.routing_bar_to_poi), store) != null);
    }

    /** In the directions screen the map opened, picks the start; the screen closes and the map draws the way. */
    private static DirectionsActivity routeFrom(HomeActivity home, String start) throws Exception {
        DirectionsActivity directions = MapScreen.follow(home, DirectionsActivity.class);
        ((EditText) directions.findViewById(R.id.direction_from)).setText(start);
        MapScreen.waitFor(directions, () -> MapScreen.text(directions.findViewById(R.id.direction_list_poi), start) != null);
        MapScreen.tapRow(directions.findViewById(R.id.direction_list_poi), start);
        MapScreen.waitFor(directions, directions::isFinishing);
        MapScreen.back(directions);
        MapScreen.waitFor(home, () -> start.equals(MapScreen.textOf(home, R.id.routing_bar_from_poi)));
        return directions;
    }

    /** Hands the home screen the map request, as Android does for its single-task home: paused, new intent, resumed. */
    private static void deliver(HomeActivity home, Intent request) {
        MapScreen.pause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, request);
        MapScreen.resume(home);
    }

    private static <T extends Dialog> T shown(Class<T> type) throws InterruptedException {
        return VoucherJobs.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) return type.cast(d);
            }
            return null;
        });
    }
}
