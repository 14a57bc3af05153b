package place.where.common.view.fragment;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;

import org.junit.Test;

/**
 * The home tab's other map entry: the floor map toolkit opens the parking and map screen, whose
 * map page shows the mall's map with its places (the parking and smart parking keys of malls
 * without smart parking open the same screen).
 */
public class MapEntriesTest extends MapScreen {
    @Test
    public void theFloorMapKeyShowsTheMallsMap() throws Exception {
        HomeActivity home = MapScreen.openHome(MapScreen.CENTRAL);
        MapScreen.tapToolkit(home, "parking_map");
        MapScreen.waitFor(home, () -> home.findViewById(R.id.tvLookParking) != null);
        VoucherJobs.click(home.findViewById(R.id.tvLookParking));

        MapScreen.waitFor(home, () -> MapScreen.poiAt(MapScreen.FIRST_STORE) != null);
        MapScreen.map().tap(MapScreen.FIRST_STORE);
        MapScreen.waitFor(home, () -> "Green Tea House".equals(MapScreen.textOf(home, R.id.poi_info_name)));
    }
}
