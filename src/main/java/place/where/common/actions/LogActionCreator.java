package place.where.common.actions;

import android.content.Context;

import place.where.common.apiadapters.LogActionAPIAdapter;
import place.where.common.domainmodels.FloorModel;
import place.where.common.domainmodels.LocationLogModel;
import place.where.common.domainmodels.PoiModel;
import place.where.common.domainmodels.VenueModel;

/**
 * For logging location and every action taken by user
 */
public class LogActionCreator {
    private static final String TAG = "LogActionCreator";
    private static final boolean IS_BUILD_DEBUG = false;

    private Context context;

    private LogActionAPIAdapter mLogActionAPIAdapter;

    public LogActionCreator(Context context) {
        this.context = context;
        // Each creator builds and owns its own adapter from the context it was given.
        mLogActionAPIAdapter = new LogActionAPIAdapter(context);
    }

    /**
     * Log user action when user clicks open App
     */
    public void logActionOpenApp() {
        // Every call here passes three values: 1 here, 2 in all search methods and 3 in all view
        // methods. The second is 1 for a venue, 2 for a POI, 3 for a floor and 5 for a direction,
        // or 0 with an empty string when there is no subject.
        mLogActionAPIAdapter.logAction(1,
                0,
                "");
    }

    /**
     * Log user action when user choose a POI for direction
     *
     * @param fromPOI 'from' POI
     * @param toPOI   'destination' POI
     */
    public void logActionSearchDirection(PoiModel fromPOI, PoiModel toPOI) {
        // Both POIs must be non-null. A null name is written as "null" by string concatenation.
        mLogActionAPIAdapter.logAction(2,
                5,
                fromPOI.getName() + " to " + toPOI.getName());
    }

    /**
     * Log user action when user choose a POI
     *
     * @param poiModel chosen POI
     */
    public void logActionSearchPOI(PoiModel poiModel) {
        mLogActionAPIAdapter.logAction(2,
                2, String.valueOf(poiModel.getId()));
    }

    /**
     * Log user action when user choose a venue
     *
     * @param venueModel chosen venue
     */
    public void logActionSearchVenue(VenueModel venueModel) {
        mLogActionAPIAdapter.logAction(2,
                1,
                String.valueOf(venueModel.getId()));
    }

    /**
     * Log user action when user view a floor
     *
     * @param floorModel viewed floor
     */
    public void logActionViewFloor(FloorModel floorModel) {
        mLogActionAPIAdapter.logAction(3,
                3,
                String.valueOf(floorModel.getId()));
    }

    /**
     * Log user action when user view a POI details
     *
     * @param poiId viewed POI Id
     */
    public void logActionViewPOI(long poiId) {
        mLogActionAPIAdapter.logAction(3,
                2, String.valueOf(poiId));
    }

    /**
     * Log user action when user enter a venue
     *
     * @param venueModel entered venue
     */
    public void logActionViewVenue(VenueModel venueModel) {
        // This sends the venue name rather than its id. String.valueOf turns a null name into
        // "null".
        mLogActionAPIAdapter.logAction(3,
                1,
                String.valueOf(venueModel.getName()));
    }

    /**
     * The model is passed through unchanged.
     */
    public void logLocationChanged(LocationLogModel locationLogModel) {
        mLogActionAPIAdapter.logLocation(locationLogModel);
    }
}
