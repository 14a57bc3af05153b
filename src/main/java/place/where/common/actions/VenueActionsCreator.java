/*
 * Turns venue-related requests into named actions sent through a Dispatcher, either at once or
 * after a network call. Network methods build Volley listeners that parse replies with
 * VenueAPIParser and dispatch a success or error action, while VenueAPIAdapter sends the request.
 * Route finding chains two requests, routes and then node info, before dispatching
 * OUTDOOR_ROUTE_FOUND. An offline download runs VenueDataDownloadAdapter, whose success starts
 * VenueDataExtractTask to unpack the archive, read venue.json and make asset paths absolute.
 * GetRequestWithCacheHandler keeps the last reply per key in MMKV, replays it first and handles a
 * network reply again only when it differs.
 */
package place.where.common.actions;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;


import com.android.volley.Response;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.JsonSyntaxException;
import com.tencent.mmkv.MMKV;

import app.account.devicetoken.GsonHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import place.where.aeon.R;
import place.where.common.MyLog;
import place.where.common.apiadapters.AssetFileReader;
import place.where.common.apiadapters.VenueAPIAdapter;
import place.where.common.apiadapters.VenueAPIParser;
import place.where.common.apiadapters.VenueDataDownloadAdapter;
import place.where.common.app.ApplicationLoader;
import place.where.common.data.VenueData;
import place.where.common.dispatchers.Dispatcher;
import place.where.common.domainmodels.FloorModel;
import place.where.common.domainmodels.OutdoorNodeModel;
import place.where.common.domainmodels.OutdoorRouteModel;
import place.where.common.domainmodels.PoiModel;
import place.where.common.domainmodels.PoiTopModel;
import place.where.common.domainmodels.VenueModel;
import place.where.common.utils.PackageUtils;


/**
 * Every public method ends in mDispatcher.dispatch with an action-name string and optional
 * key/value pairs. Names and keys are plain strings, so whatever consumes them must match them
 * exactly.
 */
public class VenueActionsCreator {
    /**
     * Full class name, used as the Log.i tag throughout.
     */
    private static final String TAG = VenueActionsCreator.class.getName();
    private static VenueActionsCreator instance;
    /**
     * Package-private; every result of this class leaves through this dispatcher.
     */
    Dispatcher mDispatcher;
    private ApplicationLoader applicationLoader;
    /**
     * Sends the HTTP requests; it is built in the constructor from the same applicationLoader as
     * the parser.
     */
    private VenueAPIAdapter mVenueAPIAdapter;
    /**
     * Turns reply strings into models and turns a VolleyError into a display message via
     * getErrorMessage.
     */
    private VenueAPIParser venueAPIParser;
    /**
     * Each request method reassigns mResponseListener and mErrorListener before sending.
     * getInfoOfOutdoorNodes builds its own error listener as well.
     */
    private Response.ErrorListener mErrorListener;
    private Response.Listener<String> mResponseListener;
    private AssetFileReader mAssetFileReader;

    /**
     * Builds the adapter and the parser and stores the dispatcher; no request is sent here.
     */
    public VenueActionsCreator(Dispatcher dispatcher, ApplicationLoader applicationLoader) {
        this.mVenueAPIAdapter = new VenueAPIAdapter(applicationLoader);
        this.venueAPIParser = new VenueAPIParser(applicationLoader);
        mDispatcher = dispatcher;
        this.applicationLoader = applicationLoader;
    }

    /**
     * Both listeners are built here, so a failure fetching node info is dispatched as
     * OUTDOOR_ROUTE_NOT_FOUND with the parsed error message.
     */
    private void getInfoOfOutdoorNodes(final ArrayList<OutdoorRouteModel> outdoorRouteModels, VenueModel fromVenue, VenueModel destVenue) {
        // Captures outdoorRouteModels from the first request, so the routes and their node info
        // reach receivers in one dispatch.
        mResponseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "onResponse " + response);
                // The parser returns a map with Long keys, which is passed on unchanged as the
                // node list.
                HashMap<Long, OutdoorNodeModel> outdoorNodeModelHashMap = venueAPIParser.parseGetInfoOfOutdoorNodes(response);
                mDispatcher.dispatch("OUTDOOR_ROUTE_FOUND", RouteActionKeys.KEY_OUTDOOR_ROUTE_LIST, outdoorRouteModels,
                        RouteActionKeys.KEY_OUTDOOR_NODE_LIST, outdoorNodeModelHashMap);
            }
        };

        final Response.ErrorListener nodeErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                String errorMsg = venueAPIParser.getErrorMessage(error, applicationLoader);
                mDispatcher.dispatch("OUTDOOR_ROUTE_NOT_FOUND", GenericActionKeys.KEY_MESSAGE, errorMsg);
            }
        };
        mErrorListener = nodeErrorListener;

        // This request takes no venue or route arguments; the routes reach the final dispatch only
        // through the captured list.
        mVenueAPIAdapter.getInfoOfOutdoorNodes(mResponseListener, nodeErrorListener);
    }

    /**
     * Uses local listeners and leaves the shared listener fields untouched. A network failure
     * dispatches the same FAIL action as a rejected key, so receivers can't tell the two apart.
     */
    public void checkPrivateKeyOfVenue(long venueId, String pk) {
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "onResponse = " + response);
                // The parser reduces the reply to a boolean that picks SUCCESS or FAIL.
                if (venueAPIParser.parseCheckPrivateKeyOfVenueResponse(response)) {
                    mDispatcher.dispatch("ACTION_VERIFY_PRIVATE_KEY_SUCCESS");
                } else {
                    mDispatcher.dispatch("ACTION_VERIFY_PRIVATE_KEY_FAIL");
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                mDispatcher.dispatch("ACTION_VERIFY_PRIVATE_KEY_FAIL");
            }
        };
        mVenueAPIAdapter.checkPrivateKeyOfVenue(responseListener, errorListener, venueId, pk);
    }

    /**
     * Dispatch-only methods: no network or state change here, just the action name for receivers
     * to act on.
     */
    public void clearCurrentVenue() {
        mDispatcher.dispatch("ACTION_CLEAR_CURRENT_VENUE");
    }

    public void clearDestVenue() {
        mDispatcher.dispatch("ACTION_CLEAR_DEST_VENUE");
    }

    public void clearFromVenue() {
        mDispatcher.dispatch("ACTION_CLEAR_FROM_VENUE");
    }

    /**
     * The same venueModel instance is mutated and dispatched at each stage: status 0 on error, 1
     * with a progress value while downloading, 2 when the file is down, and 3, set later by
     * VenueDataExtractTask once the files are unpacked.
     */
    public void downloadVenueData(VenueModel venueModel) {
        VenueDataDownloadAdapter.VenueDataDownloadListener venueDataDownloadAdapterListener = new VenueDataDownloadAdapter.VenueDataDownloadListener() {
            @Override
            public void onErrorResponse(Object message) {
                venueModel.setDataDownloadStatus(0);
                mDispatcher.dispatch("ACTION_UPDATE_DOWNLOAD_STATUS", VenueActionKeys.KEY_VENUE, venueModel);
            }

            @Override
            public void onProgress(int progress) {
                Log.i(TAG, "onProgress " + progress);
                MyLog.logDebug("onProgress " + progress);
                venueModel.setDataDownloadStatus(1);
                venueModel.setDownloadedProgress(progress);
                mDispatcher.dispatch("ACTION_UPDATE_DOWNLOAD_STATUS", VenueActionKeys.KEY_VENUE, venueModel);
            }

            @Override
            public void onSuccess(Object reponse) {
                venueModel.setDataDownloadStatus(2);
                mDispatcher.dispatch("ACTION_UPDATE_DOWNLOAD_STATUS", VenueActionKeys.KEY_VENUE, venueModel);
                // Unpacking starts only after the download succeeds and runs on an AsyncTask
                // worker thread; its completion action is dispatched from onPostExecute.
                new VenueDataExtractTask().execute(venueModel);
            }
        };

        VenueDataDownloadAdapter venueDataDownloadAdapter = new VenueDataDownloadAdapter(applicationLoader, venueModel, venueDataDownloadAdapterListener);
        venueDataDownloadAdapter.startDownload();
    }

    public void exitSubVenue() {
        mDispatcher.dispatch("ACTION_EXIT_SUB_VENUE");
    }

    /**
     * Passes the type id under the string key "KEY_VENUE_TYPE"; getComplexVenueList sends this
     * action with type 2.
     */
    public void filterIndoorVenueByType(int type) {
        mDispatcher.dispatch("ACTION_FILTER_INDOOR_VENUE_BY_TYPE", "KEY_VENUE_TYPE", type);
    }

    /**
     * Dispatches the from and dest selections synchronously before the route request is sent, so
     * both selections reach receivers before any route result. A null parse gives the localized
     * not-found message. A non-null list, even an empty one, goes on to the node-info request.
     */
    public void findRouteBetweenVenues(final VenueModel fromVenue, final VenueModel destVenue) {
        selectFromVenue(fromVenue);
        selectDestVenue(destVenue);
        mResponseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.logDebug("onResponse " + response);
                Log.i(TAG, "onResponse " + response);
                // Only a non-null list triggers the second request; the route result is dispatched
                // only from getInfoOfOutdoorNodes.
                final ArrayList<OutdoorRouteModel> outdoorRouteModels = venueAPIParser.parseGetRoutesOfVenuesResponse(response);
                if (outdoorRouteModels != null) {
                    getInfoOfOutdoorNodes(outdoorRouteModels, fromVenue, destVenue);
                } else {
                    mDispatcher.dispatch("OUTDOOR_ROUTE_NOT_FOUND", GenericActionKeys.KEY_MESSAGE, applicationLoader.getString(R.string.message_route_not_found));
                }
            }
        };
        mErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                MyLog.logDebug("error message " + error.getMessage());
                Log.i(TAG, "error message " + error.getMessage());
                String errorMsg = venueAPIParser.getErrorMessage(error, applicationLoader);
                mDispatcher.dispatch("OUTDOOR_ROUTE_NOT_FOUND", GenericActionKeys.KEY_MESSAGE, errorMsg);
            }
        };

        mVenueAPIAdapter.findRouteBetweenVenues(fromVenue, destVenue, mResponseListener, mErrorListener);
    }

    public void getAllNearbyVenuesFromDB() {
        mDispatcher.dispatch("ACTION_GET_NEARBY_VENUES_FROM_DB");
    }

    /**
     * Same action and key as filterIndoorVenueByType(2).
     */
    public void getComplexVenueList() {
        mDispatcher.dispatch("ACTION_FILTER_INDOOR_VENUE_BY_TYPE", "KEY_VENUE_TYPE", 2);
    }

    /**
     * shouldShowPOI only chooses between two success action names; parsing and the error handling
     * are the same either way.
     */
    public void getInfoOfVenueFromAPI(long venId, boolean shouldShowPOI) {
        MyLog.logDebug("getInfoOfVenueFromAPI " + venId + " shouldShowPOI " + shouldShowPOI);
        // Start time captured by the listener so the log shows how many milliseconds the request
        // took.
        final long time = System.currentTimeMillis();
        mResponseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "onResponse take " + (System.currentTimeMillis() - time) + " ms " + response);
                // Replies of 10 characters or fewer are treated as no data: for example "{}"
                // (length 2) dispatches ACTION_API_ERROR with the no_data string and is never
                // parsed.
                if (response.length() > 10) {
                    try {
                        VenueModel venueModel = venueAPIParser.parseGetInfoVenueResponse(response);
                        Log.i(TAG, "venueModel " + venueModel);
                        if (shouldShowPOI) {
                            mDispatcher.dispatch("ACTION_GET_VENUE_INFO_SUCCEED", VenueActionKeys.KEY_VENUE, venueModel);
                        } else {
                            mDispatcher.dispatch("ACTION_GET_VENUE_INFO_SUCCEED_LOAD_PATH", VenueActionKeys.KEY_VENUE, venueModel);
                        }
                    } catch (JsonSyntaxException exception) {
                        exception.printStackTrace();
                        mDispatcher.dispatch("ACTION_API_ERROR", GenericActionKeys.KEY_MESSAGE, applicationLoader.getString(R.string.error_generic_server_down));
                    }

                } else {
                    mDispatcher.dispatch("ACTION_API_ERROR", GenericActionKeys.KEY_MESSAGE, applicationLoader.getString(R.string.no_data));
                }

            }
        };
        mErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                String errorMsg = venueAPIParser.getErrorMessage(error, applicationLoader);
                mDispatcher.dispatch("ACTION_API_ERROR", GenericActionKeys.KEY_MESSAGE, errorMsg);
            }
        };
        mVenueAPIAdapter.getInfoOfVenue(venId, mResponseListener, mErrorListener);
    }

    /**
     * Caches the raw reply under "venue_detail_" plus the id, so venue 42 uses key
     * "venue_detail_42". The same handler serves the cached copy and the network reply.
     */
    public void getInfoOfVenueFromCache(long venueId, final long publishTimeFromDb) {

        String cacheKey = "venue_detail_" + venueId;

        GetRequestWithCacheHandler cacheHandler = new GetRequestWithCacheHandler(cacheKey, new GetRequestHandling() {
            @Override
            public void handleResponse(String response) {
                // The same length rule applies to cached and fresh strings alike, because both
                // pass through this method.
                if (response.length() > 10) {
                    try {
                        VenueModel venueModel = venueAPIParser.parseGetInfoVenueResponse(response);
                        Log.i(TAG, "venueModel from API: " + venueModel);
                        MyLog.logDebug("venueModel from API: " + venueModel);
                        mDispatcher.dispatch("ACTION_GET_VENUE_INFO_SUCCEED", VenueActionKeys.KEY_VENUE, venueModel);
                    } catch (JsonSyntaxException exception) {
                        exception.printStackTrace();
                        mDispatcher.dispatch("ACTION_API_ERROR", GenericActionKeys.KEY_MESSAGE, applicationLoader.getString(R.string.error_generic_server_down));
                    }

                } else {
                    mDispatcher.dispatch("ACTION_API_ERROR", GenericActionKeys.KEY_MESSAGE, applicationLoader.getString(R.string.no_data));
                }
            }

            @Override
            public void handleError(VolleyError error) {
                MyLog.logDebug(error.getMessage());
                error.printStackTrace();
                String errorMsg = venueAPIParser.getErrorMessage(error, applicationLoader);
                // Timeouts get their own action here; every other failure, including no
                // connection, becomes ACTION_API_ERROR.
                if (error instanceof TimeoutError) {
                    mDispatcher.dispatch("ACTION_API_TIMEOUT_ERROR", GenericActionKeys.KEY_MESSAGE, errorMsg);
                } else {
                    mDispatcher.dispatch("ACTION_API_ERROR", GenericActionKeys.KEY_MESSAGE, errorMsg);
                }
            }
        });

        // The cached copy is replayed synchronously before the request is sent, so a cached
        // ACTION_GET_VENUE_INFO_SUCCEED always comes first, and a second one follows only if the
        // network reply differs.
        cacheHandler.getFromLocal();
        mResponseListener = cacheHandler;
        mErrorListener = cacheHandler;
        // One object is passed as both listeners; its onResponse decides whether the reply is
        // handled again and stored.
        mVenueAPIAdapter.getInfoOfVenue(venueId, cacheHandler, cacheHandler);
    }

    public void getInfoOfVenueFromDB(long venueId) {
        mDispatcher.dispatch("ACTION_GET_VENUE_INFO_FROM_DB", VenueActionKeys.VENUE_ID, venueId);
    }

    public void getInfoOfVenueFromMem(VenueModel venueModel) {
        mDispatcher.dispatch("ACTION_GET_VENUE_INFO_FROM_MEM", VenueActionKeys.KEY_VENUE, venueModel);
    }

    /**
     * Always ends in ACTION_GET_TOP_POI with a list and never dispatches an error action: a null
     * parse, a parse failure or a network error all yield an empty list.
     */
    public void getTopPoiFromAeonAPI() {
        mResponseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<PoiTopModel> poiTopModelList = new ArrayList<>();
                try {
                    poiTopModelList = venueAPIParser.parseGetTopPoiResponse(response);
                } catch (JsonSyntaxException exception) {
                    // on a parse failure the empty list is dispatched
                }
                // Reached with the initial empty list when parsing threw, or with the parser's
                // result otherwise.
                if (poiTopModelList != null) {
                    mDispatcher.dispatch("ACTION_GET_TOP_POI", "KEY_GET_TOP_POI", poiTopModelList);
                } else {
                    mDispatcher.dispatch("ACTION_GET_TOP_POI", "KEY_GET_TOP_POI", new ArrayList<PoiTopModel>());
                }
            }
        };
        mErrorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                mDispatcher.dispatch("ACTION_GET_TOP_POI", "KEY_GET_TOP_POI", new ArrayList<PoiTopModel>());
            }
        };

        mVenueAPIAdapter.getTopPoiAeon(mResponseListener, mErrorListener);
    }

    /**
     * Only dispatches the id; the lookup itself happens in whatever receives
     * ACTION_GET_VENUE_BY_ID.
     */
    public void getVenueById(long venueId) {
        mDispatcher.dispatch("ACTION_GET_VENUE_BY_ID", VenueActionKeys.VENUE_ID, venueId);
    }

    public void manualSelectVenue(VenueModel toVenue) {
        mDispatcher.dispatch("ACTION_MANUAL_SELECT_VENUE", VenueActionKeys.KEY_VENUE, toVenue);
    }

    public void searchAllVenueByName(String venueName) {
        mDispatcher.dispatch("ACTION_SEARCH_ALL_VENUE_BY_NAME", VenueActionKeys.KEY_VENUE_NAME, venueName);
    }

    public void searchFilteredVenueByName(String venueName) {
        mDispatcher.dispatch("ACTION_SEARCH_FILTERED_VENUE_BY_NAME", VenueActionKeys.KEY_VENUE_NAME, venueName);
    }

    /**
     * Keeps only venues whose type id is 2: a reply with types 1, 2 and 2 dispatches a two-element
     * list. If none match, an empty list is dispatched as success.
     */
    public void searchNearbyVenues(long publishtTime) {
        Log.i(TAG, "searchNearbyVenues");
        MyLog.logDebug("searchNearbyVenues" + publishtTime);

        mResponseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "onResponse " + response);
                MyLog.logDebug("onResponse " + response);

                try {
                    List<VenueModel> tmpVenueModelList = venueAPIParser.parseGetVenuesResponse(response);
                    List<VenueModel> venueModelList = new ArrayList<>();
                    for (VenueModel venueModel : tmpVenueModelList) {
                        if (venueModel.getVenueTypeId() == 2)
                            venueModelList.add(venueModel);
                    }
                    mDispatcher.dispatch("ACTION_GET_NEARBY_VENUES_SUCCEED", VenueActionKeys.KEY_VENUE_LIST, venueModelList);
                } catch (JsonSyntaxException exception) {
                    exception.printStackTrace();
                    mDispatcher.dispatch("ACTION_API_ERROR", GenericActionKeys.KEY_MESSAGE, applicationLoader.getString(R.string.error_generic_server_down));
                }
            }
        };
        mErrorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                String errorMsg = venueAPIParser.getErrorMessage(error, applicationLoader);
                mDispatcher.dispatch("ACTION_API_ERROR", GenericActionKeys.KEY_MESSAGE, errorMsg);
            }
        };

        // The publish time is forwarded to the adapter and not used in the listeners.
        mVenueAPIAdapter.searchNearbyVenues(mResponseListener, mErrorListener, publishtTime);
    }

    /**
     * Both selection methods are also called by findRouteBetweenVenues before it sends its
     * request.
     */
    public void selectDestVenue(VenueModel toVenue) {
        mDispatcher.dispatch("ACTION_CHOOSE_VENUE_TO", VenueActionKeys.KEY_VENUE, toVenue);
    }

    public void selectFromVenue(VenueModel fromVenue) {
        mDispatcher.dispatch("ACTION_CHOOSE_VENUE_FROM", VenueActionKeys.KEY_VENUE, fromVenue);
    }

    public void selectSubVenue(VenueModel venueModel) {
        mDispatcher.dispatch("ACTION_VIEW_INDOOR_SUB_VENUE", VenueActionKeys.KEY_VENUE, venueModel);
    }

    public void selectSubVenueFromSelectFragment() {
        mDispatcher.dispatch("ACTION_VIEW_INDOOR_SUB_VENUE_SELECTED");
    }

    /**
     * This overload adds a Boolean flag and the parent venue data under string keys to the same
     * action name as exitSubVenue().
     */
    public void exitSubVenue(Boolean is_click_sub_venue, VenueData venueData) {
        mDispatcher.dispatch("ACTION_EXIT_SUB_VENUE", "isClickSubVenue", is_click_sub_venue, "parentVenuedata", venueData);
    }

    /**
     * Unlike selectSubVenue(VenueModel), this sends an id and floor level under a different action
     * name.
     */
    public void selectSubVenue(final long venueId, final int floorLevel) {
        mDispatcher.dispatch("ACTION_VIEW_FLOOR_SUB_VENUE", VenueActionKeys.KEY_SUB_VENUE_ID, venueId, "KEY_FLOOR_LEVEL", floorLevel);
    }

    /**
     * Compares the server's publish time with the one stored in the database. With the stored time
     * at 1000, a reply of 1000 dispatches a load from the database, 1200 dispatches the server
     * model, and 0 always dispatches the server model.
     */
    public void getInfoOfVenueFromAPI(final long venId, final long publishTimeFromDb) {
        MyLog.logDebug("getInfoOfVenueFromAPI " + venId + " publishTime " + publishTimeFromDb);
        final long time = System.currentTimeMillis();
        mResponseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.logDebug("onResponse take " + (System.currentTimeMillis() - time) + " ms " + response);
                Log.i(TAG, "onResponse take " + (System.currentTimeMillis() - time) + " ms " + response);
                if (response.length() > 10) {
                    try {
                        VenueModel venueModel = venueAPIParser.parseGetInfoVenueResponse(response);
                        Log.i(TAG, "venueModel from API: " + venueModel);
                        MyLog.logDebug("venueModel from API: " + venueModel);
                        // A zero publish time from the server always counts as new data, even when
                        // the stored time is also zero.
                        if (venueModel.getPublishTime() == 0) {
                            mDispatcher.dispatch("ACTION_GET_VENUE_INFO_SUCCEED", VenueActionKeys.KEY_VENUE, venueModel);
                        } else if (venueModel.getPublishTime() != publishTimeFromDb) {
                            mDispatcher.dispatch("ACTION_GET_VENUE_INFO_SUCCEED", VenueActionKeys.KEY_VENUE, venueModel);
                        } else {
                            mDispatcher.dispatch("ACTION_GET_VENUE_INFO_FROM_DB", VenueActionKeys.VENUE_ID, venId);
                        }
                    } catch (JsonSyntaxException exception) {
                        exception.printStackTrace();
                        mDispatcher.dispatch("ACTION_API_ERROR", GenericActionKeys.KEY_MESSAGE, applicationLoader.getString(R.string.error_generic_server_down));
                    }

                } else {
                    mDispatcher.dispatch("ACTION_API_ERROR", GenericActionKeys.KEY_MESSAGE, applicationLoader.getString(R.string.no_data));
                }
            }
        };
        mErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyLog.logDebug(error.getMessage());
                error.printStackTrace();
                String errorMsg = venueAPIParser.getErrorMessage(error, applicationLoader);
                // A server that can't be reached opens the copy kept in the database, when there is
                // one. Timeouts get their own action so they can be told apart from other failures;
                // the message comes from the same parser in both cases.
                if (error instanceof NoConnectionError && publishTimeFromDb != 0) {
                    mDispatcher.dispatch("ACTION_GET_VENUE_INFO_FROM_DB", VenueActionKeys.VENUE_ID, venId);
                } else if (error instanceof TimeoutError) {
                    mDispatcher.dispatch("ACTION_API_TIMEOUT_ERROR", GenericActionKeys.KEY_MESSAGE, errorMsg);
                } else {
                    mDispatcher.dispatch("ACTION_API_ERROR", GenericActionKeys.KEY_MESSAGE, errorMsg);
                }
            }
        };
        mVenueAPIAdapter.getInfoOfVenue(venId, mResponseListener, mErrorListener);
    }


    /**
     * Filters to type-2 venues, then looks for venueId among them. Only when it is found and its
     * publish time equals publishTimeFromDb is the list replaced by a load-from-database action.
     * An id missing from the filtered list always dispatches the fresh list.
     */
    public void searchNearbyVenues(final long publishTimeFromDb, final long venueId) {
        Log.i(TAG, "searchNearbyVenues");
        MyLog.logDebug("searchNearbyVenues");
        mResponseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "onResponse " + response);
                MyLog.logDebug("onResponse " + response);
                try {
                    List<VenueModel> tmpVenueModelList = venueAPIParser.parseGetVenuesResponse(response);
                    List<VenueModel> venueModelList = new ArrayList<>();
                    for (VenueModel venueModel : tmpVenueModelList) {
                        if (venueModel.getVenueTypeId() == 2) {
                            venueModelList.add(venueModel);
                        }
                    }
                    VenueModel venueModel = null;
                    for (VenueModel v : venueModelList) {
                        if (v.getId() == venueId) {
                            venueModel = v;
                            break;
                        }
                    }
                    // Example: the stored time is 500 and the reply holds the venue with 500, so
                    // ACTION_GET_NEARBY_VENUES_FROM_DB carries no list. With 600 the filtered list
                    // is dispatched instead.
                    if (venueModel != null && venueModel.getPublishTime() == publishTimeFromDb) {
                        mDispatcher.dispatch("ACTION_GET_NEARBY_VENUES_FROM_DB");
                    } else {
                        mDispatcher.dispatch("ACTION_GET_NEARBY_VENUES_SUCCEED", VenueActionKeys.KEY_VENUE_LIST, venueModelList);
                    }
                } catch (JsonSyntaxException exception) {
                    exception.printStackTrace();
                    mDispatcher.dispatch("ACTION_API_ERROR", GenericActionKeys.KEY_MESSAGE, applicationLoader.getString(R.string.error_generic_server_down));
                }
            }
        };
        mErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                String errorMsg = venueAPIParser.getErrorMessage(error, applicationLoader);
                mDispatcher.dispatch("ACTION_API_ERROR", GenericActionKeys.KEY_MESSAGE, errorMsg);
            }
        };
        mVenueAPIAdapter.searchNearbyVenues(mResponseListener, mErrorListener, publishTimeFromDb);
    }

    /**
     * Callbacks the caching handler forwards to. handleResponse may run twice for one request,
     * once for the cached copy and once for a differing network reply.
     */
    public interface GetRequestHandling {

        void handleResponse(String responseString);

        void handleError(VolleyError error);

    }

    /**
     * Non-static inner class that acts as both Volley listeners. It stores only successful reply
     * strings in the default MMKV instance under mMmkvKey; errors are never cached, and nothing in
     * this class removes an entry.
     */
    public class GetRequestWithCacheHandler implements Response.Listener<String>, Response.ErrorListener {

        String mMmkvKey;
        GetRequestHandling mHandler;

        public GetRequestWithCacheHandler(String mmkvKey, GetRequestHandling mHandler) {
            this.mHandler = mHandler;
            this.mMmkvKey = mmkvKey;
        }

        /**
         * Only reports whether the key exists; it reads nothing and calls no handler.
         */
        public boolean checkFromLocal() {
            MMKV mmkv = MMKV.defaultMMKV();
            return (mmkv.containsKey(mMmkvKey)) ? true : false;
        }

        /**
         * Returns false without calling the handler when nothing is cached; otherwise it passes
         * the stored string to handleResponse and returns true.
         */
        public boolean getFromLocal() {
            MyLog.logDebug("getFromLocal " + mMmkvKey);
            MMKV mmkv = MMKV.defaultMMKV();
            if (!mmkv.containsKey(mMmkvKey)) {
                return false;
            }
            String value = mmkv.decodeString(mMmkvKey);
            mHandler.handleResponse(value);
            return true;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Errors go straight to the handler; the cached entry is left as it was.
            mHandler.handleError(error);
        }

        @Override
        public void onResponse(String response) {

            MMKV mmkv = MMKV.defaultMMKV();
            if (!mmkv.contains(mMmkvKey)) {
                // nothing cached yet: handle the response and store it
                mHandler.handleResponse(response);
                // The handler runs before the write, and the reply is stored whatever the handler
                // made of it, so a reply it rejects as too short is still cached and replayed next
                // time.
                mmkv.encode(mMmkvKey, response);
                return;
            }

            String value = mmkv.decodeString(mMmkvKey);
            // An identical reply causes no second dispatch, so the copy already replayed by
            // getFromLocal stands.
            if (Objects.equals(value, response)) {
                MyLog.logDebug("getFromLocal " + mMmkvKey + " upToDate" + ": response = " + response);
                return;
            }

            // cached copy differs: handle the new response and replace the stored one
            mHandler.handleResponse(response);
            mmkv.encode(mMmkvKey, response);
        }
    }

    /**
     * Unpacks a downloaded venue archive on a worker thread. oldVenueModel is the model that was
     * downloaded; tmpVenueModel is the one read from the archive's venue.json. The private
     * constructor means instances are created only within this outer class.
     */
    public class VenueDataExtractTask extends AsyncTask<VenueModel, Integer, Boolean> {

        VenueModel oldVenueModel;
        VenueModel tmpVenueModel;

        private VenueDataExtractTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(VenueModel... venueModels) {
            // Only the first model passed to execute is used.
            oldVenueModel = venueModels[0];
            try {
                unzipDataFileOfVenue(oldVenueModel);
                // readMetadata looks for venue.json under filesDir/<venue id>, so the archive must
                // unpack into a folder named after the venue id.
                String extractTempVenuePath = applicationLoader.getFilesDir().getAbsolutePath() + "/" + oldVenueModel.getId();
                tmpVenueModel = readMetadata(oldVenueModel, extractTempVenuePath);
                // The parser normalizes the offline model before any paths are made absolute.
                venueAPIParser.normalizeOfflineVenueData(tmpVenueModel);

                String appFolderPath = applicationLoader.getFilesDir().getAbsolutePath() + "/";
                concatAppFolderPathToVenueData(tmpVenueModel, appFolderPath);
                concatAppFolderToFloorData(tmpVenueModel, appFolderPath);
                concatAppFolderToPoiData(tmpVenueModel, appFolderPath);

                if (tmpVenueModel.getSubVenueList() != null) {
                    for (VenueModel subVenueModel : tmpVenueModel.getSubVenueList()) {
                        // Sub-venue paths are rooted at the parent's folder, filesDir/<parent
                        // id>/, unlike top-level paths, which are rooted at filesDir itself.
                        String subVenueFolderPath = appFolderPath + tmpVenueModel.getId() + "/";
                        concatAppFolderPathToVenueData(subVenueModel, subVenueFolderPath);
                        concatAppFolderToFloorData(subVenueModel, subVenueFolderPath);
                        concatAppFolderToPoiData(subVenueModel, subVenueFolderPath);
                    }
                }

                return true;
            } catch (IOException ioException) {
                ioException.printStackTrace();
                ioException.getMessage();
                // Failures are dispatched from the worker thread, and the false return makes
                // onPostExecute skip the completion dispatch.
                mDispatcher.dispatch("UPDATE_DOWNLOAD_STATUS_ERROR", VenueActionKeys.KEY_VENUE, oldVenueModel);
            } catch (JsonSyntaxException exception) {
                exception.printStackTrace();
                mDispatcher.dispatch("UPDATE_DOWNLOAD_STATUS_ERROR", VenueActionKeys.KEY_VENUE, oldVenueModel);
            }
            return false;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Runs on the main thread. Status 3 and the offline flag are set on both models and on
            // every sub-venue. Only the three venue image paths are copied back to oldVenueModel;
            // floor and POI paths live only in tmpVenueModel, sent under KEY_TMP_VENUE.
            if (aBoolean) {
                oldVenueModel.setDataDownloadStatus(3);
                tmpVenueModel.setDataDownloadStatus(3);
                tmpVenueModel.setDataOfflineDownloaded(true);
                oldVenueModel.setDataOfflineDownloaded(true);
                oldVenueModel.setOfflineCoverPath(tmpVenueModel.getOfflineCoverPath());
                oldVenueModel.setOfflineLogoPath(tmpVenueModel.getOfflineLogoPath());
                oldVenueModel.setOfflineSplashPath(tmpVenueModel.getOfflineSplashPath());

                if (tmpVenueModel.getSubVenueList() != null) {
                    for (VenueModel subVenueModel : tmpVenueModel.getSubVenueList()) {
                        subVenueModel.setDataDownloadStatus(3);
                        subVenueModel.setDataOfflineDownloaded(true);
                    }
                }
                mDispatcher.dispatch("ACTION_DOWNLOAD_DATA_COMPLETE", VenueActionKeys.KEY_VENUE, oldVenueModel, VenueActionKeys.KEY_TMP_VENUE, tmpVenueModel);
            }
        }

        /**
         * Decompresses the bz2 file to filesDir/<id>.tar, untars it into filesDir, then deletes
         * the intermediate tar; the result of delete is not checked.
         */
        private void unzipDataFileOfVenue(VenueModel venueModel) throws IOException {
            File unBz2File = PackageUtils.unzipBz2(venueModel.getDownloadedFilePath(), applicationLoader.getFilesDir(), venueModel.getId() + ".tar");
            PackageUtils.unTar(unBz2File, applicationLoader.getFilesDir());
            unBz2File.delete();
        }

        /**
         * Sizes the buffer from available() and reads once, decoding as UTF-8; try-with-resources
         * closes the stream on success and on failure alike.
         */
        private VenueModel readMetadata(VenueModel venueModel, String path) throws IOException {
            File f = new File(path + "/venue.json");
            try (FileInputStream is = new FileInputStream(f)) {
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                String json = new String(buffer, "UTF-8");

                return GsonHelper.fromJson(VenueModel.class, json);
            }
        }

        /**
         * Null or empty paths are left unchanged, because TextUtils.isEmpty treats null as empty.
         */
        private void concatAppFolderPathToVenueData(VenueModel venueModel, String appFolderPath) {
            String unCompletePathCover = venueModel.getOfflineCoverPath();
            if (!TextUtils.isEmpty(unCompletePathCover)) {
                venueModel.setOfflineCoverPath("file://" + appFolderPath + unCompletePathCover);
            }

            String unCompletePathLogo = venueModel.getOfflineLogoPath();
            if (!TextUtils.isEmpty(unCompletePathLogo)) {
                venueModel.setOfflineLogoPath("file://" + appFolderPath + unCompletePathLogo);
            }

            String unCompletePathSplash = venueModel.getOfflineSplashPath();
            if (!TextUtils.isEmpty(unCompletePathSplash)) {
                venueModel.setOfflineSplashPath("file://" + appFolderPath + unCompletePathSplash);
            }
        }

        private void concatAppFolderToFloorData(VenueModel venueModel, String appFolderPath) {
            for (FloorModel floorModel : venueModel.getFloorModelList()) {
                String unCompletePathSvgPath = floorModel.getOfflinePathSvg();
                if (!TextUtils.isEmpty(unCompletePathSvgPath)) {
                    floorModel.setOfflinePathSvg(appFolderPath + unCompletePathSvgPath);
                }
            }
        }

        private void concatAppFolderToPoiData(VenueModel venueModel, String appFolderPath) {
            for (FloorModel floorModel : venueModel.getFloorModelList()) {
                for (PoiModel poiModel : floorModel.getPoiModelList()) {

                    String unCompletePathCover = poiModel.getOfflineCoverPath();
                    if (!TextUtils.isEmpty(unCompletePathCover)) {
                        poiModel.setOfflineCoverPath("file://" + appFolderPath + unCompletePathCover);
                    }

                    String unCompletePathLogo = poiModel.getOfflineLogoPath();
                    if (!TextUtils.isEmpty(unCompletePathLogo)) {
                        poiModel.setOfflineLogoPath("file://" + appFolderPath + unCompletePathLogo);
                        Log.i(TAG, "offlineLogoPath full " + poiModel.getOfflineLogoPath());
                    }
                }
            }
        }
    }
}
