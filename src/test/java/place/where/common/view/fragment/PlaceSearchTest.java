package place.where.common.view.fragment;

import static org.junit.Assert.assertEquals;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;

import org.robolectric.Shadows;

import place.where.common.view.activity.POIInfoActivity;
import place.where.common.view.activity.VenueInfoActivity;

import org.junit.Test;

/**
 * Job 2 of the indoor map: a place typed in the map's search box is listed, and tapping it opens
 * its info screen on the floor it is on, with the phone, hours and web page the venue server
 * gives for it (GET pois/{id}); the map's menu opens the mall's own info.
 */
public class PlaceSearchTest extends MapScreen {
    @Test
    public void aSearchedPlaceShowsItsInfo() throws Exception {
        HomeActivity screen = MapScreen.openMap();
        // The user taps into the search bar, which opens the search list, and types.
        FloatingSearchView search = screen.findViewById(R.id.floating_search_view);
        search.setSearchFocused(true);
        search.setSearchText("Blue");
        MapScreen.waitFor(screen, () -> MapScreen.text(screen.findViewById(R.id.indoor_search_content_pois_recycle_view), "Blue Jeans Co.") != null);
        MapScreen.tapRow(screen.findViewById(R.id.indoor_search_content_pois_recycle_view), "Blue Jeans Co.");

        POIInfoActivity info = MapScreen.follow(screen, POIInfoActivity.class);
        MapScreen.waitFor(info, () -> MapScreen.textOf(info, R.id.poi_phone).length() > 0);
        assertEquals("F1", MapScreen.textOf(info, R.id.poi_floor));
        assertEquals("028-000.111", MapScreen.textOf(info, R.id.poi_phone));
        assertEquals("09:00 - 22:00", MapScreen.textOf(info, R.id.poi_time));
        assertEquals("https://central.malls.example/stores/11", MapScreen.textOf(info, R.id.poi_website));
    }

    @Test
    public void theMallsInfoOpensFromTheMapMenu() throws Exception {
        HomeActivity screen = MapScreen.openMap();
        VoucherJobs.click(screen.findViewById(R.id.indoor_view_search_header_more));
        MapScreen.waitFor(screen, () -> Shadows.shadowOf(screen.getApplication()).getLatestPopupWindow() != null
                && Shadows.shadowOf(screen.getApplication()).getLatestPopupWindow().isShowing());
        VoucherJobs.click(Shadows.shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.indoor_menu_popup_venue_info));

        VenueInfoActivity info = MapScreen.follow(screen, VenueInfoActivity.class);
        MapScreen.waitFor(info, () -> MapScreen.textOf(info, R.id.venue_address).length() > 0);
        assertEquals("1 Central Avenue", MapScreen.textOf(info, R.id.venue_address));
        assertEquals("09:00 - 22:00", MapScreen.textOf(info, R.id.venue_time));
    }
}
