package place.where.common.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.brivevex.app.R;

import place.where.common.view.activity.DirectionsActivity;

import org.junit.Test;

/**
 * Job 3 of the indoor map, opened with the route ends the app passes (PARAM_START_DESTINATION /
 * PARAM_END_DESTINATION, reference ids): the route between two stores on different floors is
 * found from the venue's node graph (each store to its floor's escalator node, 31.17 m in the
 * stand-in's graph) and shown in the routing bar; with only the end (a parked car's slot) the
 * directions screen opens with that slot as the destination.
 */
public class IndoorRouteTest extends MapScreen {
    @Test
    public void theRouteBetweenTwoStoresIsShown() {
        AppCompatActivity screen = MapScreen.openMap("G-05", "1F-101");
        MapScreen.waitFor(screen, () -> "Blue Jeans Co.".equals(MapScreen.textOf(screen, R.id.routing_bar_to_poi)));
        assertEquals("Green Tea House", MapScreen.textOf(screen, R.id.routing_bar_from_poi));
        assertTrue(MapScreen.textOf(screen, R.id.routing_bar_total_distance).startsWith("62.3"));
    }

    @Test
    public void theParkedCarIsTheDestination() {
        AppCompatActivity screen = MapScreen.openMap(null, "P-B1-A12");
        MapScreen.waitFor(screen, () -> org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        DirectionsActivity directions = MapScreen.follow(screen, DirectionsActivity.class);
        MapScreen.waitFor(directions, () -> MapScreen.textOf(directions, R.id.direction_to).length() > 0);
        assertEquals("B1 - Zone A - Slot 12", MapScreen.textOf(directions, R.id.direction_to));
    }
}
