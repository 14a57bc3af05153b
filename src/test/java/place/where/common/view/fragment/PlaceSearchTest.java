package place.where.common.view.fragment;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.brivevex.app.R;

import org.robolectric.Shadows;

import place.where.common.view.activity.POIInfoActivity;
import place.where.common.view.activity.VenueInfoActivity;

import org.junit.Test;

/**
 * Job 2 of the indoor map: a place typed in the map's search box is listed, and tapping it opens
 * its info screen on the floor it is on; the map's menu opens the mall's own info.
 */
public class PlaceSearchTest extends MapScreen {
    @Test
    public void aSearchedPlaceOpensItsInfo() {
        AppCompatActivity screen = MapScreen.openMap(null, null);
        MapScreen.waitFor(screen, () -> MapScreen.poiAt(MapScreen.FIRST_STORE) != null);
        ((FloatingSearchView) screen.findViewById(R.id.floating_search_view)).setSearchText("Blue");
        MapScreen.waitFor(screen, () -> MapScreen.text(screen.findViewById(R.id.indoor_search_content_pois_recycle_view), "Blue Jeans Co.") != null);
        MapScreen.tapRow(screen.findViewById(R.id.indoor_search_content_pois_recycle_view), "Blue Jeans Co.");

        POIInfoActivity info = MapScreen.follow(screen, POIInfoActivity.class);
        assertEquals(111L, info.getIntent().getLongExtra("POI_ID", 0));
        MapScreen.waitFor(info, () -> MapScreen.textOf(info, R.id.poi_floor).length() > 0);
        assertEquals("F1", MapScreen.textOf(info, R.id.poi_floor));
    }

    @Test
    public void theMallsInfoOpensFromTheMapMenu() {
        AppCompatActivity screen = MapScreen.openMap(null, null);
        MapScreen.waitFor(screen, () -> MapScreen.poiAt(MapScreen.FIRST_STORE) != null);
        screen.findViewById(R.id.indoor_view_search_header_more).performClick();
        MapScreen.waitFor(screen, () -> Shadows.shadowOf(screen.getApplication()).getLatestPopupWindow() != null
                && Shadows.shadowOf(screen.getApplication()).getLatestPopupWindow().isShowing());
        Shadows.shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.indoor_menu_popup_venue_info).performClick();

        VenueInfoActivity info = MapScreen.follow(screen, VenueInfoActivity.class);
        MapScreen.waitFor(info, () -> MapScreen.textOf(info, R.id.venue_address).length() > 0);
        assertEquals("1 Central Avenue", MapScreen.textOf(info, R.id.venue_address));
        assertEquals("09:00 - 22:00", MapScreen.textOf(info, R.id.venue_time));
    }
}
