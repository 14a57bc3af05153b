package place.where.common.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import java.io.File;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;

import place.where.common.view.activity.FilterVenueActivity;
import place.where.common.view.activity.SelectVenueActivity;

import org.junit.Test;

/**
 * Job 4 of the indoor map: the map menu's "change venue" opens the venue list, which shows the
 * mall just visited; its filter screen keeps which venue kinds to list; picking the mall hands
 * it back to the map, and its search finds a venue by name. Job 6: the list downloads a venue's
 * data for use without network.
 */
public class SelectVenueTest extends MapScreen {
    @Test
    public void theVenueListFiltersAndHandsBackTheVenue() throws Exception {
        SelectVenueActivity venues = venueList();
        RecyclerView list = venues.findViewById(R.id.select_venue_recycler);

        VoucherJobs.click(venues.findViewById(R.id.header_right_button));
        FilterVenueActivity filter = MapScreen.follow(venues, FilterVenueActivity.class);
        CheckBox malls = filter.findViewById(R.id.filter_venue_malls_checkbox);
        assertTrue(malls.isChecked());
        VoucherJobs.click(filter.findViewById(R.id.filter_venue_malls_row));
        assertFalse(malls.isChecked());
        assertFalse(filter.mPreferences.getBoolean("FILTER_VENUE_MALLS", true));
        MapScreen.back(filter);

        MapScreen.tapRow(list, "Central Mall");
        MapScreen.waitFor(venues, venues::isFinishing);
        assertEquals(1L, shadowOf(venues).getResultIntent().getLongExtra("LAST_VENUE_ID", 0));
    }

    /** Job 6: a venue's download row fetches its data package, unpacks it and marks the venue downloaded. */
    @Test
    public void aVenueDownloadedFromTheListIsMarkedDownloaded() throws Exception {
        SelectVenueActivity venues = venueList();
        RecyclerView list = venues.findViewById(R.id.select_venue_recycler);
        VoucherJobs.click(MapScreen.row(list, "Central Mall").findViewById(R.id.download_venue_status_layout));
        MapScreen.waitFor(venues, () -> MapScreen.text(MapScreen.row(list, "Central Mall"), "Downloaded") != null);
        assertTrue(new File(venues.getFilesDir(), "1/venue.json").exists());
    }

    /** Job 4: a word of the current venue's name, typed in the search box, finds that venue. */
    @Test
    public void theVenueSearchFindsTheVenueByAWordOfItsName() throws Exception {
        SelectVenueActivity venues = venueList();
        RecyclerView list = venues.findViewById(R.id.select_venue_recycler);
        ((EditText) venues.findViewById(R.id.select_venue_search_box)).setText("Central");
        // the search's answer replaces the sections (Recent among them) with the venues found
        MapScreen.waitFor(venues, () -> MapScreen.text(list, venues.getString(R.string.recent)) == null);
        assertNotNull(MapScreen.text(list, "Central Mall"));
    }

    /** The venue list, opened from the Central Mall map's menu, once it shows the mall. */
    private static SelectVenueActivity venueList() throws Exception {
        HomeActivity screen = MapScreen.openMap();
        VoucherJobs.click(screen.findViewById(R.id.indoor_view_search_header_more));
        MapScreen.waitFor(screen, () -> shadowOf(screen.getApplication()).getLatestPopupWindow() != null
                && shadowOf(screen.getApplication()).getLatestPopupWindow().isShowing());
        VoucherJobs.click(shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.indoor_menu_popup_change_venue));
        SelectVenueActivity venues = MapScreen.follow(screen, SelectVenueActivity.class);
        RecyclerView list = venues.findViewById(R.id.select_venue_recycler);
        MapScreen.waitFor(venues, () -> MapScreen.text(list, "Central Mall") != null);
        return venues;
    }
}
