/*
 * Turns UI and map events into named actions on a Dispatcher, and runs the requests whose results
 * become further actions. Most methods dispatch at once with an action string followed by key and
 * value arguments. The route, POI-info, parking and app-info methods hand Volley listeners to
 * VenueAPIAdapter, parse the response with VenueAPIParser and dispatch success or error actions
 * from the callback. Floor background and walking-path downloads use their own adapters, whose
 * callbacks dispatch success or failure actions. Results arrive later, so callers must listen on
 * the dispatcher rather than expect a return value.
 */
package place.where.common.actions;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

import place.where.aeon.R;
import place.where.common.MyLog;
import place.where.common.apiadapters.BaseAPIParser;
import place.where.common.apiadapters.VenueAPIAdapter;
import place.where.common.apiadapters.VenueAPIParser;
import place.where.common.apiadapters.VenueBackgroundDownloadAdapter;
import place.where.common.apiadapters.VenuePathDownloadAdapter;
import place.where.common.app.ApplicationLoader;
import place.where.common.dispatchers.Dispatcher;
import place.where.common.domainmodels.DropPin;
import place.where.common.domainmodels.FloorModel;
import place.where.common.domainmodels.IndoorDirectionModel;
import place.where.common.domainmodels.PoiCategoryModel;
import place.where.common.domainmodels.PoiModel;
import place.where.common.domainmodels.VenueModel;
import place.where.common.utils.Log;

public class ActionsCreator {
	private static final String TAG = ActionsCreator.class.getName();
	/**
	 * Receives every action this class creates; shared by all methods and their asynchronous
	 * callbacks.
	 */
	private final Dispatcher mDispatcher;
	private SharedPreferences mPreferences;
	/**
	 * One editor, created in the constructor and reused; getAppInfo writes the build number
	 * through it.
	 */
	private SharedPreferences.Editor mEditor;
	private VenueAPIAdapter mVenueAPIAdapter;
	private VenueAPIParser venueAPIParser;
	/**
	 * Reassigned by findRouteBetweenPOIs, getInfoOfPoi and getParkingInfo, so these fields refer
	 * only to the listeners of the latest such request.
	 */
	private Response.Listener<String> mResponseListener;
	private Response.ErrorListener mErrorListener;
	private ApplicationLoader applicationLoader;

	public ActionsCreator(Dispatcher dispatcher, ApplicationLoader loader) {
		mDispatcher = dispatcher;
		mVenueAPIAdapter = new VenueAPIAdapter(loader);
		venueAPIParser = new VenueAPIParser(loader);
		applicationLoader = loader;
		mPreferences = PreferenceManager.getDefaultSharedPreferences(applicationLoader);
		mEditor = mPreferences.edit();
	}

	/**
	 * Builds the callback for walking-path downloads; isCurrentVenue only chooses between
	 * current-venue and outdoor-venue action names, e.g. true plus success dispatches
	 * ACTION_DOWNLOAD_WALKING_PATH_OF_CURRENT_VENUE_SUCCEED.
	 */
	private VenuePathDownloadAdapter.VenuePathDownloadCallback createPathDownloadCallback(final boolean isCurrentVenue) {
		return new VenuePathDownloadAdapter.VenuePathDownloadCallback() {

			@Override
			public void onWalkPathDownloadComplete(FloorModel floperModel, VenueModel venueModel) {
				// The floor flag is set before dispatching, so handlers of the success action
				// already see the path as downloaded.
				floperModel.setIsWalkingPathDownloaded(true);
				if (isCurrentVenue) {
					mDispatcher.dispatch("ACTION_DOWNLOAD_WALKING_PATH_OF_CURRENT_VENUE_SUCCEED",
							VenueActionKeys.KEY_FLOOR, floperModel, VenueActionKeys.KEY_VENUE, venueModel);
				} else {
					mDispatcher.dispatch("ACTION_DOWNLOAD_WALKING_PATH_OF_OUTDOOR_VENUE_SUCCEED",
							VenueActionKeys.KEY_FLOOR, floperModel, VenueActionKeys.KEY_VENUE, venueModel);
				}
			}

			@Override
			public void onDataDownloadFail(FloorModel floperModel, VenueModel venueModel) {
				// Clearing the flag on failure lets a later download call retry this floor, since
				// the download methods skip floors whose flag is set.
				floperModel.setIsWalkingPathDownloaded(false);
				if (isCurrentVenue) {
					mDispatcher.dispatch("ACTION_DOWNLOAD_WALKING_PATH_OF_CURRENT_VENUE_FAILED",
							VenueActionKeys.KEY_FLOOR, floperModel, VenueActionKeys.KEY_VENUE, venueModel);
				} else {
					mDispatcher.dispatch("ACTION_DOWNLOAD_WALKING_PATH_OF_OUTDOOR_VENUE_FAILED",
							VenueActionKeys.KEY_FLOOR, floperModel, VenueActionKeys.KEY_VENUE, venueModel);
				}
			}
		};
	}

	public void chooseDestPoiOnMap() {
		mDispatcher.dispatch("ACTION_CHOOSE_DEST_POI_ON_MAP");
	}

	public void chooseFromPoiOnMap() {
		mDispatcher.dispatch("ACTION_CHOOSE_FROM_POI_ON_MAP");
	}

	public void clearDestPOI() {
		mDispatcher.dispatch("ACTION_CLEAR_DEST_POI");
	}

	public void clearDirectionData() {
		mDispatcher.dispatch("ACTION_CLEAR_DIRECTION_DATA");
	}

	public void clearFromPOI() {
		mDispatcher.dispatch("ACTION_CLEAR_FROM_POI");
	}

	public void clearRoute() {
		mDispatcher.dispatch("ACTION_CLEAR_ROUTE");
		// Clearing a route also resets both endpoints, dispatched as three separate actions in
		// this order.
		mDispatcher.dispatch("ACTION_CLEAR_FROM_POI");
		mDispatcher.dispatch("ACTION_CLEAR_DEST_POI");
	}

	public void clearRouteData() {
		mDispatcher.dispatch("ACTION_CLEAR_ROUTE_DATA");
	}

	public void downloadBackgroundOfFloorOfCurrentVenue(FloorModel floperModel, VenueModel venueModel) {
		VenueBackgroundDownloadAdapter.VenueBackgroundDownloadCallback callback = new VenueBackgroundDownloadAdapter.VenueBackgroundDownloadCallback() {
			@Override
			public void onCompleted(FloorModel floperModel, VenueModel venueModel) {
				mDispatcher.dispatch("ACTION_DOWNLOAD_BACKGROUND_OF_CURRENT_VENUE_SUCCEED",
						VenueActionKeys.KEY_FLOOR, floperModel, VenueActionKeys.KEY_VENUE, venueModel);
			}

			@Override
			public void onFailed(FloorModel floperModel, VenueModel venueModel) {
				mDispatcher.dispatch("ACTION_DOWNLOAD_BACKGROUND_OF_CURRENT_VENUE_FAILED",
						VenueActionKeys.KEY_FLOOR, floperModel, VenueActionKeys.KEY_VENUE, venueModel);
			}
		};

		// Unlike the path downloads, this starts whatever the floor's state, with no flag checked
		// first.
		new VenueBackgroundDownloadAdapter(applicationLoader, venueModel, floperModel, callback).startDownload();
	}

	public void downloadPathOfFloorOfCurrentVenue(FloorModel floperModel, VenueModel venueModel) {
		VenuePathDownloadAdapter.VenuePathDownloadCallback callback = createPathDownloadCallback(true);
		VenuePathDownloadAdapter downloadAdapter = new VenuePathDownloadAdapter(applicationLoader, floperModel,
				venueModel, callback);
		// A floor already marked downloaded is skipped and no action is dispatched, so a caller
		// waiting for a SUCCEED action gets none; the adapter is still constructed.
		if (!floperModel.isWalkingPathDownloaded())
			downloadAdapter.initDownloadWalkingPath();
	}

	public void downloadPathOfFloorOfOutdoorVenue(FloorModel floperModel, VenueModel venueModel) {
		VenuePathDownloadAdapter.VenuePathDownloadCallback callback = createPathDownloadCallback(false);
		VenuePathDownloadAdapter downloadAdapter = new VenuePathDownloadAdapter(applicationLoader, floperModel,
				venueModel, callback);
		if (!floperModel.isWalkingPathDownloaded())
			downloadAdapter.initDownloadWalkingPath();
	}

	public void filterCategoriedPOIByName(String name) {
		// Uses the literal key "key-name", the same key filterPOIByName sends.
		mDispatcher.dispatch("ACTION_FILTER_CATEGORIED_POI_BY_NAME", "key-name", name);
	}

	public void filterPOIByName(final String name, final long id) {
		mDispatcher.dispatch("ACTION_FILTER_POI_BY_NAME", "key-name", name,
				POIActionKeys.KEY_POI_PARENT, id);
	}

	public void filterPOIByType(final String type) {
		mDispatcher.dispatch("ACTION_FILTER_POI_BY_TYPE", POIActionKeys.KEY_POI_TYPE, type);
	}

	public void findNearestPOI(final DropPin pin, final boolean isLongClick) {
		mDispatcher.dispatch("ACTION_FIND_NEAREST_POI", POIActionKeys.KEY_DROP_PIN, pin,
				POIActionKeys.KEY_IS_LONG_CLICK, isLongClick);
	}

	public void findOfflineRouteBetweenPOIs(final PoiModel from, final PoiModel dest) {
		mDispatcher.dispatch("ACTION_FIND_ROUTE_OFFLINE", "KEY_POI_FROM", from,
				"KEY_POI_TO", dest);
	}

	public void findOfflineRouteFromDropPinToPoi(final DropPin from, final PoiModel dest) {
		// A drop pin stands in for its nearest POI; every drop-pin route method, offline or
		// online, reduces to the POI-to-POI form.
		findOfflineRouteBetweenPOIs(from.getNearestPoi(), dest);
	}

	public void findOfflineRouteFromPoiToDropPin(final PoiModel from, final DropPin dest) {
		findOfflineRouteBetweenPOIs(from, dest.getNearestPoi());
	}

	public void findRouteBetweenPOIs(final PoiModel from, final PoiModel dest) {
		mResponseListener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.i(TAG, "onResponse " + response);
				ArrayList<IndoorDirectionModel> directions = venueAPIParser.parseGetRoutesResponse(response);
				// Only a null parse result counts as no route and sends a localized message from
				// resources; a parsed list, even an empty one, is dispatched as ROUTE_FOUND along
				// with both endpoints.
				if (directions != null) {
					mDispatcher.dispatch("ROUTE_FOUND", RouteActionKeys.KEY_ROUTE_LIST, directions,
							"KEY_POI_FROM", from,
							"KEY_POI_TO", dest);
				} else {
					mDispatcher
							.dispatch("ROUTE_NOT_FOUND", GenericActionKeys.KEY_MESSAGE,
									applicationLoader.getString(R.string.message_route_not_found));
				}
			}
		};
		mErrorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
				// Network and server failures also end as ROUTE_NOT_FOUND, carrying the message
				// the parser derives from the Volley error.
				String message = venueAPIParser.getErrorMessage(error, applicationLoader);
				mDispatcher.dispatch("ROUTE_NOT_FOUND", GenericActionKeys.KEY_MESSAGE, message);
			}
		};
		mVenueAPIAdapter.findRouteBetweenPois(from, dest, mResponseListener, mErrorListener);

	}

	public void findRouteFromDropPinToPoi(final DropPin from, final PoiModel dest) {
		findRouteBetweenPOIs(from.getNearestPoi(), dest);
	}

	public void findRouteFromPoiToDropPin(final PoiModel from, final DropPin dest) {
		findRouteBetweenPOIs(from, dest.getNearestPoi());
	}

	public void getAllPoisExceptLandmarkOfCurrentVenue() {
		mDispatcher.dispatch("ACTION_GET_ALL_POIS_EXCEPT_LANDMARK");
	}

	public void getAllPoisOfCurrentVenue(long venueVersion) {
		// The venue version travels under the POI parent key, so handlers read it from there.
		mDispatcher.dispatch("ACTION_GET_ALL_POIS_OF_VENUE", POIActionKeys.KEY_POI_PARENT, venueVersion);
	}

	public void getAppInfo() {
		Response.Listener<String> responseListener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.i(TAG, "onResponse getAppInfo " + response);
				int latestBuildNumber = venueAPIParser.getLatestBuildNumber(response);
				// Zero counts as no build number, so nothing is stored; any other value goes both
				// to the application object and to preferences under LAST_BUILD_NUMBER, written
				// asynchronously by apply.
				if (latestBuildNumber != 0) {
					applicationLoader.setLatestBuildNumber(latestBuildNumber);
					mEditor.putInt("LAST_BUILD_NUMBER", latestBuildNumber).apply();
				}
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			// Failures of the app-info request are ignored, and no action is dispatched.
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		};

		mVenueAPIAdapter.getAppInfo(responseListener, errorListener);
	}

	public void getInfoOfPoi(final PoiModel mPointOfInterest) {
		mResponseListener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				BaseAPIParser.ResponseObject responseObject = venueAPIParser.parseGetInfoOfPoiResponse(response);
				// On success the parsed data is copied into the caller's own PoiModel, and that
				// same object is dispatched, so anyone holding it sees the new fields; a response
				// that is not a success is only logged and dispatches nothing.
				if (responseObject.isSuccess()) {
					String data = responseObject.getValue();
					MyLog.logDebug("data = " + data);
					venueAPIParser.cloneDataIntoPoiModel(mPointOfInterest, data);
					mDispatcher.dispatch("ACTION_GET_POI_INFO_SUCCEED", POIActionKeys.KEY_POI, mPointOfInterest);
				} else
					Log.i(TAG, "onResponse " + response);
			}
		};
		mErrorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
				String message = venueAPIParser.getErrorMessage(error, applicationLoader);
				mDispatcher.dispatch("ACTION_API_ERROR", GenericActionKeys.KEY_MESSAGE, message);
			}
		};
		mVenueAPIAdapter.getInfoOfPoi(mPointOfInterest, mResponseListener, mErrorListener);
	}

	public void getPOIByID(final long ID) {
		mDispatcher.dispatch("ACTION_GET_POI_BY_ID", POIActionKeys.KEY_POI_ID, ID);
	}

	public void getParkingInfo(final long id) {
		mResponseListener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					Log.i(TAG, "getParkingInfo success: " + response);
					// Parsing happens inside the try, so an JsonSyntaxException thrown here is caught and reported
					// as an API error.
					Object[] params = new Object[]{"KEY_PARKING", venueAPIParser.parseGetDangerResponse(response)};
					mDispatcher.dispatch("GET_PARKING_DATA", params);
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
					// This action carries no message key, unlike the network-failure path below,
					// whose ACTION_API_ERROR includes one.
					mDispatcher.dispatch("ACTION_API_ERROR");
					return;
				}
			}
		};
		mErrorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
				String message = venueAPIParser.getErrorMessage(error, applicationLoader);
				mDispatcher.dispatch("ACTION_API_ERROR", GenericActionKeys.KEY_MESSAGE, message);
			}
		};
		mVenueAPIAdapter.getParking(id, mResponseListener, mErrorListener);
	}

	public void logout() {
	}

	public void onCameraChange(CameraPosition cameraPosition, LatLngBounds bounds) {
		mDispatcher.dispatch("ACTION_CAMERA_CHANGE", EventActionKeys.KEY_CAMERA_CHANGE,
				cameraPosition, EventActionKeys.KEY_LAT_LNG_BOUND, bounds);
	}

	public void onCategoryOfFloorClick(final PoiCategoryModel category) {
		mDispatcher.dispatch("ACTION_FILTER_POI_BY_CATEGORY", POIActionKeys.KEY_POI_CATEGORY, category);
	}

	public void selectDestPOI(final PoiModel PoiModel) {
		mDispatcher.dispatch("ACTION_CHOOSE_POI_TO", POIActionKeys.KEY_POI, PoiModel);
	}

	public void selectFloorByIndex(int index) {
		// Selecting by index and by level use separate actions and keys, so a handler reads
		// KEY_FLOOR_POSITION for one and KEY_FLOOR_LEVEL for the other.
		mDispatcher.dispatch("ACTION_SELECT_FLOOR_INDEX", "KEY_FLOOR_POSITION", index);
	}

	public void selectFloorByLevel(int level) {
		mDispatcher.dispatch("ACTION_SELECT_FLOOR_BY_LEVEL", "KEY_FLOOR_LEVEL", level);
	}

	public void selectFromPOI(final PoiModel poi) {
		mDispatcher.dispatch("ACTION_CHOOSE_POI_FROM", POIActionKeys.KEY_POI, poi);
	}
}
