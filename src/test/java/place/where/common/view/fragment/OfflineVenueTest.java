package place.where.common.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import place.where.common.data.VenueData;
import place.where.common.database.DBVenue;
import place.where.common.databasemanager.DatabaseManager;

import org.junit.Test;

import standin.maps.GoogleMapHost;

/**
 * Job 5 of the indoor map: the venue downloaded on the first visit is kept in the local database
 * with the server's publish time; on the next visit the server's venue has the same publish time,
 * so the map is drawn from the database copy.
 */
public class OfflineVenueTest extends MapScreen {
    @Test
    public void theSecondVisitReadsTheStoredVenue() {
        AppCompatActivity first = MapScreen.openMap(null, null);
        MapScreen.waitFor(first, () -> MapScreen.poiAt(MapScreen.FIRST_STORE) != null);
        DBVenue stored = DatabaseManager.getInstance(first).getVenueById(MapScreen.MALL);
        assertNotNull(stored);
        assertEquals(Long.valueOf(1767225600000L), stored.getPublishTime());
        GoogleMapHost firstMap = MapScreen.map();
        List<VenueData.TYPE> loads = new ArrayList<>();
        mapOf(first).mDataBus.register(new Object() {
            @Subscribe
            public void onVenueUpdated(VenueData data) {
                loads.add(data.dataType);
            }
        });
        MapScreen.closeAll();
        loads.clear();

        AppCompatActivity second = MapScreen.openMap(null, null);
        MapScreen.waitFor(second, () -> MapScreen.map() != firstMap && MapScreen.poiAt(MapScreen.FIRST_STORE) != null);
        assertTrue(loads.toString(), loads.contains(VenueData.TYPE.DB_SUCCEED));
        assertFalse(loads.toString(), loads.contains(VenueData.TYPE.API_SUCCEED));
    }

    private static TorreviaFragment mapOf(AppCompatActivity screen) {
        return (TorreviaFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }
}
