package place.where.common.view.fragment;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.squareup.otto.Subscribe;

import place.where.common.app.ApplicationLoader;
import place.where.common.data.FloorData;
import place.where.common.data.IndoorRouteData;
import place.where.common.data.POIData;
import place.where.common.data.POIListData;
import place.where.common.data.RouteData;
import place.where.common.data.VenueData;
import place.where.common.database.DBVenue;
import place.where.common.databasemanager.DatabaseManager;
import place.where.common.domainmodels.FloorModel;
import place.where.common.domainmodels.PoiModel;
import place.where.common.domainmodels.VenueModel;
import place.where.common.stores.ErrorStoreChangeEvent;
import place.where.common.view.activity.DirectionsActivity;
import place.where.common.view.activity.SelectVenueActivity;

/**
 * The indoor map that any activity can host: built with the host's context it starts the map's
 * ApplicationLoader when none runs, loads a venue by id (from the server, or from the local
 * database when the stored copy is current), and can show the route between two points given by
 * their reference ids, computed from the venue's node graph.
 */
public class TorreviaFragment extends IndoorMapFragment {
    private static final String PREF_PUBLISH_TIME_VENUE = "PUBLISH_TIME_VENUE_";
    private static final int REQUEST_SELECT_VENUE = 4401;

    private Long mCurrentVenueId;
    private boolean mFilterParking;
    private boolean mIsShown;
    private String mStartDestination;
    private String mEndDestination;
    private boolean mFloorShown;

    public TorreviaFragment() {
    }

    public TorreviaFragment(Context context) {
        if (ApplicationLoader.getInstance() == null) {
            new ApplicationLoader(context.getApplicationContext());
        }
        injectIfNeeded();
    }

    /**
     * Loads the venue's map; the publish time of the copy kept in the local database makes the
     * store read that copy when the server's venue has not changed since.
     */
    public void loadMapView(long venueId, Context context) {
        injectIfNeeded();
        if (mCurrentVenueId == null || mCurrentVenueId != venueId) {
            mFloorShown = false;
        }
        mCurrentVenueId = venueId;
        DBVenue storedVenue = DatabaseManager.getInstance(context).getVenueById(venueId);
        long publishTime = storedVenue != null && storedVenue.getPublishTime() != null
                ? storedVenue.getPublishTime() : mPreferences.getLong(PREF_PUBLISH_TIME_VENUE + venueId, 0);
        mVenueActionsCreator.getInfoOfVenueFromAPI(venueId, publishTime);
    }

    public Long getmCurrentVenueId() {
        return mCurrentVenueId;
    }

    public void isFragmentShown(boolean shown) {
        mIsShown = shown;
    }

    /**
     * Start and end are reference ids of points of interest ("2F-10"); the route is searched once
     * the venue's floor is on the map, which draws it. An empty end leaves the map without a route.
     */
    public void setDirection(String start, String end) {
        mStartDestination = start;
        mEndDestination = end;
        if (mFloorShown && mVenueStore.getCurrentVenue() != null) {
            findPendingDirection(mVenueStore.getCurrentVenue());
        }
    }

    /** Alpha of the floor plan drawn over the map, 0 for opaque; read when a floor is drawn. */
    public void setTransparentMap(float alpha, Context context) {
        injectIfNeeded();
        mPreferences.edit().putFloat("TRANSPARENT_MAP", alpha).apply();
    }

    public void setFilterParking(boolean filterParking) {
        mFilterParking = filterParking;
        if (filterParking && mCurrentVenueId != null) {
            mActionsCreator.getParkingInfo(mCurrentVenueId);
        }
    }

    public boolean getFilterParking() {
        return mFilterParking;
    }

    /**
     * With both ends, the route is found from the venue's node graph. With only the end (a parked
     * car, an event's place), that point becomes the destination and the directions screen opens
     * for choosing the start.
     */
    private void findPendingDirection(VenueModel venueModel) {
        if (mEndDestination == null || mEndDestination.isEmpty()) {
            return;
        }
        PoiModel dest = findPoiByRefId(venueModel, mEndDestination);
        if (dest == null) {
            return;
        }
        if (mStartDestination == null || mStartDestination.isEmpty()) {
            if (!isAdded()) {
                return;
            }
            mEndDestination = null;
            mActionsCreator.clearFromPOI();
            mActionsCreator.selectDestPOI(dest);
            startActivity(new Intent(getActivity(), DirectionsActivity.class));
            return;
        }
        PoiModel from = findPoiByRefId(venueModel, mStartDestination);
        if (from == null) {
            return;
        }
        mStartDestination = null;
        mEndDestination = null;
        // the store's route search reads the chosen ends
        mActionsCreator.selectFromPOI(from);
        mActionsCreator.selectDestPOI(dest);
        mActionsCreator.findOfflineRouteBetweenPOIs(from, dest);
    }

    private static PoiModel findPoiByRefId(VenueModel venueModel, String refId) {
        if (venueModel.getFloorModelList() == null) {
            return null;
        }
        for (FloorModel floorModel : venueModel.getFloorModelList()) {
            if (floorModel.getPoiModelList() == null) {
                continue;
            }
            for (PoiModel poiModel : floorModel.getPoiModelList()) {
                if (refId.equals(poiModel.getRefId())) {
                    return poiModel;
                }
            }
        }
        return null;
    }

    /**
     * The map menu's "change venue": the venue list (with its filter) is opened here, as the host
     * activities of this map do not take the change themselves; the venue picked there is loaded.
     */
    @Override
    public void onChangeVenueClick() {
        startActivityForResult(new Intent(getActivity(), SelectVenueActivity.class), REQUEST_SELECT_VENUE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_VENUE && data != null && data.hasExtra("LAST_VENUE_ID")) {
            loadMapView(data.getLongExtra("LAST_VENUE_ID", 0), getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The store hears actions only while a map screen shows.
        mDispatcher.register(mVenueStore);
    }

    @Override
    public void onPause() {
        mDispatcher.unregister(mVenueStore);
        super.onPause();
    }

    // Otto finds handlers on the registered object's own class only, so each one is declared here.

    @Subscribe
    @Override
    public void onVenueUpdated(VenueData pVenueData) {
        VenueData.TYPE loaded = pVenueData.dataType;
        super.onVenueUpdated(pVenueData);
        // A venue that an earlier map made current keeps its floors' paths: the map draws its
        // floor at once, with no floor update, so the pending direction starts here; not on the
        // venue the store hands over as the map resumes, as the answer to the map's own load comes
        // after it and closes any route.
        VenueModel venue = mVenueStore.getCurrentVenue();
        if ((loaded == VenueData.TYPE.DB_SUCCEED || loaded == VenueData.TYPE.API_SUCCEED) && venue != null
                && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)
                && !venue.getFloorModelList().isEmpty()
                && venue.getFloorModelList().get(venue.getSelectedFloorPosition()).isWalkingPathDownloaded()) {
            mFloorShown = true;
            findPendingDirection(venue);
        }
    }

    @Subscribe
    @Override
    public void onCurrentFloorUpdated(FloorData pFloorData) {
        super.onCurrentFloorUpdated(pFloorData);
        mFloorShown = true;
        if (mVenueStore.getCurrentVenue() != null) {
            findPendingDirection(mVenueStore.getCurrentVenue());
        }
    }

    @Subscribe
    @Override
    public void onListPoisUpdated(POIListData pPOIListData) {
        super.onListPoisUpdated(pPOIListData);
    }

    @Subscribe
    @Override
    public void onIndoorRouteDataUpdated(IndoorRouteData pIndoorRouteData) {
        // The store hands a new map its last route as it registers, before the map has a floor to
        // draw it on (drawing it there threw and left the store half registered); the map draws
        // the routes found once its floor shows.
        if (!mFloorShown) {
            return;
        }
        super.onIndoorRouteDataUpdated(pIndoorRouteData);
    }

    @Subscribe
    @Override
    public void onErrorStoreChange(ErrorStoreChangeEvent pEvent) {
        super.onErrorStoreChange(pEvent);
    }

    @Subscribe
    @Override
    public void onRouteChoosingDataUpdated(RouteData pRouteData) {
        super.onRouteChoosingDataUpdated(pRouteData);
    }

    @Subscribe
    @Override
    public void onPOIUpdate(POIData poiData) {
        super.onPOIUpdate(poiData);
    }

    /**
     * Calls from the map to the activity that hosts a TorreviaFragment.
     */
    public interface OnIndoorMapFragmentInteraction {
        void showToolBar(boolean visible);
    }
}
