package place.where.common.view.fragment;

import android.app.Dialog;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.maps.GoogleMapHost;

/**
 * Job 5 of the indoor map: the venue downloaded on a visit is kept in the local database, so the
 * map opens it again when the venue server can't be reached; with no kept venue the map says
 * that the network is missing.
 */
public class OfflineVenueTest extends MapScreen {
    @Test
    public void theKeptVenueOpensWhenTheServerCantBeReached() throws Exception {
        HomeActivity home = MapScreen.openMap();
        GoogleMapHost first = MapScreen.map();
        home.onBackPressed();
        HomeJobs.unreachable(() -> {
            MapScreen.tapToolkit(home, "map");
            MapScreen.waitFor(home, () -> MapScreen.map() != first && MapScreen.poiAt(MapScreen.FIRST_STORE) != null);
        });
    }

    @Test
    public void withNoKeptVenueTheMapSaysTheNetworkIsMissing() throws Exception {
        HomeActivity home = MapScreen.openHome(MapScreen.CENTRAL);
        HomeJobs.unreachable(() -> {
            MapScreen.tapToolkit(home, "map");
            MapScreen.waitFor(home, () -> {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d.isShowing() && HomeJobs.texts(d.getWindow().getDecorView())
                            .contains("No internet connection. Please check your network and try again.")) return true;
                }
                return false;
            });
        });
    }
}
