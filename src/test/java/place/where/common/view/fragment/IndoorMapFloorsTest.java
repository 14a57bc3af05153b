package place.where.common.view.fragment;

import static org.junit.Assert.assertEquals;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.google.android.gms.maps.model.GroundOverlay;

import org.junit.Test;

/**
 * Job 1 of the indoor map: the home tab's map toolkit opens the mall's map on its default floor
 * with the floor plan and its points of interest; tapping one shows its name; the floor picker
 * switches to another floor, whose own point of interest is then shown and tapped.
 */
public class IndoorMapFloorsTest extends MapScreen {
    @Test
    public void theMapShowsEachFloorsPointsOfInterest() throws Exception {
        HomeActivity screen = MapScreen.openMap();
        GroundOverlay groundFloorStore = MapScreen.poiAt(MapScreen.FIRST_STORE);
        MapScreen.map().tap(MapScreen.FIRST_STORE);
        MapScreen.waitFor(screen, () -> "Green Tea House".equals(MapScreen.textOf(screen, R.id.poi_info_name)));
        assertEquals("G", MapScreen.textOf(screen, R.id.floor_picker_button_name));

        VoucherJobs.click(screen.findViewById(R.id.floor_picker_btn_layout));
        MapScreen.waitFor(screen, () -> MapScreen.text(screen.findViewById(R.id.floor_picker_recycle_view), "F1") != null);
        MapScreen.tapRow(screen.findViewById(R.id.floor_picker_recycle_view), "F1");
        MapScreen.waitFor(screen, () -> MapScreen.poiAt(MapScreen.FIRST_STORE) != null
                && MapScreen.poiAt(MapScreen.FIRST_STORE) != groundFloorStore);
        assertEquals("1F", MapScreen.textOf(screen, R.id.floor_picker_button_name));
        MapScreen.map().tap(MapScreen.FIRST_STORE);
        MapScreen.waitFor(screen, () -> "Blue Jeans Co.".equals(MapScreen.textOf(screen, R.id.poi_info_name)));
    }
}
