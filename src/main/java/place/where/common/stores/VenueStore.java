/*
 * Keeps the app's venue, floor, POI and indoor-route state in memory and in the database, and
 * answers dispatched actions by posting result objects on mDataBus. onAction switches on the
 * action type string and either updates fields directly or calls a processAction method. Loading a
 * venue sets mCurrentVenue and then derives shared caches from it (merged POIs, nodes, wifi by
 * MAC, exhibitors, facility and category groups), which the later search, filter, routing and
 * wifi-positioning calls read. Database and routing work runs in AsyncTask.doInBackground, and
 * results are posted from onPostExecute on the main thread.
 */
package place.where.common.stores;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import place.where.common.MyLog;
import place.where.common.actions.Action;
import place.where.common.actions.GenericActionKeys;
import place.where.common.actions.POIActionKeys;
import place.where.common.actions.RouteActionKeys;
import place.where.common.actions.VenueActionKeys;
import place.where.common.apiadapters.VenueAPIParser;
import place.where.common.app.ApplicationLoader;
import place.where.common.busses.DataBus;
import place.where.common.data.ComplexVenueData;
import place.where.common.data.FloorData;
import place.where.common.data.IndoorRouteData;
import place.where.common.data.POIData;
import place.where.common.data.POIListData;
import place.where.common.data.ParkingData;
import place.where.common.data.PoiTopData;
import place.where.common.data.RouteData;
import place.where.common.data.VenueData;
import place.where.common.data.VenueListData;
import place.where.common.data.WifiLocationData;
import place.where.common.database.DBFloor;
import place.where.common.database.DBFloorStairNeighbor;
import place.where.common.database.DBLocalVenue;
import place.where.common.database.DBNode;
import place.where.common.database.DBPoi;
import place.where.common.database.DBPoiAds;
import place.where.common.database.DBSubVenue;
import place.where.common.database.DBVenue;
import place.where.common.database.DBVenueHistory;
import place.where.common.database.DBWifi;
import place.where.common.database.VenueGotInfoTime;
import place.where.common.dispatchers.Dispatcher;
import place.where.common.domainmodels.DropPin;
import place.where.common.domainmodels.FloorModel;
import place.where.common.domainmodels.FloorNeighborModel;
import place.where.common.domainmodels.IndoorDirectionModel;
import place.where.common.domainmodels.IndoorNodeModel;
import place.where.common.domainmodels.OfflineIndoorDirectionModel;
import place.where.common.domainmodels.OutdoorRouteModel;
import place.where.common.domainmodels.PoiAdsModel;
import place.where.common.domainmodels.PoiCategoryModel;
import place.where.common.domainmodels.PoiFacilityModel;
import place.where.common.domainmodels.PoiModel;
import place.where.common.domainmodels.SimpleVenueTypeVenueItem;
import place.where.common.domainmodels.VenueModel;
import place.where.common.domainmodels.WifiModel;
import place.where.common.modelmapper.FloorModelMapper;
import place.where.common.modelmapper.FloorNeighborModelMapper;
import place.where.common.modelmapper.NodeModelMapper;
import place.where.common.modelmapper.OfflineIndoorRouteModelMapper;
import place.where.common.modelmapper.PoiAdsModelMapper;
import place.where.common.modelmapper.PoiModelMapper;
import place.where.common.modelmapper.VenueModelMapper;
import place.where.common.modelmapper.WifiModelMapper;
import place.where.common.utils.Constants;
import place.where.common.utils.Log;
import place.where.common.utils.MapHelper;
import place.where.common.utils.POIHelper;
import place.where.common.utils.RouteHelper;
import place.where.common.utils.TextHelper;
import place.where.common.wifiKit.WifiData;
import place.where.common.wifiKit.WifiDataNetwork;
import place.where.common.wifiKit.WifiLocationEstimator;

/**
 * Most fields hold state for "the current venue" or "the current route" and are replaced as a
 * whole when a new venue loads. Callers must load a venue before searching, filtering, routing or
 * positioning by wifi, because those calls read the derived lists and do not load anything
 * themselves.
 */
public class VenueStore extends Store implements RouteHelper.VenueStoreInterface {
    private static final String TAG = VenueStore.class.getName();
    /**
     * Compared against each venue's getDistanceToCurrentLocation, in whatever unit
     * MapHelper.calculateDistanceOfVenuesToLocation writes there.
     */
    private static final int NEAR_BY_RADIUS = 50000;
    /**
     * At most this many venues are returned by getNearbyVenues, even when more lie inside
     * NEAR_BY_RADIUS.
     */
    private static final int NEAR_BY_VENUE_LIMIT = 3;
    /**
     * Number of history rows requested from getLimitVenueHistory; ids that can no longer be
     * resolved to a venue are dropped, so fewer may come back.
     */
    private static final int RECENT_VENUE_LIMIT = 3;
    private final VenueAPIParser venueAPIParser;
    private final SharedPreferences sharedPreferences;
    /**
     * Nodes of every floor of the current venue and of its sub-venues, rebuilt by
     * setDataOfCurrentVenue(Mem). processIndoorRouteData works on a copy of this list, not on the
     * list itself.
     */
    private List<IndoorNodeModel> mNodesOfCurrentVenue = new ArrayList<>();
    /**
     * Keyed by each WifiModel's MAC address; scan results are matched against it by BSSID in
     * findWifiInThisVenue.
     */
    private Map<String, WifiModel> mWifiNodesOfCurrentVenue = new HashMap<>();
    /**
     * Sorted merge of all POIs on the current venue's floors and its sub-venues' floors.
     * getPOIByID, name search and landmark filtering all read this list.
     */
    private List<PoiModel> mPoisOfCurrentVenue = new ArrayList<>();
    private List<PoiModel> mPoisExceptLandmarkOfCurrentVenue = new ArrayList<>();
    /**
     * The list object of the last chosen PoiCategoryModel, not a copy, so an empty-name search
     * returns that same object.
     */
    private List<PoiModel> mPoisOfCurrentCategory = new ArrayList<>();
    /**
     * Only filled when the current venue's type id is 17. The same list object is cleared and
     * refilled on each venue load, so any list already posted from it changes too.
     */
    private List<PoiModel> mExhibitorsOfCurrentVenue = new ArrayList<>();
    /**
     * Every known venue, sorted. It is replaced by the database load or by the API merge, and
     * getVenueByIDFromMem searches it before falling back to the database.
     */
    private List<VenueModel> mAllVenueModelList = new ArrayList<>();
    /**
     * Venues that have indoor data and a poiReferenceId of 0, rebuilt as a new list by
     * setVenueListHasIndoor after every change to mAllVenueModelList.
     */
    private List<VenueModel> mVenueHasIndoorList = new ArrayList<>();
    /**
     * Subset of mVenueHasIndoorList for one venue type id. It is cleared and refilled in place,
     * and searchFilteredVenueListByName reads it.
     */
    private List<VenueModel> mFilteredTypeVenueList = new ArrayList<>();
    /**
     * Fixed list of eight venue-type items built once in the constructor and posted inside every
     * ComplexVenueData.
     */
    private ArrayList<SimpleVenueTypeVenueItem> simpleVenueTypeItems;
    private boolean shouldShowRouteOutdoor;
    private boolean shouldShowRouteIndoor;

    private OutdoorRouteModel currentOutdoorRouteModel;
    /**
     * Returned by produceIndoorDirectionModel. It is set when a route is processed and set to null
     * by clearProduceData and by the clear-route actions.
     */
    private IndoorRouteData mIndoorRouteData;
    /**
     * The in-progress "choose from / choose to" state for picking route endpoints on the map. Null
     * when no choice is in progress.
     */
    private RouteData mCurrentRouteData;
    /**
     * Returned by produceVenueData. Sub-venue and route handling mutate its data type and
     * sub-venue in place and then post it again.
     */
    private VenueData mCurrentVenueData;
    private VenueListData mCurrentVenueListData;
    private FloorModelMapper mFloorModelMapper;
    private NodeModelMapper mNodeModelMapper;
    private PoiModelMapper mPoiModelMapper;
    private VenueModelMapper mVenueModelMapper;
    private PoiAdsModelMapper mPoiAdsModelMapper;
    private FloorNeighborModelMapper mFloorNeighborModelMapper;
    private OfflineIndoorRouteModelMapper mOfflineIndoorRouteModelMapper;
    /**
     * Single editor reused for every write; each put is followed by apply, so writes do not wait
     * for disk.
     */
    private SharedPreferences.Editor mEditor;
    private VenueModel mFromVenue;
    private VenueModel mDestVenue;
    /**
     * Route endpoints read by getTypeOfIndoorRoute, FindRouteOfflineTask and
     * processIndoorRouteData at the time they run, not when the route request was sent.
     */
    private PoiModel mFromPOI;
    private PoiModel mDestPOI;
    private PoiCategoryModel mCurrentPoiCategoryModel;
    private IndoorDirectionModel mCurrentIndoorDirectionModel;
    private VenueModel mCurrentVenue;
    /**
     * Set by ACTION_MANUAL_SELECT_VENUE_PARENT and used later by processActionViewSubVenue() as
     * the venue to switch to.
     */
    private VenueModel mSubVenue;

    /**
     * Creates one instance of each mapper, reused for every conversion, and fills the fixed
     * venue-type list. No venue data is loaded here; the venue list is loaded on demand by
     * checkToLoadListVenueFromDB or replaced by API results.
     */
    public VenueStore(final ApplicationLoader applicationLoader, final Dispatcher dispatcher, final DataBus mDataBus) {
        super(applicationLoader, dispatcher);
        this.mDataBus = mDataBus;
        this.mFloorModelMapper = new FloorModelMapper();
        this.mNodeModelMapper = new NodeModelMapper();
        this.mPoiModelMapper = new PoiModelMapper();
        this.mVenueModelMapper = new VenueModelMapper();
        this.mPoiAdsModelMapper = new PoiAdsModelMapper();
        this.mFloorNeighborModelMapper = new FloorNeighborModelMapper();
        this.mOfflineIndoorRouteModelMapper = new OfflineIndoorRouteModelMapper();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationLoader);
        // The editor is created once and kept, so every later preference write in this store goes
        // through it.
        mEditor = sharedPreferences.edit();
        venueAPIParser = new VenueAPIParser(applicationLoader);

        initVenueTypesData();
    }

    /**
     * Returns the ErrorStoreChangeEvent that onAction creates anew for each action. It is null
     * after clearProduceData until the next action arrives.
     */
    @Override
    public Store.StoreChangeEvent changeEvent() {
        return mErrorStoreChangeEvent;
    }

    /**
     * Loads venues from the database only when the in-memory list is null or empty. A loaded list,
     * even one from the API, is left as it is.
     */
    private void checkToLoadListVenueFromDB() {
        if (mAllVenueModelList != null && !mAllVenueModelList.isEmpty())
            return;

        loadListVenueFromDB();
    }

    /**
     * Narrows the parent venue's category list to POIs belonging to one sub-venue and hands it to
     * that sub-venue. The same list object is filtered in place and assigned to each sub-venue in
     * turn.
     */
    private void classifyCategoriesPoisOfSubVenue(VenueModel subVenue) {
        if (subVenue.getPoiCategoryModelList() == null ||
                subVenue.getSubVenueList() == null || subVenue.getSubVenueList().size() == 0)
            return;

        for (VenueModel subVenueModel : subVenue.getSubVenueList()) {
            // A null sub-venue entry ends the method, so later sub-venues in the list are not
            // processed.
            if (subVenueModel == null)
                return;
            List<PoiCategoryModel> lisrCategory = subVenue.getPoiCategoryModelList();
            if (lisrCategory != null && lisrCategory.size() > 0) {
                //start from last to remove successfully
                for (int i = lisrCategory.size() - 1; i >= 0; i--) {
                    //check son subvenue in category
                    List<PoiModel> poiModelList = lisrCategory.get(i).getPoiModelList();
                    if (poiModelList != null && poiModelList.size() > 0) {
                        // Walking j downward means remove(j) only shifts entries already checked.
                        // For example, with size 3, removing index 1 leaves index 0 still to
                        // visit.
                        for (int j = poiModelList.size() - 1; j >= 0; j--) {
                            PoiModel poiModel = poiModelList.get(j);
                            // A POI with no parent venue is kept in every category. Only POIs
                            // whose parent id differs from this sub-venue's id are removed.
                            if (poiModel.getParentVenue() != null && poiModel.getParentVenue().getId() != subVenueModel.getId()) {
                                poiModelList.remove(j);
                            }
                        }
                    }
                    // A category left with no POIs is removed. Since i also runs backwards, the
                    // removal does not skip the next category.
                    if (poiModelList.size() == 0) {
                        lisrCategory.remove(i);
                        continue;
                    }
                }
            }
            subVenueModel.setPoiCategoryModelList(lisrCategory);
        }
    }

    /**
     * Groups the POIs by each of their category strings into PoiCategoryModels and stores them on
     * the venue. A POI listed under two categories appears in both groups, and empty category
     * strings are ignored.
     */
    private void classifyCategoriesPoisOfVenue(VenueModel venueModel, List<PoiModel> mPois) {
        Map<String, List<PoiModel>> categoryPoisMap = new HashMap<>();
        Map<String, List<PoiModel>> typePoisMap = new HashMap<>();

        if (mPois != null) {
            for (PoiModel poiModel : mPois) {
                // loop to put all POIs in its categories to the category Map
                if (poiModel.getListCategories() != null) {
                    for (String category : poiModel.getListCategories()) {
                        if (TextUtils.isEmpty(category))
                            continue;
                        if (!categoryPoisMap.containsKey(category)) {
                            List<PoiModel> poisPerCategory = new ArrayList<>();
                            poisPerCategory.add(poiModel);
                            categoryPoisMap.put(category, poisPerCategory);
                        } else {
                            categoryPoisMap.get(category).add(poiModel);
                        }
                    }
                }

                // Besides its listed categories, a POI whose lowercased name contains the fixed
                // name literal is also grouped under the extra key "vna", which then goes through
                // the same CATEGORY_POI_NAME lookup as the other keys.
                if (poiModel.getName().toLowerCase().contains("Vietnam Airlines".toLowerCase())) {
                    String category = "vna";
                    if (!categoryPoisMap.containsKey(category)) {
                        List<PoiModel> poisPerCategory = new ArrayList<>();
                        poisPerCategory.add(poiModel);
                        categoryPoisMap.put(category, poisPerCategory);
                    } else {
                        categoryPoisMap.get(category).add(poiModel);
                    }
                }
            }
        }

        for(PoiModel poiModel : mPois){
            if (!typePoisMap.containsKey(poiModel.getPoiType())) {
                List<PoiModel> poisPerType = new ArrayList<>();
                poisPerType.add(poiModel);
                typePoisMap.put(poiModel.getPoiType(), poisPerType);
            }else{
                typePoisMap.get(poiModel.getPoiType()).add(poiModel);
            }
        }

        // create poiCategoryModel for each category and add it to currentVenue
        Set<Map.Entry<String, List<PoiModel>>> entries = categoryPoisMap.entrySet();
        List<PoiCategoryModel> poiCategoryModelList = new ArrayList<>();
        // categoryPoisMap is a HashMap, so the order of the resulting category models follows hash
        // order, not the order in which categories were first seen.
        for (Map.Entry<String, List<PoiModel>> entry : entries) {
            PoiCategoryModel poiCategoryModel = new PoiCategoryModel();
            poiCategoryModel.setNumberOfPois(entry.getValue().size());
            String categoryName = entry.getKey();
            if (!TextUtils.isEmpty(categoryName)) {
                // Keys missing from CATEGORY_POI_NAME only log, and their model is still added
                // without a display name set.
                Integer categoryNameId = Constants.POI_CATEGORY_NAME.CATEGORY_POI_NAME.get(categoryName);
                if (categoryNameId != null) {
                    poiCategoryModel.setCategory(mApplicationLoader.getString(categoryNameId));
                } else {
                    MyLog.logDebug("not found categoryName " + categoryName);
                    Log.i(TAG, "not found categoryName " + categoryName);
                }
            }
            poiCategoryModel.setPoiModelList(entry.getValue());
            poiCategoryModelList.add(poiCategoryModel);
        }
        // The parent's category list must be set before classifyCategoriesPoisOfSubVenue, which
        // reads it from venueModel.
        venueModel.setPoiCategoryModelList(poiCategoryModelList);

        classifyCategoriesPoisOfSubVenue(venueModel);
    }

    /**
     * Only floors with a non-null POI list get a facility list. Each list is sorted in
     * PoiFacilityModel's natural order before it is stored on its floor.
     */
    private void classifyFacilitiesPoisOfVenue(VenueModel venueModel) {
        if (venueModel.getFloorModelList() != null) {
            for (FloorModel floorModel : venueModel.getFloorModelList()) {
                List<PoiModel> mFloorPois = floorModel.getPoiModelList();
                if (mFloorPois != null) {
                    List<PoiFacilityModel> listPoiFacility = classifyFacilityPoisOfEachFloor(floorModel, mFloorPois);
                    Collections.sort(listPoiFacility);
                    floorModel.setPoiFacilityModelList(listPoiFacility);
                }
            }
        }
    }

    /**
     * Builds one PoiFacilityModel per TYPE_ICON_MAP entry whose type exactly matches some POI's
     * getPoiType on this floor. For example, with 2 POIs of one mapped type and none of any other,
     * the result holds a single model with a count of 2.
     */
    private List<PoiFacilityModel> classifyFacilityPoisOfEachFloor(FloorModel floorModel, List<PoiModel> mFloorPois) {
        List<PoiFacilityModel> poiFacilityModels = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : Constants.POI_LANDMARK_TYPE_ICON.TYPE_ICON_MAP.entrySet()) {
            String poiLandmarkType = entry.getKey();
            Integer iconRes = entry.getValue();
            PoiFacilityModel poiFacilityModel = new PoiFacilityModel();
            poiFacilityModel.setFacilityType(poiLandmarkType);
            poiFacilityModel.setResIcon(iconRes);
            poiFacilityModel.setRank(Constants.LANDMARK_RANK.LANDMARK_RANK_MAP.get(poiLandmarkType));

            List<PoiModel> listPoisPerFacExhibitor = new ArrayList<>();

            for (PoiModel poi : mFloorPois) {
                if (poi.getPoiType().equals(poiLandmarkType)) {
                    listPoisPerFacExhibitor.add(poi);
                }
            }

            // Facility types with no POI on this floor are dropped, so the result only holds types
            // that are present.
            if (listPoisPerFacExhibitor.size() > 0) {
                poiFacilityModel.setNumberOfPois(listPoisPerFacExhibitor.size());
                poiFacilityModel.setPoiModelList(listPoisPerFacExhibitor);
                poiFacilityModel.setFloorModel(floorModel);

                poiFacilityModels.add(poiFacilityModel);
            }
        }

        return poiFacilityModels;
    }

    /**
     * Nulls the produced route and venue data and the error event, so the producers return null
     * while a new venue loads.
     */
    private void clearProduceData() {
        mIndoorRouteData = null;
        mCurrentVenueData = null;
        mErrorStoreChangeEvent = null;
    }

    // floors without a default zoom level take the first one found in the venue
    private void copyDefaultZoomLevelFloor(VenueModel venueModel) {
        // Floors with a zoom level of 0 get the first non-zero level found in floor order. For
        // floors with [0, 17.5, 18], the first floor becomes 17.5. If every floor is 0, all of
        // them stay 0.
        if (venueModel.getFloorModelList() == null ||
                venueModel.getFloorModelList().size() <= 0)
            return;
        float defaultZoomLevel = 0;
        for (FloorModel mFloorModel : venueModel.getFloorModelList()) {
            if (mFloorModel.getDefaultZoomLevel() != 0) {
                defaultZoomLevel = mFloorModel.getDefaultZoomLevel();
                break;
            }
        }

        for (FloorModel mFloorModel : venueModel.getFloorModelList()) {
            if (mFloorModel.getDefaultZoomLevel() == 0) {
                mFloorModel.setDefaultZoomLevel(defaultZoomLevel);
            }
        }
    }

    /**
     * Builds fresh IndoorNodeModel objects with the same coordinates, id, level, radius and
     * reference ids. Changes to the copies' own fields do not reach the venue's nodes; the
     * reference-id values are passed through the setters as they are.
     */
    private List<IndoorNodeModel> copyWithoutReference(List<IndoorNodeModel> mInputList) {
        List<IndoorNodeModel> mOutputList = new ArrayList<>();
        for (IndoorNodeModel node : mInputList) {
            IndoorNodeModel clonedNode = new IndoorNodeModel(node.getNodeLat(), node.getNodeLong());
            clonedNode.setId(node.getId());
            clonedNode.setLevel(node.getLevel());
            clonedNode.setRadius(node.getRadius());
            clonedNode.setReferencePoiIds(node.getReferencePoiIds());
            clonedNode.setReferencePoiIdList(node.getReferencePoiIdList());
            mOutputList.add(clonedNode);
        }
        return mOutputList;
    }

    /**
     * Filters the current category's POIs by whether their normalized name contains the normalized
     * query. An empty normalized query returns mPoisOfCurrentCategory itself rather than a new
     * list.
     */
    private List<PoiModel> filterCategoriedPoisByName(String name) {
        List<PoiModel> subList = new ArrayList<>();
        String normalizedName = TextHelper.getInstance().convertUnicodeToAscci(name);
        if (TextUtils.isEmpty(normalizedName))
            return mPoisOfCurrentCategory;
        for (PoiModel poi : mPoisOfCurrentCategory) {
            if (!TextUtils.isEmpty(normalizedName) &&
                    !poi.getNormalizedName().contains(normalizedName))
                continue;
            subList.add(poi);
        }
        return subList;
    }

    /**
     * Refills mFilteredTypeVenueList with the indoor venues of one type id. It reads
     * mVenueHasIndoorList, so that list must already be built.
     */
    private void filterVenueHasIndoorByType(int venueType) {
        if (mFilteredTypeVenueList == null) {
            mFilteredTypeVenueList = new ArrayList<>();
        }
        mFilteredTypeVenueList.clear();
        for (VenueModel venueModel : mVenueHasIndoorList) {
            if (venueModel.getVenueTypeId() == venueType) {
                mFilteredTypeVenueList.add(venueModel);
            }
        }
    }

    /**
     * Searches mPoisOfCurrentVenue by normalized name or normalized category. When mParentVenueId
     * is not -1, matches from that parent venue are listed first and all others after, each group
     * in the list's sorted order.
     */
    private List<PoiModel> filteredPoisByName(String name, long mParentVenueId) {
        List<PoiModel> subListExceptSameVenue = new ArrayList<>();
        List<PoiModel> subListPoiSameVenue = new ArrayList<>();
        List<PoiModel> subListPoiExceptSameVenue = new ArrayList<>();

        String normalizedName = TextHelper.getInstance().convertUnicodeToAscci(name);

        // With an empty query and a parent id of -1, the cached list is returned unfiltered. With
        // an empty query and a real parent id, every POI matches but is reordered with that
        // venue's POIs first.
        if (!TextUtils.isEmpty(normalizedName) || mParentVenueId != -1) {
            if (mParentVenueId != -1) {
                for (PoiModel poi : mPoisOfCurrentVenue) {
                    Log.i(TAG, " filteredPoisByName normalizedName " + normalizedName + " poiName " + poi.getNormalizedName());
                    String category = poi.getNormalizedCategory();
                    // A POI passes when the query is empty, or when the query is a substring of
                    // its normalized name or of its non-empty normalized category.
                    if (!(TextUtils.isEmpty(normalizedName) ||
                            poi.getNormalizedName().contains(normalizedName) ||
                            (!TextUtils.isEmpty(category) && category.contains(normalizedName)))
                    ) {
                        continue;
                    }
                    // Each matching POI must have a parent venue here. linkParentDataInsideVenue
                    // sets these during a venue load.
                    if (poi.getParentVenue().getId() == mParentVenueId) {
                        subListPoiSameVenue.add(poi);
                    } else {
                        subListPoiExceptSameVenue.add(poi);
                    }
                }
                // Example: for parent 12 and matches [A(12), B(30), C(12)], the result is [A, C,
                // B].
                for (PoiModel poiModel : subListPoiSameVenue) {
                    subListExceptSameVenue.add(poiModel);
                }
                for (PoiModel poiModel : subListPoiExceptSameVenue) {
                    subListExceptSameVenue.add(poiModel);
                }
            } else {
                for (PoiModel poi : mPoisOfCurrentVenue) {
                    Log.i(TAG, " filteredPoisByName normalizedName " + normalizedName + " poiName " + poi.getNormalizedName());
                    String category = poi.getNormalizedCategory();
                    if (!(TextUtils.isEmpty(normalizedName) ||
                            poi.getNormalizedName().contains(normalizedName) ||
                            (!TextUtils.isEmpty(category) && category.contains(normalizedName)))
                    ) {
                        continue;
                    }
                    subListExceptSameVenue.add(poi);
                }
            }
        } else {
            // Returns the cached list object itself, not a copy.
            return mPoisOfCurrentVenue;
        }

        return subListExceptSameVenue;
    }

    /**
     * Removes landmark POIs as judged by POIHelper.isLandmarkPOI, then sorts the rest into a new
     * list.
     */
    private List<PoiModel> filteredPoisByRemoveLandmark() {
        List<PoiModel> subList = new ArrayList<>();
        for (PoiModel poi : mPoisOfCurrentVenue) {
            if (POIHelper.isLandmarkPOI(poi))
                continue;
            subList.add(poi);
        }
        Collections.sort(subList);
        return subList;
    }

    /**
     * Lists the POIs on the current venue's selected floor, keeping only those whose type equals
     * filterPoiType. An empty type keeps all of them. mCurrentVenue must be loaded and its
     * selected position must be a valid floor index.
     */
    private List<PoiModel> filteredPoisByType(String filterPoiType) {
        List<PoiModel> subList = new ArrayList<>();
        int floorPosition = mCurrentVenue.getSelectedFloorPosition();
        FloorModel floorModel = mCurrentVenue.getFloorModelList().get(floorPosition);
        for (PoiModel poi : floorModel.getPoiModelList()) {
            if (!TextUtils.isEmpty(filterPoiType) &&
                    !filterPoiType.equals(poi.getPoiType())) {
                continue;
            }
            subList.add(poi);
        }
        return subList;
    }

    /**
     * If a venue with the same id is already in memory, its local state is copied onto the new
     * model and the new model takes the old one's slot. Unknown ids change nothing in memory.
     */
    private void findOldModelAndMigrateData(VenueModel newVenueModel) {
        int index = getIndexOfVenueByID(newVenueModel.getId());
        if (index != -1) {
            VenueModel oldAVenueModel = mAllVenueModelList.get(index);
            migrateDataOfVenue(oldAVenueModel, newVenueModel);
            mAllVenueModelList.set(index, newVenueModel);
        }
    }

    /**
     * Splits the node's comma-separated reference POI ids and returns the first referenced POI of
     * the current venue whose type contains the route's stair type in lowercase. Returns null when
     * none match.
     */
    private PoiModel findTransitLandmarkOfNode(IndoorDirectionModel indoorDirectionModel, IndoorNodeModel prdNodeModel) {
        String referenceIds = prdNodeModel.getReferencePoiIds();
        if (!TextUtils.isEmpty(referenceIds)) {
            List<Long> referenceIdList = parseStringIntoListNumber(referenceIds, ",");
            for (Long aLong : referenceIdList) {
                PoiModel poi = getPOIByID(aLong);
                if (poi != null) {
                    if(poi.getPoiType().contains(indoorDirectionModel.getTypeOfStair().toLowerCase())) {
                        Log.i(TAG, "findTransitLandmarkOfRoute " +
                                "poiid " + poi.getId() +
                                " name: " + poi.getName() +
                                " poiType: " + poi.getPoiType() +
                                " stairType " + indoorDirectionModel.getTypeOfStair());
                        return poi;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The second and third nodes on the route serve as the stair exit on the starting floor and
     * the stair entry on the destination floor; each gets its matching landmark POI, or null.
     */
    private void findTransitLandmarkOfRoute(IndoorDirectionModel modelAtIndex) {
        modelAtIndex.setStartLandmark(findTransitLandmarkOfNode(modelAtIndex,modelAtIndex.getSecondNodeModelOnRouting()));
        modelAtIndex.setDestLandmark(findTransitLandmarkOfNode(modelAtIndex,modelAtIndex.getThirdNodeModelOnRouting()));
    }
    /**
     * Keeps only scan results whose BSSID is a known wifi MAC of the current venue, and attaches
     * the matching WifiModel to each kept scan object, changing the input entries.
     */
    private List<WifiDataNetwork> findWifiInThisVenue(List<WifiDataNetwork> wifiInRange) {
        List<WifiDataNetwork> wifiDataNetworkList = new ArrayList<>();
        for (WifiDataNetwork wifiDataNetwork : wifiInRange) {
            if (mWifiNodesOfCurrentVenue.containsKey(wifiDataNetwork.getBssid())) {
                wifiDataNetwork.setWifiModel(mWifiNodesOfCurrentVenue.get(wifiDataNetwork.getBssid()));
                wifiDataNetworkList.add(wifiDataNetwork);
            }
        }
        return wifiDataNetworkList;
    }

    /**
     * Returns the floor's index in the venue's floor list. It falls back to 0, the first floor,
     * when the id is not found or the list is null.
     */
    private int getIndexOfFloorOnVenueById(VenueModel venueModel, long floorId) {
        List<FloorModel> floorModelList = venueModel.getFloorModelList();
        if (floorModelList != null) {
            for (int i = 0; i < floorModelList.size(); i++) {
                FloorModel floorModel = floorModelList.get(i);
                if (floorModel.getId() == floorId)
                    return i;
            }
        }
        return 0;
    }

    /**
     * Position of the venue in mAllVenueModelList, or -1 when absent. Callers check for -1 before
     * indexing.
     */
    private int getIndexOfVenueByID(long venueID) {
        for (int i = 0; i < mAllVenueModelList.size(); i++) {
            VenueModel venueModel = mAllVenueModelList.get(i);
            if (venueModel.getId() == venueID)
                return i;
        }
        return -1;
    }

    /**
     * Needs a last known location stored in preferences; either coordinate equal to the -1 default
     * counts as unknown, and an empty list is returned.
     */
    private List<VenueModel> getNearbyVenues() {
        List<VenueModel> nearVenuesList = Collections.emptyList();
        float lat = sharedPreferences.getFloat("LAST_KNOWN_LATIDUTE", -1);
        float lng = sharedPreferences.getFloat("LAST_KNOWN_LONGITUDE", -1);
        if (lat != -1 && lng != -1) {
            nearVenuesList = sortVenueByLocation(lat, lng, mVenueHasIndoorList);
            // Example: with sorted distances [10, 20, 60000, 70000] and NEAR_BY_RADIUS 50000, two
            // venues are inside, so min(3, 2) gives the first 2. The result is a subList view of
            // the sorted copy.
            nearVenuesList = nearVenuesList.subList(0, Math.min(NEAR_BY_VENUE_LIMIT,
                    getNumberOfVenueInNearbyCircle(nearVenuesList)));
        }
        return nearVenuesList;
    }

    /**
     * Counts venues from the front of a list sorted by ascending distance and stops at the first
     * one not strictly closer than NEAR_BY_RADIUS. The input must already be sorted for this count
     * to be correct.
     */
    private int getNumberOfVenueInNearbyCircle(List<VenueModel> venues) {
        int numberOfVenuesInCircle = 0;
        for (VenueModel venue : venues) {
            if (!(venue.getDistanceToCurrentLocation() < NEAR_BY_RADIUS)) {
                return numberOfVenuesInCircle;
            }
            numberOfVenuesInCircle += 1;
        }
        return numberOfVenuesInCircle;
    }

    /**
     * Linear search of the current venue's POIs; returns null when the id belongs to no loaded
     * POI.
     */
    private PoiModel getPOIByID(long poiID) {
        for (PoiModel poy : mPoisOfCurrentVenue) {
            if (poy.getId() == poiID) {
                return poy;
            }
        }
        return null;
    }

    /**
     * Resolves the most recent history rows to venues through memory or the database, keeping the
     * order the database returns and skipping ids that resolve to nothing.
     */
    private List<VenueModel> getRecentVenues() {
        List<DBVenueHistory> dbVenueHistoryList = mDatabaseManager.getLimitVenueHistory(RECENT_VENUE_LIMIT);
        List<VenueModel> venueModelList = new ArrayList<>();
        for (DBVenueHistory venueHistory : dbVenueHistoryList) {
            VenueModel venueModel = getVenueByIDFromMem(venueHistory.getId());
            if (venueModel != null)
                venueModelList.add(venueModel);
        }
        return venueModelList;
    }

    /**
     * Picks the route type from whether each endpoint lies on a sub-venue. For example, a start on
     * sub-venue 7 with a destination on the parent gives ROUTE_SUB_TO_PARENT; two endpoints on
     * sub-venue 7 give ROUTE_INSIDE_SUB. Neither POI may be null.
     */
    private IndoorRouteData.TYPE getTypeOfIndoorRoute(PoiModel startPOI, PoiModel destPOI) {
        IndoorRouteData.TYPE typeOfRoute;
        boolean isStartPoiOnSubVenue = startPOI.isOnSubVenue();
        boolean isDestPoiOnSubVenue = destPOI.isOnSubVenue();

        if (isStartPoiOnSubVenue && isDestPoiOnSubVenue) {
            // POIs are on both of 2 sub-venue
            if (startPOI.getParentVenue().getId() == destPOI.getParentVenue().getId()) {
                // POIs are on the same sub-venue
                typeOfRoute = IndoorRouteData.TYPE.ROUTE_INSIDE_SUB;
            } else {
                // POIs are on 2 different sub-venue
                typeOfRoute = IndoorRouteData.TYPE.ROUTE_BETWEEN_TWO_SUB;
            }
        } else if (isStartPoiOnSubVenue && !isDestPoiOnSubVenue) {
            // POI A is on the sub-venue and POI B is on the parent Venue
            typeOfRoute = IndoorRouteData.TYPE.ROUTE_SUB_TO_PARENT;
        } else if (!isStartPoiOnSubVenue && isDestPoiOnSubVenue) {
            // POI A is on the parent Venue and POI B is on the Sub Venue
            typeOfRoute = IndoorRouteData.TYPE.ROUTE_PARENT_TO_SUB;
        } else if (!isStartPoiOnSubVenue && !isDestPoiOnSubVenue) {
            // 2 POIs are on the same parentVenue
            typeOfRoute = IndoorRouteData.TYPE.ROUTE_INSIDE_PARENT;
        } else {
            typeOfRoute = IndoorRouteData.TYPE.ROUTE_INSIDE_PARENT;
        }
        return typeOfRoute;
    }

    /**
     * Adds eight venue-type items in a fixed order; that order is the order in which
     * ComplexVenueData receives them.
     */
    private void initVenueTypesData() {
        simpleVenueTypeItems = new ArrayList<>();

        SimpleVenueTypeVenueItem simpleVenueTypeVenueItem = new SimpleVenueTypeVenueItem(1);
        simpleVenueTypeItems.add(simpleVenueTypeVenueItem);

        simpleVenueTypeVenueItem = new SimpleVenueTypeVenueItem(17);
        simpleVenueTypeItems.add(simpleVenueTypeVenueItem);

        simpleVenueTypeVenueItem = new SimpleVenueTypeVenueItem(2);
        simpleVenueTypeItems.add(simpleVenueTypeVenueItem);

        simpleVenueTypeVenueItem = new SimpleVenueTypeVenueItem(16);
        simpleVenueTypeItems.add(simpleVenueTypeVenueItem);

        simpleVenueTypeVenueItem = new SimpleVenueTypeVenueItem(8);
        simpleVenueTypeItems.add(simpleVenueTypeVenueItem);

        simpleVenueTypeVenueItem = new SimpleVenueTypeVenueItem(11);
        simpleVenueTypeItems.add(simpleVenueTypeVenueItem);

        simpleVenueTypeVenueItem = new SimpleVenueTypeVenueItem(5);
        simpleVenueTypeItems.add(simpleVenueTypeVenueItem);

        simpleVenueTypeVenueItem = new SimpleVenueTypeVenueItem(4);
        simpleVenueTypeItems.add(simpleVenueTypeVenueItem);
    }

    /**
     * Stores a freshly downloaded venue package. Migration reads stored floor rows through
     * getFloorByID, so it runs before deleteAllDataOfVenue clears the venue's data.
     */
    private void insertDataVenueDownloaded(VenueModel mTmpVenue, VenueModel venue) {
        // found old venue model and migrate data
        findOldModelAndMigrateData(mTmpVenue);
        // delete all old data
        mDatabaseManager.deleteAllDataOfVenue(mTmpVenue.getId());

        // insert venue model with newer data to DB
        mTmpVenue.setDataOfflineDownloaded(true);

        // Size, package time and file link come from venue, the listing entry, while all other
        // data comes from mTmpVenue, the parsed package.
        mTmpVenue.setDataSizeInBytes(venue.getDataSizeInBytes());
        mTmpVenue.setDataSizeInMB(venue.getDataSizeInMB());
        mTmpVenue.setDataPackageTime(venue.getDataPackageTime());
        mTmpVenue.setLinkOfDataFile(venue.getLinkOfDataFile());
        // Parent links and parsed node reference-id lists are set only after the DB write, so they
        // stay on the in-memory models that offline routing later reads.
        insertOrReplaceVenueToDB(mTmpVenue);
        linkParentDataInsideVenue(mTmpVenue);
        setNodeIdListOfNodesInsideVenue(mTmpVenue);

        // The old sub-venue links are read once before the loop. Link rows are written only when
        // the parent had none, so an existing set of links is left unchanged.
        List<DBSubVenue> lstSubVenueOld = mDatabaseManager.getSubVenueByParentId(mTmpVenue.getId());

        // list sub venue inside venue model
        if (mTmpVenue.getSubVenueList() != null) {
            for (VenueModel subVenue : mTmpVenue.getSubVenueList()) {
                // found old sub venue model and migrate data
                findOldModelAndMigrateData(subVenue);
                // delete all old data of all sub venue
                mDatabaseManager.deleteAllDataOfVenue(subVenue.getId());
                // insert each sub venue model with newer data to DB
                subVenue.setDataOfflineDownloaded(true);
                insertOrReplaceVenueToDB(subVenue);
                linkParentDataInsideVenue(subVenue);
                setNodeIdListOfNodesInsideVenue(subVenue);

                //insert new
                if (lstSubVenueOld.isEmpty()) {
                    mDatabaseManager.insertSubVenueByParentVenueId(mTmpVenue.getId(), subVenue.getId());
                }
            }
        }
    }

    /**
     * Converts the venue and every floor's nodes, POIs, wifi entries and POI ads to DB objects,
     * then writes them. Callers delete old rows first when a full replacement is intended.
     */
    private void insertOrReplaceVenueToDB(VenueModel venueModel) {
        // transform VenueModel and FloorModelList to DB-type
        DBVenue dbVenue = mVenueModelMapper.transform(venueModel);
        List<FloorModel> mFloorModelList = venueModel.getFloorModelList();
        List<DBFloor> dbFloorList = mFloorModelMapper.transformToListDBNode(mFloorModelList, venueModel);
        List<DBNode> dbNodeList = new ArrayList<>();
        List<DBPoi> dbPoiList = new ArrayList<>();
        List<DBWifi> dbWifiList = new ArrayList<>();
        List<DBPoiAds> dbAdsPoiList = new ArrayList<>();
        // transform NodeModelList and PoiModelList to DB-type
        if (mFloorModelList != null) {
            for (FloorModel mFloorModel : mFloorModelList) {
                dbNodeList.addAll(mNodeModelMapper.transformToListDBNode(mFloorModel.getIndoorNodeModelList(), mFloorModel));
                List<PoiModel> listPoi = mFloorModel.getPoiModelList();
                dbPoiList.addAll(mPoiModelMapper.transformToListDBPoi(listPoi, mFloorModel));
                //add wifi
                if (mFloorModel.getWifiModelList() != null) {
                    dbWifiList.addAll(WifiModelMapper.transform(mFloorModel.getWifiModelList()));
                }
                // The null check here guards only the ads loop; the POI mapper above has already
                // received the possibly null list.
                if (listPoi == null)
                    continue;
                for (PoiModel poi : listPoi) {
                    //Insert POI Ads to DB
                    if (poi.getNumberOfAds() > 0) {
                        List<PoiAdsModel> listAds = poi.getListAds();
                        dbAdsPoiList.addAll(mPoiAdsModelMapper.transformToListDBAdsPoi(listAds));
                    }
                }

            }
        }

        // Offline routes and floor-neighbor links are written before the venue row and only when
        // present, since empty lists are skipped.
        List<OfflineIndoorDirectionModel> offlineIndoorRouteModels = venueModel.getOfflineDirectionModelList();
        if (offlineIndoorRouteModels != null && !offlineIndoorRouteModels.isEmpty()) {
            //insert offline indoor route to DB
            mDatabaseManager.insertListOfflineIndoorRoute
                    (mOfflineIndoorRouteModelMapper.transform(offlineIndoorRouteModels, venueModel.getId()));
        }

        List<FloorNeighborModel> floorNeighborModels = venueModel.getFloorNeighborModelList();
        if (floorNeighborModels != null && !floorNeighborModels.isEmpty()) {
            mDatabaseManager.insertListFloorNeighbor
                    (mFloorNeighborModelMapper.transform(floorNeighborModels, venueModel.getId()));
        }

        // insert the venue, floor, node and POI to DB
        mDatabaseManager.insertOrReplaceVenue(dbVenue);
        // Floors, nodes, POIs, ads and wifi follow the venue row in this order.
        mDatabaseManager.insertListFloor(dbFloorList);
        mDatabaseManager.insertListNodes(dbNodeList);
        mDatabaseManager.insertListPois(dbPoiList);
        mDatabaseManager.insertListPoisAds(dbAdsPoiList);
        mDatabaseManager.insertOrReplaceListWifi(dbWifiList);

        mDatabaseManager.getVenueById(dbVenue.getId());
    }

    /**
     * Sets back-references from floors to the venue and from POIs to the venue and floor. Routing,
     * sub-venue category filtering and name search all read these links.
     */
    private void linkParentDataInsideVenue(VenueModel venueModel) {
        if (venueModel == null || venueModel.getFloorModelList() == null) {
            return;
        }

        for (FloorModel floorModel : venueModel.getFloorModelList()) {
            floorModel.setParentVenue(venueModel);
            if (floorModel.getPoiModelList() == null)
                continue;

            for (PoiModel poiModel : floorModel.getPoiModelList()) {
                poiModel.setParentVenue(venueModel);
                poiModel.setParentFloor(floorModel);
            }
        }
    }

    /**
     * Order matters here: sub-venue lookup searches mAllVenueModelList, so the list must be filled
     * before loadSubVenuesFromDB, and the indoor list is derived after sorting.
     */
    private void loadListVenueFromDB() {
        List<DBVenue> dbVenueList = mDatabaseManager.getAllVenues();
        mAllVenueModelList = transformAllDataOfListVenue(dbVenueList);

        loadSubVenuesFromDB();

        Collections.sort(mAllVenueModelList);
        setVenueListHasIndoor();
    }

    private void loadSubVenuesFromDB() {
        for (VenueModel venueModel : mAllVenueModelList) {
            // get all sub-venue of list parentVenue
            loadSubVenuesOfVenue(venueModel);
        }
    }

    /**
     * Replaces the venue's sub-venue list with models resolved through memory or the database. An
     * entry is null when neither holds that id, which is why the sub-venue loops elsewhere check
     * for null.
     */
    private void loadSubVenuesOfVenue(VenueModel venueModel) {
        List<DBSubVenue> dbSubVenueList = mDatabaseManager.getSubVenueByParentId(venueModel.getId());
        ArrayList<VenueModel> subVenueList = new ArrayList<>();
        for (DBSubVenue dbSubVenue : dbSubVenueList) {
            // check that if subVenue object is existed in allVenueList
            VenueModel venueModelInList = getVenueByIDFromMem(dbSubVenue.getSubVenueId());
            subVenueList.add(venueModelInList);
        }
        venueModel.setSubVenueList(subVenueList);
    }

    /**
     * One history row per visit, keyed by venue id with the current time; getRecentVenues reads
     * these rows back.
     */
    private void logVenueVisitHistory(long venueId) {
        DBVenueHistory dbVenueHistory = new DBVenueHistory(venueId, System.currentTimeMillis());
        mDatabaseManager.insertOrReplaceVenueHistory(dbVenueHistory);
    }

    /**
     * Collects the node lists of all floors of the venue and of every non-null sub-venue, in floor
     * order. Floors without nodes only log.
     */
    private List<IndoorNodeModel> mergeNodesOfEachFloor(VenueModel venueModel) {
        List<IndoorNodeModel> listNodeModel = new ArrayList<>();
        if (venueModel != null && venueModel.getFloorModelList() != null) {
            for (FloorModel floorModel : venueModel.getFloorModelList()) {
                if (floorModel.getIndoorNodeModelList() != null) {
                    listNodeModel.addAll(floorModel.getIndoorNodeModelList());
                } else {
                    Log.d("data null", "loorModel.getIndoorNodeModelList() is null");
                }
            }
        } else {
            Log.d("data null", "venueModel.getFloorModelList() is null");
        }

        if (venueModel.getSubVenueList() != null) {
            for (VenueModel subVenueModel : venueModel.getSubVenueList()) {
                if (subVenueModel == null || subVenueModel.getFloorModelList() == null) {
                    Log.d("data null", "subVenueModel.getFloorModelList() is null");
                    continue;
                }

                for (FloorModel floorModel : subVenueModel.getFloorModelList()) {
                    if (floorModel.getIndoorNodeModelList() != null) {
                        listNodeModel.addAll(floorModel.getIndoorNodeModelList());
                    } else {
                        Log.d("data null", "floorModel.getIndoorNodeModelList() is null");
                    }
                }
            }
        }
        return listNodeModel;
    }

    /**
     * Collects the POIs of the venue's floors and its sub-venues' floors, skipping null floors and
     * null lists, then sorts them with PoiModel's natural order.
     */
    private List<PoiModel> mergePoisOfEachFloor(VenueModel venueModel) {
        List<PoiModel> poiModelList = new ArrayList<>();
        if (venueModel.getFloorModelList() != null) {
            for (FloorModel floorModel : venueModel.getFloorModelList()) {
                if (floorModel == null || floorModel.getPoiModelList() == null)
                    continue;
                poiModelList.addAll(floorModel.getPoiModelList());
            }
        }

        if (venueModel.getSubVenueList() != null) {
            android.util.Log.e("SUB_VENUE_LOG", "venueModel.getSubVenueList(): " + venueModel.getSubVenueList().size());
            for (VenueModel subVenueModel : venueModel.getSubVenueList()) {
                if (subVenueModel == null || subVenueModel.getFloorModelList() == null)
                    continue;

                for (FloorModel floorModel : subVenueModel.getFloorModelList()) {
                    if (floorModel == null || floorModel.getPoiModelList() == null)
                        continue;
                    poiModelList.addAll(floorModel.getPoiModelList());
                }
            }
        }

        Collections.sort(poiModelList);

        return poiModelList;
    }

    /**
     * Builds a MAC-to-WifiModel map from the main venue's floors only; sub-venue wifi is not
     * included. Entries with an empty MAC are skipped, and a MAC repeated on a later floor
     * replaces the earlier entry.
     */
    private Map<String, WifiModel> mergeWifiNodesOfEachFloor(VenueModel venueModel) {
        Map<String, WifiModel> wifiNodeModelList = new HashMap<>();
        if (venueModel.getFloorModelList() != null) {
            for (FloorModel floorModel : venueModel.getFloorModelList()) {
                if (floorModel.getWifiModelList() != null) {
                    for (WifiModel wifiModel : floorModel.getWifiModelList()) {
                        if (!TextUtils.isEmpty(wifiModel.getMacAddress()))
                            wifiNodeModelList.put(wifiModel.getMacAddress(), wifiModel);
                    }
                } else {
                    Log.d("data null", "floorModel.getWifiModelList() is null");
                }
            }
        } else {
            Log.d("data null", "venueModel.getFloorModelList() is null");
        }
        return wifiNodeModelList;
    }

    /**
     * The downloaded walking path carries over only when the old floor had it downloaded and the
     * URL is unchanged. The background download flag and path are copied unconditionally.
     */
    private void migrateDataOfFloor(FloorModel oldFloorModel, FloorModel newFloorModel) {
        if (!TextUtils.isEmpty(oldFloorModel.getWalkingPathUrl())
                && oldFloorModel.isWalkingPathDownloaded()
                && oldFloorModel.getWalkingPathUrl().equals(newFloorModel.getWalkingPathUrl())) {
            newFloorModel.setIsWalkingPathDownloaded(true);
            newFloorModel.setSvgLocalPath(oldFloorModel.getSvgLocalPath());
        }
        newFloorModel.setBackgroundSvgDownloaded(oldFloorModel.isBackgroundSvgDownloaded());
        newFloorModel.setBackgroundLocalPath(oldFloorModel.getBackgroundLocalPath());
    }

    /**
     * Copies local state such as the selected floor, download flags, names and center from the old
     * model onto the new one. Floor state is taken from the stored DB rows of each new floor's id,
     * not from the old in-memory floors.
     */
    private void migrateDataOfVenue(VenueModel mOldVenueModel, VenueModel mNewVenueModel) {
        mNewVenueModel.setSelectedFloorPosition(mOldVenueModel.getSelectedFloorPosition());
        mNewVenueModel.setHasIndoorData(mOldVenueModel.isHasIndoorData());
        mNewVenueModel.setDataOfflineDownloaded(mOldVenueModel.isDataOfflineDownloaded());
        mNewVenueModel.setShortName(mOldVenueModel.getShortName());
        mNewVenueModel.setNormalizedName(mOldVenueModel.getNormalizedName());
        mNewVenueModel.setVenueCenter(mOldVenueModel.getVenueCenter());
        mNewVenueModel.setTrainDirectionSupported(mOldVenueModel.isTrainDirectionSupported());
        mNewVenueModel.setDataDownloadStatus(mOldVenueModel.getDataDownloadStatus());

        // migrate FloorModelList
        List<FloorModel> mNewFloorModelList = mNewVenueModel.getFloorModelList();
        if (mNewFloorModelList != null && !mNewFloorModelList.isEmpty()) {
            // New floors with no stored row keep their fresh state.
            for (FloorModel any : mNewFloorModelList) {
                DBFloor dbFloor = mDatabaseManager.getFloorByID(any.getId());
                if (dbFloor == null)
                    continue;

                FloorModel oldFloorModel = mFloorModelMapper.tranform(dbFloor);
                migrateDataOfFloor(oldFloorModel, any);
            }
        }
    }

    /**
     * Puts the action's message on the error event created in onAction for this action, then emits
     * the store change.
     */
    private void processActionAPIError(Action action) {
        String string = (String) action.getData().get(GenericActionKeys.KEY_MESSAGE);
        mErrorStoreChangeEvent.setMessage(string);

        emitStoreChange();
    }

    /**
     * Clears only indoor direction state; route endpoints and the choosing state are kept.
     */
    private void processActionClearDirectionData() {
        shouldShowRouteIndoor = false;

        mCurrentIndoorDirectionModel = null;
        mIndoorRouteData = null;
    }

    /**
     * Resets every route field, including both endpoints and venues, so a later route starts from
     * nothing.
     */
    private void processActionClearRoute() {
        shouldShowRouteIndoor = false;
        shouldShowRouteOutdoor = false;

        mFromVenue = null;
        mDestVenue = null;
        mCurrentIndoorDirectionModel = null;

        mIndoorRouteData = null;
        mFromPOI = null;
        mDestPOI = null;

        mCurrentRouteData = null;
    }

    private void processActionClearRouteData() {
        mCurrentRouteData = null;
    }

    /**
     * The three download handlers below persist the floor given in the action and then post it
     * with a type telling listeners whether to show POIs or report failure.
     */
    private void processActionDownloadBackgroundSucceed(Action action) {
        FloorModel floorModel = updateFloorOfVenueAfterDownloadPath(action);
        mDataBus.post(new FloorData(floorModel, FloorData.TYPE.WALKING_PATH_SUCCEED_NOT_SHOW_POI));
    }

    private void processActionDownloadIndoorPathFailed(Action action) {
        FloorModel mFloodelel = updateFloorOfVenueAfterDownloadPath(action);
        mDataBus.post(new FloorData(mFloodelel, FloorData.TYPE.WALKING_PATH_FAILED));
    }

    private void processActionDownloadIndoorPathSucceed(Action action) {
        FloorModel mFloodelel = updateFloorOfVenueAfterDownloadPath(action);
        mDataBus.post(new FloorData(mFloodelel, FloorData.TYPE.WALKING_PATH_SUCCEED_THEN_SHOW_POI));
    }

    /**
     * Stores the downloaded package off the main thread, then posts the venue list from
     * onPostExecute. A download status of 3 is reported as completed, and any other status as not
     * downloaded.
     */
    private void processActionDownloadVenueDataCompleted(Action action) {
        new AsyncTask<Void, Void, VenueModel>() {
            @Override
            public VenueModel doInBackground(Void... params) {
                VenueModel venue = (VenueModel) action.getData().get(VenueActionKeys.KEY_VENUE);
                VenueModel mTmpVenue = (VenueModel) action.getData().get(VenueActionKeys.KEY_TMP_VENUE);

                //insert data to DB
                insertDataVenueDownloaded(mTmpVenue, venue);
                return mTmpVenue;
            }

            @Override
            public void onPostExecute(VenueModel venueModel) {
                super.onPostExecute(venueModel);

                if (venueModel.getDataDownloadStatus() == 3) {
                    mCurrentVenueListData = new VenueListData(mAllVenueModelList,
                            VenueListData.TYPE.UPDATE_DOWNLOAD_STATUS_COMPLETED);
                } else {
                    mCurrentVenueListData = new VenueListData(mAllVenueModelList,
                            VenueListData.TYPE.UPDATE_DOWNLOAD_STATUS_NOT_DOWNLOAD);
                }
                mDataBus.post(mCurrentVenueListData);
            }
        }.execute();
    }

    /**
     * Nothing is written on error; the venue list is posted again with the not-downloaded type.
     */
    private void processActionDownloadVenueDataError(Action action) {
        new AsyncTask<Void, Void, VenueModel>() {
            @Override
            public VenueModel doInBackground(Void... params) {
                VenueModel any = (VenueModel) action.getData().get(VenueActionKeys.KEY_VENUE);
                return any;
            }

            @Override
            public void onPostExecute(VenueModel venueModel) {
                super.onPostExecute(venueModel);

                mCurrentVenueListData = new VenueListData(mAllVenueModelList,
                        VenueListData.TYPE.UPDATE_DOWNLOAD_STATUS_NOT_DOWNLOAD);
                mDataBus.post(mCurrentVenueListData);
            }
        }.execute();
    }

    /**
     * If no venue data exists yet, one is built from mCurrentVenue so listeners still receive an
     * EXIT_SUB_VENUE event.
     */
    private void processActionExitSubVenue() {
        if (mCurrentVenueData == null) {
            mCurrentVenueData = new VenueData(mCurrentVenue, VenueData.TYPE.VIEW_SUB_VENUE);
        }
        mCurrentVenueData.setDataType(VenueData.TYPE.EXIT_SUB_VENUE);
        mDataBus.post(mCurrentVenueData);
    }

    /**
     * Stores the chosen category's POI list as the base for later category name searches, then
     * posts it.
     */
    private void processActionFilterPoisByCategory(Action action) {
        mCurrentPoiCategoryModel = (PoiCategoryModel) action.getData().get(POIActionKeys.KEY_POI_CATEGORY);
        mPoisOfCurrentCategory = mCurrentPoiCategoryModel.getPoiModelList();
        mDataBus.post(new POIListData(mPoisOfCurrentCategory, POIListData.TYPE.FILTER_BY_CATEGORY));
    }

    private void processActionFilterPoisByType(Action action) {
        String filterPoiType = (String) action.getData().get(POIActionKeys.KEY_POI_TYPE);
        List<PoiModel> filtereds = filteredPoisByType(filterPoiType);
        mDataBus.post(new POIListData(filtereds, POIListData.TYPE.FILTER_BY_TYPE));
    }

    /**
     * Finds the POI nearest to a dropped pin on the pin's floor and copies its identity onto the
     * pin. Depending on the long-click flag and the route-choosing state, it then reports it or
     * uses it as a route endpoint.
     */
    @SuppressLint("StaticFieldLeak")
    private void processActionFindNearestPoi(Action action) {
        new AsyncTask<Void, Void, PoiModel>() {

            @Override
            public PoiModel doInBackground(Void... params) {
                DropPin dropPin = (DropPin) action.getData().get(POIActionKeys.KEY_DROP_PIN);
                List<PoiModel> poiModels = dropPin.getParentFloor().getPoiModelList();
                // A floor without POIs yields null, and no pin data is changed.
                if (poiModels.size() > 0) {
                    PoiModel nearestPoi;
                    nearestPoi = poiModels.get(0);
                    double minDistance = MapHelper.calculateDistance(nearestPoi.getLocation(), dropPin.getLocation());

                    // Linear scan starting from the first POI; on equal distances the earlier POI
                    // stays nearest.
                    for (PoiModel poi : poiModels) {
                        double distant = MapHelper.calculateDistance(poi.getLocation(), dropPin.getLocation());
                        if (distant < minDistance) {
                            nearestPoi = poi;
                            minDistance = distant;
                        }
                    }

                    dropPin.setNearestPoi(nearestPoi);
                    cloneDataFromPoiToDropPin(nearestPoi, dropPin);

                    return nearestPoi;
                } else
                    return null;
            }

            // After this the pin carries the nearest POI's id, floor, venue and sub-venue flags,
            // so it can stand in for that POI as a route endpoint.
            private void cloneDataFromPoiToDropPin(PoiModel nearestPoi, DropPin dropPin) {
                // clone data
                dropPin.setId(nearestPoi.getId());
                dropPin.setParentFloor(nearestPoi.getParentFloor());
                dropPin.setParentVenue(nearestPoi.getParentVenue());
                dropPin.setFloorLevel(nearestPoi.getFloorLevel());

                dropPin.setIsSubVenuePoi(nearestPoi.isSubVenuePoi());
                dropPin.setOnSubVenue(nearestPoi.isOnSubVenue());
                dropPin.setSubVenue(nearestPoi.getSubVenue());
                dropPin.setVenueId(nearestPoi.getVenueId());
                dropPin.setVenueName(nearestPoi.getVenueName());
            }

            @Override
            public void onPostExecute(PoiModel poiModel) {
                super.onPostExecute(poiModel);

                // On a long click the result, possibly null, is posted as POI_NEAREST_TO_PIN, and
                // the route state is left untouched.
                Boolean isLongClick = (Boolean) action.getData().get(POIActionKeys.KEY_IS_LONG_CLICK);
                if (isLongClick) {
                    mDataBus.post(new POIData(poiModel, POIData.TYPE.POI_NEAREST_TO_PIN));
                    return;
                }

                if (mCurrentRouteData != null) {
                    if (mCurrentRouteData.type == RouteData.TYPE.CHOOSING_FROM) {
                        // When no destination exists yet, the state switches to CHOOSING_TO, so
                        // the next picked point fills the destination. Otherwise the current
                        // CHOOSING_FROM data is updated and posted again.
                        if (mDestPOI == null) {
                            mCurrentRouteData = new RouteData(RouteData.TYPE.CHOOSING_TO);
                        }

                        mCurrentRouteData.mFromPoi = poiModel;
                        mFromPOI = poiModel;
                        mDataBus.post(mCurrentRouteData);

                    } else if (mCurrentRouteData.type == RouteData.TYPE.CHOOSING_TO) {
                        // Mirror of the branch above: without a start point, the state switches to
                        // CHOOSING_FROM after the destination is set.
                        if (mFromPOI == null) {
                            mCurrentRouteData = new RouteData(RouteData.TYPE.CHOOSING_FROM);
                        }

                        mCurrentRouteData.mDestPoi = poiModel;
                        mDestPOI = poiModel;
                        mDataBus.post(mCurrentRouteData);
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Each request runs a new task; endpoints are read from mFromPOI and mDestPOI when the task
     * executes.
     */
    private void processActionFindRouteOffline(Action action) {
        final FindRouteOfflineTask findRouteOfflineTask = new FindRouteOfflineTask(action);
        findRouteOfflineTask.execute();
    }

    /**
     * Handles a route found elsewhere: the endpoints come from the action and overwrite the
     * store's, and the choosing state is cleared.
     */
    private void processActionFoundIndoorRoute(Action action) {
        mCurrentRouteData = null;

        action.getType();
        List<IndoorDirectionModel> indoorDirectionModels = (ArrayList<IndoorDirectionModel>) action.getData().
                get(RouteActionKeys.KEY_ROUTE_LIST);
        mFromPOI = (PoiModel) action.getData().get("KEY_POI_FROM");
        mDestPOI = (PoiModel) action.getData().get("KEY_POI_TO");

        processIndoorRouteData(indoorDirectionModels);
    }

    private void processActionGetExhibitors() {
        mDataBus.post(new POIListData(mExhibitorsOfCurrentVenue, POIListData.TYPE.GET_EXHIBITORS));
    }

    /**
     * No event is posted when the id is not among the current venue's POIs.
     */
    private void processActionGetPOIById(Action action) {
        long parentId = (long) action.getData().get(POIActionKeys.KEY_POI_ID);
        PoiModel poiModel = getPOIByID(parentId);
        if (poiModel != null)
            mDataBus.post(new POIData(poiModel, POIData.TYPE.GET_POI_BY_ID));
    }

    private void processActionGetPOIInfo(Action action) {
        PoiModel poiModel = (PoiModel) action.getData().get(POIActionKeys.KEY_POI);
        mDataBus.post(new POIData(poiModel, POIData.TYPE.INFO_SUCCEED));
    }

    /**
     * Posts VENUE_BY_ID even when lookup fails, in which case the posted model is null.
     */
    private void processActionGetVenueById(Action action) {
        Long venueId = (Long) action.getData().get(VenueActionKeys.VENUE_ID);
        venueId.longValue();
        VenueModel venueModel = getVenueByIDFromMem(venueId);
        mDataBus.post(new VenueData(venueModel, VenueData.TYPE.VENUE_BY_ID));
    }

    /**
     * Loads a venue received from the API, replaces its stored data in the database, and derives
     * the current-venue caches in the background before posting API_SUCCEED.
     */
    private void processActionGetVenueFromAPI(Action action) {
        // Produced venue and route data are cleared first, so producers return null until
        // onPostExecute sets new data.
        clearProduceData();

        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                // get data venue's detail from API parser
                mCurrentVenue = (VenueModel) action.getData().get(VenueActionKeys.KEY_VENUE);

                //save publish time of these venues
                if (mCurrentVenue.getId() == 1756l) {
                    // For five fixed venue ids the publish time is saved under a preference key
                    // built from that id; other ids skip this step.
                    mPreferences.edit().putLong("PUBLISH_TIME_VENUE_1756", mCurrentVenue.getPublishTime()).apply();
                } else if (mCurrentVenue.getId() == 638l) {
                    mPreferences.edit().putLong("PUBLISH_TIME_VENUE_638", mCurrentVenue.getPublishTime()).apply();
                } else if (mCurrentVenue.getId() == 1868l) {
                    mPreferences.edit().putLong("PUBLISH_TIME_VENUE_1868", mCurrentVenue.getPublishTime()).apply();
                } else if (mCurrentVenue.getId() == 637l) {
                    mPreferences.edit().putLong("PUBLISH_TIME_VENUE_637", mCurrentVenue.getPublishTime()).apply();
                } else if (mCurrentVenue.getId() == 636l) {
                    mPreferences.edit().putLong("PUBLISH_TIME_VENUE_636", mCurrentVenue.getPublishTime()).apply();
                }

                // update default zoom level for floor
                copyDefaultZoomLevelFloor(mCurrentVenue);
                // Sub-venues get the same zoom-level fill, each using its own floors.
                if (mCurrentVenue.getSubVenueList() != null) {
                    for (VenueModel venueModel : mCurrentVenue.getSubVenueList()) {
                        copyDefaultZoomLevelFloor(venueModel);
                    }
                }
                // The publish time is recorded both on the model and in the got-info table, so
                // transformAllDataOfVenue restores it on later loads.
                mCurrentVenue.setLastTimeGotInfoFromAPI(mCurrentVenue.getPublishTime());
                //save last time gotInfo from API
                mDatabaseManager.insertOrReplaceVenueGotInfoTime(new VenueGotInfoTime(mCurrentVenue.getId(), mCurrentVenue.getPublishTime()));
                mCurrentVenue.setShouldCallAPIToGetInfo(false);

                // Migration must run before the delete, because it reads the stored floor rows.
                findOldModelAndMigrateData(mCurrentVenue);
                mDatabaseManager.deleteAllDataOfVenue(mCurrentVenue.getId());
                insertOrReplaceVenueToDB(mCurrentVenue);

                // Sub-venue links are read before the loop and written only when the parent had
                // none.
                List<DBSubVenue> lstSubVenueOld = mDatabaseManager.getSubVenueByParentId(mCurrentVenue.getId());
                //insert sub venues to localdata
                if (mCurrentVenue.getSubVenueList() != null) {
                    for (VenueModel subVenue : mCurrentVenue.getSubVenueList()) {
                        findOldModelAndMigrateData(subVenue);
                        mDatabaseManager.deleteAllDataOfVenue(subVenue.getId());
                        insertOrReplaceVenueToDB(subVenue);

                        //insert new
                        if (lstSubVenueOld.isEmpty()) {
                            mDatabaseManager.insertSubVenueByParentVenueId(mCurrentVenue.getId(), subVenue.getId());
                        }
                    }
                }

                // Runs after the DB writes, so the derived caches and parent links are built on
                // the same models that were stored.
                setDataOfCurrentVenue();

                // log history visit venue
                logVenueVisitHistory(mCurrentVenue.getId());
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                android.util.Log.i(TAG, "processActionGetVenueFromAPI " + String.valueOf(mCurrentVenue));
                // Set on the main thread after the background work ends, and then posted.
                mCurrentVenueData = new VenueData(mCurrentVenue, VenueData.TYPE.API_SUCCEED);
                mDataBus.post(mCurrentVenueData);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Same derivation as the API path but run synchronously, with no venue rows rewritten; only a
     * history row is added.
     */
    private void processActionGetVenueFromMem(Action action) {
        clearProduceData();
        mCurrentVenue = (VenueModel) action.getData().get(VenueActionKeys.KEY_VENUE);
        setDataOfCurrentVenueMem();

        // log history visit venue
        logVenueVisitHistory(mCurrentVenue.getId());
        mCurrentVenueData = new VenueData(mCurrentVenue, VenueData.TYPE.API_SUCCEED);
        mDataBus.post(mCurrentVenueData);
    }

    /**
     * Replaces the in-memory venue with the new model after migrating local state, then writes it
     * without deleting old rows first. The new model is marked as not needing another info call.
     */
    private void processActionGetVenueInfoToShowPath(Action action) {
        VenueModel newVenue = (VenueModel) action.getData().get(VenueActionKeys.KEY_VENUE);
        newVenue.setShouldCallAPIToGetInfo(false);
        //remove old venue & set new venue
        int index = getIndexOfVenueByID(newVenue.getId());
        if (index != -1) {
            VenueModel oldAVenueModel = mAllVenueModelList.get(index);
            migrateDataOfVenue(oldAVenueModel, newVenue);
            mAllVenueModelList.set(index, newVenue);
        }

        // update venue to DB
        insertOrReplaceVenueToDB(newVenue);
        mDataBus.post(new VenueData(newVenue, VenueData.TYPE.API_SUCCEED_NOT_SHOW_POI));
    }

    /**
     * Merges the venue list from the API with the stored venues, stores the result, and posts it
     * as NEARBY_FROM_API.
     */
    private void processActionGetVenuesFromAPI(Action action) {
        new AsyncTask<Void, Void, Void>() {

            // Returns -1 for a null or empty list; otherwise the largest publish time, or 0 when
            // none is positive.
            private long getLatestPublishTimeOfVenues(List<VenueModel> venueModels) {
                if (venueModels == null || venueModels.isEmpty())
                    return -1;

                long latestPTime = 0;
                for (VenueModel venue : venueModels) {
                    if (venue.getPublishTime() > latestPTime)
                        latestPTime = venue.getPublishTime();
                }

                return latestPTime;
            }

            @Override
            public Void doInBackground(Void... params2) {
                List<VenueModel> newestVenueModels = (List<VenueModel>) action.getData().get(VenueActionKeys.KEY_VENUE_LIST);
                List<VenueModel> mergedVenueModels;
                List<DBVenue> dbVenueList = mDatabaseManager.getAllVenues();
                List<VenueModel> storedVenueModels = transformAllDataOfListVenue(dbVenueList);

                // With stored venues, the merged list is built only from ids found in both lists.
                // Without any stored venues, the API list is used as it is.
                if (storedVenueModels != null && !storedVenueModels.isEmpty()) {
                    List<VenueModel> modelListNeedUpdate = new ArrayList<>();
                    for (VenueModel venueModel : storedVenueModels) {
                        for (VenueModel venueModel1 : newestVenueModels) {
                            if (venueModel.getId() == venueModel1.getId()) {
                                // Example: stored id 5 with publish time 100 and downloaded, new
                                // id 5 with 120, so the new model is taken and marked downloaded
                                // and needing an update. With equal or older new times, the stored
                                // model is kept.
                                if (venueModel.getPublishTime() < venueModel1.getPublishTime()) {
                                    if (venueModel.isDataOfflineDownloaded()) {
                                        venueModel1.setDataOfflineDownloaded(true);
                                        venueModel1.setNeedUpdate(true);
                                    }
                                    modelListNeedUpdate.add(venueModel1);
                                } else {
                                    modelListNeedUpdate.add(venueModel);
                                }
                            }
                        }
                    }
                    mergedVenueModels = modelListNeedUpdate;
                } else {
                    mergedVenueModels = newestVenueModels;
                }

                // Sorted before it is stored, matching the order that loadListVenueFromDB
                // produces.
                Collections.sort(mergedVenueModels);
                mAllVenueModelList = mergedVenueModels;
                setVenueListHasIndoor();

                long latestPublishTime = getLatestPublishTimeOfVenues(mAllVenueModelList);
                // The current time, not the publish time, is stored, and only when the list had at
                // least one venue.
                if (latestPublishTime != -1) {
                    mEditor.putLong("LAST_TIME_CALL_API_1", System.currentTimeMillis()).apply();
                }

                mDatabaseManager.insertOrReplaceListVenues(mVenueModelMapper.transformToListDBVenue(mAllVenueModelList));
                mEditor.putBoolean("IS_GOT_VENUES_FROM_API", true).apply();

                sharedPreferences.getFloat("LAST_KNOWN_LATIDUTE", -1);
                sharedPreferences.getFloat("LAST_KNOWN_LONGITUDE", -1);
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                mCurrentVenueListData = new VenueListData(mAllVenueModelList, VenueListData.TYPE.NEARBY_FROM_API);
                mDataBus.post(mCurrentVenueListData);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Ensures the venue list is loaded, reloads every venue's sub-venues, and sorts by distance
     * when a location is known, then posts the list with the FILTER_BY_NAME type.
     */
    private void processActionGetVenuesFromDB() {
        new AsyncTask<Void, Void, String>() {
            @Override
            public String doInBackground(Void... params) {
                long currentTimeMillis = System.currentTimeMillis();
                checkToLoadListVenueFromDB();
                Log.i(TAG, "load Parent venue take " + (System.currentTimeMillis() - currentTimeMillis));

                currentTimeMillis = System.currentTimeMillis();
                // Runs even when the list was already in memory, so sub-venue lists are rebuilt on
                // every call.
                loadSubVenuesFromDB();
                Log.i(TAG, "load sub venue take " + (System.currentTimeMillis() - currentTimeMillis));

                //sort data
                float lat = sharedPreferences.getFloat("LAST_KNOWN_LATIDUTE", -1);
                float lng = sharedPreferences.getFloat("LAST_KNOWN_LONGITUDE", -1);
                // The sorted result is a new list, so lists previously posted keep the old order.
                if (lat != -1 && lng != -1) {
                    mAllVenueModelList = sortVenueByLocation(lat, lng, mAllVenueModelList);
                }

                Log.i(TAG, "sortVenueByLocation take " + (System.currentTimeMillis() - currentTimeMillis));
                return null;
            }

            @Override
            public void onPostExecute(String s) {
                super.onPostExecute(s);
                mCurrentVenueListData = new VenueListData(mAllVenueModelList, VenueListData.TYPE.FILTER_BY_NAME);
                mDataBus.post(mCurrentVenueListData);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Clears the choosing state, emits the error change, and posts the plain string event for
     * string subscribers.
     */
    private void processActionNotFoundRoute(Action action) {
        mCurrentRouteData = null;
        getMessageOfErrorEvent(action);
        emitStoreChange();
        mDataBus.post("ROUTE_NOT_FOUND");
    }

    /**
     * The action must carry a parent venue id; -1 means no preferred venue.
     */
    private void processActionSearchAllPoisByName(Action getAllPoisAction) {
        String name = (String) getAllPoisAction.getData().get("key-name");
        long mParentVenueId = (long) getAllPoisAction.getData().get(POIActionKeys.KEY_POI_PARENT);
        List<PoiModel> poiModels = filteredPoisByName(name, mParentVenueId);
        mDataBus.post(new POIListData(poiModels, POIListData.TYPE.FILTER_BY_NAME));
    }

    /**
     * Searches the indoor venue list; see searchAllVenueListByName for the filter rules.
     */
    private void processActionSearchAllVenueByName(Action action) {
        String venueName = (String) action.getData().get(VenueActionKeys.KEY_VENUE_NAME);
        List<VenueModel> resultVenueList = searchAllVenueListByName(venueName);
        mCurrentVenueListData = new VenueListData(resultVenueList, VenueListData.TYPE.FILTER_BY_NAME);
        mDataBus.post(mCurrentVenueListData);
    }

    private void processActionSearchCategoriedPoisByName(Action getAllPoisAction) {
        String name = (String) getAllPoisAction.getData().get("key-name");
        List<PoiModel> poiModels = filterCategoriedPoisByName(name);
        mDataBus.post(new POIListData(poiModels, POIListData.TYPE.FILTER_BY_NAME));
    }

    private void processActionSearchExhibitorsByName(Action action) {
        String name = (String) action.getData().get("key-name");
        List<PoiModel> exhibitors = searchExhibitorsByName(name);
        mDataBus.post(new POIListData(exhibitors, POIListData.TYPE.SEARCH_EXHIBITORS));
    }

    private void processActionSearchFilteredVenueByName(Action action) {
        String venueName = (String) action.getData().get(VenueActionKeys.KEY_VENUE_NAME);
        List<VenueModel> resultVenueList = searchFilteredVenueListByName(venueName);
        mCurrentVenueListData = new VenueListData(resultVenueList, VenueListData.TYPE.FILTER_BY_NAME);
        mDataBus.post(mCurrentVenueListData);
    }

    /**
     * Persists the selected floor both as a local venue row and in the venue row itself, so
     * setCurrentSelectedFloorOfVenue restores it on the next load.
     */
    private void processActionSelectFloorByIndex(Action action) {
        int mIndexFloor = (Integer) action.getData().get("KEY_FLOOR_POSITION");
        mCurrentVenue.setSelectedFloorPosition(mIndexFloor);

        // save local data to indicate which floor is selected for this venue
        mDatabaseManager.insertOrReplaceLocalVenue(new DBLocalVenue(mCurrentVenue.getId(), mIndexFloor));
        // update venue in DB
        mDatabaseManager.updateVenue(mVenueModelMapper.transform(mCurrentVenue));
    }

    /**
     * Uses the first floor whose level matches, writes its index into the action data, and reuses
     * the index handler. When no level matches, nothing changes.
     */
    private void processActionSelectFloorByLevel(Action action) {
        int mFloorLevel = (int) action.getData().get("KEY_FLOOR_LEVEL");

        List<FloorModel> floorModelList = mCurrentVenue.getFloorModelList();
        for (int i = 0; i < floorModelList.size(); i++) {
            FloorModel floorModelAtIndex = floorModelList.get(i);
            if (floorModelAtIndex.getLevel() == mFloorLevel) {
                action.getData().put("KEY_FLOOR_POSITION", i);
                processActionSelectFloorByIndex(action);
                break;
            }
        }
    }

    /**
     * Swaps only the store's endpoints; mCurrentRouteData keeps its own copies.
     */
    private void processActionSwapPoi() {
        PoiModel mTempPOI;
        mTempPOI = mFromPOI;
        mFromPOI = mDestPOI;
        mDestPOI = mTempPOI;
    }

    /**
     * Maps the venue's download status to a list event: 3 means completed, 0 not downloaded, 2
     * extracting, and any other value downloading.
     */
    private void processActionUpdateDownloadStatusOfVenue(Action action) {
        VenueModel venue = (VenueModel) action.getData().get(VenueActionKeys.KEY_VENUE);

        int type = venue.getDataDownloadStatus();
        VenueListData.TYPE mType;
        if (type == 3) {
            mType = VenueListData.TYPE.UPDATE_DOWNLOAD_STATUS_COMPLETED;
        } else if (type == 0) {
            mType = VenueListData.TYPE.UPDATE_DOWNLOAD_STATUS_NOT_DOWNLOAD;
        } else if (type == 2) {
            mType = VenueListData.TYPE.UPDATE_DOWNLOAD_STATUS_EXTRACTING;
        } else {
            mType = VenueListData.TYPE.UPDATE_DOWNLOAD_STATUS_DOWNLOADING;
        }
        mCurrentVenueListData = new VenueListData(mAllVenueModelList, mType);
        mDataBus.post(mCurrentVenueListData);
    }

    /**
     * Switches mCurrentVenue to the requested sub-venue and selects the floor with the given
     * level, then posts. Nothing is posted without current venue data or without a matching id.
     */
    private void processActionViewFloorOfSubVenue(Action action) {
        long subVenueId = (long) action.getData().get(VenueActionKeys.KEY_SUB_VENUE_ID);
        int keyFloorLevel = (int) action.getData().get("KEY_FLOOR_LEVEL");

        if (mCurrentVenueData != null) {
            List<VenueModel> listSubVenue = mCurrentVenueData.venueModel.getSubVenueList();
            if (listSubVenue == null || listSubVenue.isEmpty()) {
                // A venue with no sub-venues is only accepted when it is itself the requested id;
                // it is then posted with type CURRENT.
                if (mCurrentVenueData.venueModel.getId() == subVenueId) {
                    mCurrentVenue = mCurrentVenueData.venueModel;

                    //set selected floor position
                    List<FloorModel> listFloors = mCurrentVenue.getFloorModelList();
                    // The loop does not stop on a match, so when several floors share the level,
                    // the last one is selected.
                    for (FloorModel f : listFloors) {
                        if (f.getLevel() == keyFloorLevel) {
                            mCurrentVenue.setSelectedFloorPosition(mCurrentVenue.getFloorModelList().indexOf(f));
                        }
                    }
                    mCurrentVenueData.setDataType(VenueData.TYPE.CURRENT);
                    mDataBus.post(mCurrentVenueData);
                }
            } else {
                // The first sub-venue with the id is used, and the venue data is marked as viewing
                // that sub-venue.
                for (VenueModel v : listSubVenue) {
                    if (v.getId() == subVenueId) {
                        mCurrentVenue = v;

                        //set selected floor position
                        List<FloorModel> listFloors = mCurrentVenue.getFloorModelList();
                        for (FloorModel f : listFloors) {
                            if (f.getLevel() == keyFloorLevel) {
                                mCurrentVenue.setSelectedFloorPosition(mCurrentVenue.getFloorModelList().indexOf(f));
                            }
                        }
                        mCurrentVenueData.setSubVenue(v);
                        mCurrentVenueData.setDataType(VenueData.TYPE.VIEW_SUB_VENUE);
                        mDataBus.post(mCurrentVenueData);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Uses the sub-venue remembered from ACTION_MANUAL_SELECT_VENUE_PARENT, if any, and loads its
     * floors from the database on the calling thread. Venue data must already exist.
     */
    private void processActionViewSubVenue() {
        if (mSubVenue != null)
            mCurrentVenue = mSubVenue;
        loadIndoorDataOfVenueFromDB(mCurrentVenue);
        mCurrentVenueData.setSubVenue(mCurrentVenue);
        mCurrentVenueData.setDataType(VenueData.TYPE.VIEW_SUB_VENUE);
        mDataBus.post(mCurrentVenueData);
    }

    /**
     * Without existing venue data, the given venue is posted as a fresh API_SUCCEED venue instead
     * of as a sub-venue view.
     */
    private void processActionViewSubVenue(Action action) {
        mCurrentVenue = (VenueModel) action.getData().get(VenueActionKeys.KEY_VENUE);
        if (mCurrentVenueData == null) {
            mCurrentVenueData = new VenueData(mCurrentVenue, VenueData.TYPE.API_SUCCEED);
            mDataBus.post(mCurrentVenueData);
            return;
        }

        mCurrentVenueData.setSubVenue(mCurrentVenue);
        mCurrentVenueData.setDataType(VenueData.TYPE.VIEW_SUB_VENUE);
        mDataBus.post(mCurrentVenueData);
    }

    /**
     * Loads a stored venue, its floors and sub-venues from the database in the background, builds
     * the caches, and posts DB_SUCCEED.
     */
    private void processGetVenueFromDB(Action action) {
        clearProduceData();
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                // get data venue's detail from DB
                long venueId = (long) action.getData().get(VenueActionKeys.VENUE_ID);
                // The venue must be findable in memory or the database; the calls below
                // dereference it.
                mCurrentVenue = getVenueByIDFromMem(venueId);
                loadIndoorDataOfVenueFromDB(mCurrentVenue);
                loadSubVenuesOfVenue(mCurrentVenue);

                if (mCurrentVenue.getSubVenueList() != null) {
                    for (VenueModel subVenue : mCurrentVenue.getSubVenueList()) {
                        loadIndoorDataOfVenueFromDB(subVenue);
                    }
                }

                // The in-memory derivation is used here, so the venue is not marked with
                // setGotInfo.
                setDataOfCurrentVenueMem();

                // log history visit venue
                logVenueVisitHistory(venueId);
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                android.util.Log.i(TAG, "processActionGetVenueFromAPI " + String.valueOf(mCurrentVenue));
                mCurrentVenueData = new VenueData(mCurrentVenue, VenueData.TYPE.DB_SUCCEED);
                mDataBus.post(mCurrentVenueData);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Turns raw route segments into the current direction model and posts "ROUTE_FOUND" followed
     * by the IndoorRouteData. Both endpoints and mCurrentVenueData must be set.
     */
    private void processIndoorRouteData(List<IndoorDirectionModel> indoorDirectionModels) {
        shouldShowRouteIndoor = true;
        // keep a new copy (without reference) of node list
        List<IndoorNodeModel> nodes = copyWithoutReference(mNodesOfCurrentVenue);
        // The route type comes from the endpoints before RouteHelper runs and decides both the
        // landmark lookup and how the venue view changes.
        IndoorRouteData.TYPE typeOfRoute = getTypeOfIndoorRoute(mFromPOI, mDestPOI);

        mCurrentIndoorDirectionModel = RouteHelper.getInstance().processIndoorRouteData(indoorDirectionModels,
                mFromPOI, mDestPOI, nodes);

        // Transit landmarks are looked up only for multi-floor routes inside a single venue, where
        // both stair ends lie in the same POI set.
        if (mCurrentIndoorDirectionModel.isRouteOnMultiFloor() &&
                (typeOfRoute == IndoorRouteData.TYPE.ROUTE_INSIDE_PARENT ||
                        typeOfRoute == IndoorRouteData.TYPE.ROUTE_INSIDE_SUB)) {
            findTransitLandmarkOfRoute(mCurrentIndoorDirectionModel);
        }

        // May switch mCurrentVenue to the start POI's sub-venue before the route data is built.
        setVenueDataByRouteType(typeOfRoute, mFromPOI);
        mIndoorRouteData = new IndoorRouteData(mCurrentIndoorDirectionModel, typeOfRoute);
        mDataBus.post("ROUTE_FOUND");
        mDataBus.post(mIndoorRouteData);
    }

    /**
     * Matches indoor venues whose lowercased normalized name contains the query passed through
     * convertUnicodeToAscci, and keeps only venue type id 2.
     */
    private List<VenueModel> searchAllVenueListByName(String venueName) {
        List<VenueModel> mReturnList = new ArrayList<>();
        String venueNameLowerCase = TextHelper.getInstance().convertUnicodeToAscci(venueName);
        Log.i(TAG, "searchAllVenueListByName normalizedName " + venueNameLowerCase + " vs venueName " + venueName);
        for (VenueModel venue : mVenueHasIndoorList) {
            // mVenueHasIndoorList already holds only a poiReferenceId of 0, so this test never
            // drops an entry from it.
            if (venue.getPoiReferenceId() == 0) {
                if (venue.getNormalizedName().toLowerCase().contains(venueNameLowerCase) && venue.getVenueTypeId() == 2) {
                    mReturnList.add(venue);
                }
            }
        }
        return mReturnList;
    }

    /**
     * An empty filter returns the shared exhibitor list itself. Otherwise each name is normalized
     * the same way as the keyword before the substring test.
     */
    private List<PoiModel> searchExhibitorsByName(String filter) {
        List<PoiModel> subList = new ArrayList<>();
        if (TextUtils.isEmpty(filter))
            return mExhibitorsOfCurrentVenue;

        String normalizedKeyWord = TextHelper.getInstance().convertUnicodeToAscci(filter);

        for (PoiModel poi : mExhibitorsOfCurrentVenue) {
            if (TextHelper.getInstance().convertUnicodeToAscci(poi.getName()).contains(normalizedKeyWord))
                subList.add(poi);
        }
        return subList;
    }

    /**
     * Same rules as searchAllVenueListByName, applied to the type-filtered list.
     */
    private List<VenueModel> searchFilteredVenueListByName(String mVenueName) {
        List<VenueModel> mReturnList = new ArrayList<>();
        String mVenueNameLowerCase = TextHelper.getInstance().convertUnicodeToAscci(mVenueName);

        for (VenueModel venue : mFilteredTypeVenueList) {
            if (venue.getPoiReferenceId() == 0) {
                if (venue.getNormalizedName().toLowerCase().contains(mVenueNameLowerCase) && venue.getVenueTypeId() == 2) {
                    mReturnList.add(venue);
                }
            }
        }
        return mReturnList;
    }

    /**
     * Uses the floor position saved for the venue; when the database returns -1, it falls back to
     * the index of the venue's default floor, or 0 when that floor is not found.
     */
    private void setCurrentSelectedFloorOfVenue(VenueModel venueModel) {
        if (venueModel == null)
            return;

        int position = mDatabaseManager.getSelectedFloorLevelOfVenue(venueModel.getId());

        if (position != -1) {
            venueModel.setSelectedFloorPosition(position);
        } else {
            position = getIndexOfFloorOnVenueById(venueModel, venueModel.getDefaultFloorId());
            venueModel.setSelectedFloorPosition(position);
        }
    }

    /**
     * Builds every cache for mCurrentVenue after an API load and marks it as having info. Merged
     * POIs must come first, since sub-venue checks, exhibitors, categories and landmark filtering
     * all read them.
     */
    private void setDataOfCurrentVenue() {
        mPoisOfCurrentVenue = mergePoisOfEachFloor(mCurrentVenue);
        mNodesOfCurrentVenue = mergeNodesOfEachFloor(mCurrentVenue);
        mWifiNodesOfCurrentVenue = mergeWifiNodesOfEachFloor(mCurrentVenue);
        //check which pois are sub venues
        for (PoiModel poi : mPoisOfCurrentVenue) {
            // Each POI is checked against the venue's sub-venues so later steps can tell which
            // POIs stand for sub-venues.
            venueAPIParser.checkPoiIsSubVenue(mCurrentVenue, poi);
        }

        // The list object is reused, so lists handed out earlier are cleared too.
        mExhibitorsOfCurrentVenue.clear();
        if (mCurrentVenue.getVenueTypeId() == 17) {
            // exhibitors named only by digits are put last
            List<PoiModel> mListExhibitors = new ArrayList<>();

            for (PoiModel poi : mPoisOfCurrentVenue) {
                if (!POIHelper.isExhibitor(poi))
                    continue;
                // Exhibitors named only by digits go after all others, each group keeping the
                // order of the sorted POI list. For example, [12, Alpha, 7, Beta] becomes [Alpha,
                // Beta, 12, 7].
                if (!poi.getName().matches("\\d+")) {
                    mExhibitorsOfCurrentVenue.add(poi);
                    continue;
                }

                mListExhibitors.add(poi);
            }
            mExhibitorsOfCurrentVenue.addAll(mListExhibitors);

        }

        //classify facility pois
        classifyFacilitiesPoisOfVenue(mCurrentVenue);

        // Each sub-venue gets its facilities, its POIs matched to the parent's sub-venue POIs,
        // on-sub-venue flags, parent links and parsed node ids.
        if (mCurrentVenue.getSubVenueList() != null) {
            for (VenueModel subVenueModel : mCurrentVenue.getSubVenueList()) {
                classifyFacilitiesPoisOfVenue(subVenueModel);
                venueAPIParser.matchingPoiAndSubVenue(subVenueModel, mCurrentVenue.getPoiSubVenues());
                venueAPIParser.setPoiIsOnSubVenue(subVenueModel);
                linkParentDataInsideVenue(subVenueModel);
                setNodeIdListOfNodesInsideVenue(subVenueModel);
            }
        }

        // Runs after the sub-venue parent links are set, because the sub-venue category pass
        // compares each POI's parent venue id.
        classifyCategoriesPoisOfVenue(mCurrentVenue, mPoisOfCurrentVenue);
        mPoisExceptLandmarkOfCurrentVenue = filteredPoisByRemoveLandmark();
        // The selected floor is applied after all floor lists are final.
        setCurrentSelectedFloorOfVenue(mCurrentVenue);
        // set selected floor for sub venue
        if (mCurrentVenue.getSubVenueList() != null) {
            for (VenueModel subVenueModel : mCurrentVenue.getSubVenueList()) {
                setCurrentSelectedFloorOfVenue(subVenueModel);
            }
        }

        linkParentDataInsideVenue(mCurrentVenue);
        setNodeIdListOfNodesInsideVenue(mCurrentVenue);
        // The only difference from setDataOfCurrentVenueMem is this flag.
        mCurrentVenue.setGotInfo(true);
    }

    /**
     * Same steps as setDataOfCurrentVenue without the final got-info flag; used for loads from
     * memory and from the database.
     */
    private void setDataOfCurrentVenueMem() {
        mPoisOfCurrentVenue = mergePoisOfEachFloor(mCurrentVenue);
        mNodesOfCurrentVenue = mergeNodesOfEachFloor(mCurrentVenue);
        mWifiNodesOfCurrentVenue = mergeWifiNodesOfEachFloor(mCurrentVenue);
        //check which pois are sub venues
        for (PoiModel poi : mPoisOfCurrentVenue) {
            venueAPIParser.checkPoiIsSubVenue(mCurrentVenue, poi);
        }

        mExhibitorsOfCurrentVenue.clear();
        if (mCurrentVenue.getVenueTypeId() == 17) {
            // exhibitors named only by digits are put last
            List<PoiModel> mListExhibitors = new ArrayList<>();

            for (PoiModel poi : mPoisOfCurrentVenue) {
                if (!POIHelper.isExhibitor(poi))
                    continue;
                if (!poi.getName().matches("\\d+")) {
                    mExhibitorsOfCurrentVenue.add(poi);
                    continue;
                }

                mListExhibitors.add(poi);
            }
            mExhibitorsOfCurrentVenue.addAll(mListExhibitors);

        }

        //classify facility pois
        classifyFacilitiesPoisOfVenue(mCurrentVenue);

        if (mCurrentVenue.getSubVenueList() != null) {
            for (VenueModel subVenueModel : mCurrentVenue.getSubVenueList()) {
                classifyFacilitiesPoisOfVenue(subVenueModel);
                venueAPIParser.matchingPoiAndSubVenue(subVenueModel, mCurrentVenue.getPoiSubVenues());
                venueAPIParser.setPoiIsOnSubVenue(subVenueModel);
                linkParentDataInsideVenue(subVenueModel);
                setNodeIdListOfNodesInsideVenue(subVenueModel);
            }
        }

        classifyCategoriesPoisOfVenue(mCurrentVenue, mPoisOfCurrentVenue);
        mPoisExceptLandmarkOfCurrentVenue = filteredPoisByRemoveLandmark();
        setCurrentSelectedFloorOfVenue(mCurrentVenue);
        // set selected floor for sub venue
        if (mCurrentVenue.getSubVenueList() != null) {
            for (VenueModel subVenueModel : mCurrentVenue.getSubVenueList()) {
                setCurrentSelectedFloorOfVenue(subVenueModel);
            }
        }

        linkParentDataInsideVenue(mCurrentVenue);
        setNodeIdListOfNodesInsideVenue(mCurrentVenue);
    }

    /**
     * Adjusts the current venue data to fit the route. A route inside one sub-venue shows that
     * sub-venue and moves mCurrentVenue to it; routes crossing venues mark the data
     * EXIT_SUB_VENUE; a route inside the parent changes nothing.
     */
    private void setVenueDataByRouteType(IndoorRouteData.TYPE typeOfRoute, PoiModel fromPoiModel) {
        switch (typeOfRoute) {
            case ROUTE_INSIDE_SUB:
                mCurrentVenueData.setSubVenue(fromPoiModel.getParentVenue());
                mCurrentVenueData.setDataType(VenueData.TYPE.VIEW_SUB_VENUE);
                if (mCurrentVenue.getId() != fromPoiModel.getParentVenue().getId())
                    mCurrentVenue = fromPoiModel.getParentVenue();
                break;
            case ROUTE_BETWEEN_TWO_SUB:
                mCurrentVenueData.setDataType(VenueData.TYPE.EXIT_SUB_VENUE);
                break;
            case ROUTE_PARENT_TO_SUB:
                mCurrentVenueData.setDataType(VenueData.TYPE.EXIT_SUB_VENUE);
                break;
            case ROUTE_SUB_TO_PARENT:
                mCurrentVenueData.setDataType(VenueData.TYPE.EXIT_SUB_VENUE);
                break;
            case ROUTE_INSIDE_PARENT:
                break;
        }
    }

    /**
     * Builds a new list rather than clearing the old one, so references taken earlier keep their
     * old contents.
     */
    private void setVenueListHasIndoor() {
        mVenueHasIndoorList = new ArrayList<>();
        for (VenueModel venueModel : mAllVenueModelList) {
            if (venueModel.isHasIndoorData() && venueModel.getPoiReferenceId() == 0) {
                mVenueHasIndoorList.add(venueModel);
            }
        }
    }

    /**
     * Writes distances onto the venue objects and returns a copy sorted by ascending distance. The
     * input must be an ArrayList because of the casts.
     */
    private List<VenueModel> sortVenueByLocation(double lat, double lng, List<VenueModel> venues) {
        // ArrayList.clone is shallow: the copy holds the same VenueModel objects, so the distances
        // written next also appear in every other list that holds them.
        List<VenueModel> copiedList = (ArrayList) ((ArrayList) venues).clone();
        MapHelper.calculateDistanceOfVenuesToLocation(copiedList, lat, lng);

        Collections.sort(copiedList, new Comparator<VenueModel>() {
            @Override
            public int compare(VenueModel one, VenueModel two) {
                double mDist1 = one.getDistanceToCurrentLocation();
                double mDist2 = two.getDistanceToCurrentLocation();
                if (mDist1 < mDist2)
                    return -1;

                else if (mDist1 > mDist2)
                    return 1;

                else
                    return 0;
            }
        });
        return copiedList;
    }

    /**
     * Maps each stored venue in turn, attaching its last API info time; one database lookup is
     * made per venue.
     */
    private List<VenueModel> transformAllDataOfListVenue(List<DBVenue> dbVenueList) {
        List<VenueModel> venueModelList = new ArrayList<>();

        for (DBVenue any : dbVenueList) {
            VenueModel venueModel = transformAllDataOfVenue(any);
            venueModelList.add(venueModel);
        }
        return venueModelList;
    }

    private VenueModel transformAllDataOfVenue(DBVenue dbVenue) {
        VenueModel venueModel = mVenueModelMapper.transform(dbVenue);
        Long lastTimeGotInfoFromAPI = mDatabaseManager.getTimeOfGotInfoFromAPIByVenueId(dbVenue.getId());
        venueModel.setLastTimeGotInfoFromAPI(lastTimeGotInfoFromAPI);
        return venueModel;
    }

    /**
     * Writes the given floor back to its DB row with the venue as parent.
     */
    private void updateFloorModel(FloorModel any, VenueModel parentVenue) {
        FloorModel floorModel = any;
        DBFloor dbFloor = mFloorModelMapper.transform(floorModel, parentVenue);
        mDatabaseManager.updateFloorModel(dbFloor);
    }

    /**
     * The floor and venue come from the action; the floor is persisted as received and returned
     * for posting.
     */
    private FloorModel updateFloorOfVenueAfterDownloadPath(Action action) {
        FloorModel mFloodElt = (FloorModel) action.getData().get(VenueActionKeys.KEY_FLOOR);
        VenueModel venue = (VenueModel) action.getData().get(VenueActionKeys.KEY_VENUE);
        updateFloorModel(mFloodElt, venue);
        return mFloodElt;
    }

    /**
     * Estimates a position from a wifi scan using the current venue's known access points. Returns
     * null without scan results, without venue wifi data, or with fewer than two matched networks.
     */
    public WifiLocationData calculatePositionBaseOnWifiNetworks(WifiData wifiData) {
        if (wifiData.getNetworks().isEmpty() || mWifiNodesOfCurrentVenue == null || mWifiNodesOfCurrentVenue.isEmpty()) {
            return null;
        }

        List<WifiDataNetwork> wifiDataNetworkList = findWifiInThisVenue(wifiData.getNetworks());

        int totalWifiInVenue = wifiDataNetworkList.size();
        if (totalWifiInVenue == 0 || totalWifiInVenue == 1) {
            return null;
        }

        WifiLocationData locationData = null;
        double minDistance = 10000;
        // The first matched network in scan-list order serves as the anchor; when it reports a
        // distance of 5 or less, its stored coordinates are returned directly, with that distance
        // as accuracy.
        WifiDataNetwork nearestWifi = wifiDataNetworkList.get(0);
        if (nearestWifi.getDistance() <= 5) {
            locationData = new WifiLocationData(
                    nearestWifi.getWifiModel().getLatitude(),
                    nearestWifi.getWifiModel().getLongitude());

            locationData.setAccuracy(nearestWifi.getDistance());
            return locationData;
        }

        try {
            // Tries prefixes of length 2 up to all matched networks. For 4 matches, the sublists
            // [0,2), [0,3) and [0,4) give three estimates.
            for (int i = 2; i <= totalWifiInVenue; i++) {
                List<WifiDataNetwork> subList = wifiDataNetworkList.subList(0, i);
                WifiLocationData mTmpLocation = WifiLocationEstimator.estimateLocation(subList);
                if (mTmpLocation != null) {
                    double distance = MapHelper.calculateDistance(nearestWifi.getWifiModel().getLatitude(), nearestWifi.getWifiModel().getLongitude(),
                            mTmpLocation.getLatitude(), mTmpLocation.getLongitude());

                    // Keeps the estimate closest to the anchor's stored position. Estimates at
                    // 10000 or more from it are never chosen, and when none is closer, the result
                    // stays null.
                    if (distance < minDistance) {
                        locationData = mTmpLocation;
                        minDistance = distance;
                    }

                }
            }

            if (locationData != null) {
                locationData.setAccuracy(nearestWifi.getDistance());
            }

        } catch (Exception e) {
            // Any exception during estimation is logged and yields null instead of a position.
            Log.i(TAG, "minDistanceToNearestWifi: " + minDistance + " numberOfWifiInVenue:" + totalWifiInVenue);
            e.printStackTrace();
            return null;
        }

        return locationData;
    }

    /**
     * Linear search by id; returns null when no floor of the venue has it.
     */
    @Override
    public FloorModel getFloorInVenueById(VenueModel venueModel, long floorId) {
        for (FloorModel floor : venueModel.getFloorModelList()) {
            if (floorId == floor.getId()) {
                return floor;
            }
        }
        return null;
    }

    /**
     * Accepts a numeric string; a string that Long.valueOf cannot parse prints the trace and
     * returns null.
     */
    @Override
    public VenueModel getVenueByIDFromMem(String venueId) {
        try {
            VenueModel venueModel = getVenueByIDFromMem(Long.valueOf(venueId));
            if (venueModel != null)
                return venueModel;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Plain accessors for the current route and venue state; each can be null after the matching
     * clear action.
     */
    public IndoorDirectionModel getCurrentDirectionModel() {
        return this.mCurrentIndoorDirectionModel;
    }

    public VenueModel getCurrentVenue() {
        return this.mCurrentVenue;
    }

    public PoiModel getDestPOI() {
        return this.mDestPOI;
    }

    public VenueModel getDestVenue() {
        return this.mDestVenue;
    }

    public PoiModel getFromPOI() {
        return this.mFromPOI;
    }

    public VenueModel getFromVenue() {
        return this.mFromVenue;
    }

    public boolean isShouldShowRouteIndoor() {
        return shouldShowRouteIndoor;
    }

    public boolean isShouldShowRouteOutdoor() {
        return shouldShowRouteOutdoor;
    }

    /**
     * Replaces the venue's floors with those stored in the database and fills each floor's nodes,
     * POIs and wifi. DB floors and mapped floors are paired by index, so the mapper must return
     * one model per row in the same order.
     */
    @Override
    public void loadIndoorDataOfVenueFromDB(VenueModel venueModel) {
        if (venueModel == null)
            return;

        List<DBFloor> dbFloorList = mDatabaseManager.getVenueById(venueModel.getId()).getFloorData();
        List<FloorModel> mFloorModelList = mFloorModelMapper.transfromToListFloorModel(dbFloorList);
        venueModel.setFloorModelList(mFloorModelList);

        for (int i = 0; i < dbFloorList.size(); i++) {
            DBFloor mDBFloor = dbFloorList.get(i);
            FloorModel mFloorModel = mFloorModelList.get(i);
            // get each data of floor separate, like node, poi
            List<IndoorNodeModel> indoorNodeModels;
            List<DBNode> dbNodeList = mDBFloor.getFloorNodes();
            indoorNodeModels = mNodeModelMapper.transformToListNodeModel(dbNodeList);

            List<DBPoi> dbPoiList = mDBFloor.getFloorPois();
            List<PoiModel> mPoiModelList = mPoiModelMapper.transformToListPoiModel(dbPoiList, mDBFloor, mFloorModel);

            List<DBWifi> mWifiListByFloor = mDatabaseManager.getWifiListByFloor(mDBFloor.getId());
            List<WifiModel> mWifiModelList = WifiModelMapper.transformWifiDBList(mWifiListByFloor);


            mFloorModel.setIndoorNodeModelList(indoorNodeModels);
            mFloorModel.setPoiModelList(mPoiModelList);
            mFloorModel.setWifiModelList(mWifiModelList);
        }

        // Floors are sorted only after all their lists are filled, so the index pairing above is
        // not disturbed.
        Collections.sort(venueModel.getFloorModelList());
    }

    /**
     * Otto delivers every dispatched action here; the type string chooses the handler, and unknown
     * types are ignored.
     */
    @Override
    @Subscribe
    public void onAction(final Action action) {
        // A new error event is created for each action, so a message set during this action is
        // tied to this action's type.
        mErrorStoreChangeEvent = new ErrorStoreChangeEvent(action.getType());
        MyLog.logDebug("onAction " + action.getType());
        switch (action.getType()) {
            // The endpoint-choosing actions only store the chosen model; nothing is posted.
            case "ACTION_CHOOSE_POI_FROM":
                mFromPOI = (PoiModel) action.getData().get(POIActionKeys.KEY_POI);
                break;
            case "ACTION_DOWNLOAD_WALKING_PATH_OF_CURRENT_VENUE_SUCCEED":
                processActionDownloadIndoorPathSucceed(action);
                break;
            case "ACTION_GET_NEARBY_VENUES_SUCCEED":
                processActionGetVenuesFromAPI(action);
                break;
            case "GET_PARKING_DATA":
                ArrayList mPark = (ArrayList) action.getData().get("KEY_PARKING");
                mDataBus.post(new ParkingData(mPark));
                break;
            // Keeps the venue and the sub-venue for a later ACTION_VIEW_INDOOR_SUB_VENUE_SELECTED.
            case "ACTION_MANUAL_SELECT_VENUE_PARENT":
                mCurrentVenue = (VenueModel) action.getData().get(VenueActionKeys.KEY_VENUE);
                mSubVenue = (VenueModel) action.getData().get(VenueActionKeys.KEY_SUB_VENUE);
                break;
            case "ACTION_SELECT_FLOOR_INDEX":
                processActionSelectFloorByIndex(action);
                break;
            case "ACTION_GET_VENUE_INFO_SUCCEED_LOAD_PATH":
                processActionGetVenueInfoToShowPath(action);
                break;
            case "ACTION_CLEAR_CURRENT_VENUE":
                mCurrentVenue = null;
                break;
            // Starts choosing the destination while keeping the current start point in the posted
            // data.
            case "ACTION_CHOOSE_DEST_POI_ON_MAP": {
                mCurrentRouteData = new RouteData(RouteData.TYPE.CHOOSING_TO);
                mCurrentRouteData.mFromPoi = mFromPOI;
                mDataBus.post(mCurrentRouteData);
                break;
            }
            case "ACTION_GET_VENUE_INFO_FROM_MEM": {
                processActionGetVenueFromMem(action);
                break;
            }
            case "ACTION_CHOOSE_VENUE_FROM":
                mFromVenue = (VenueModel) action.getData().get(VenueActionKeys.KEY_VENUE);
                break;
            // Ensures the venue list is loaded, filters indoor venues by type, and posts the
            // filtered, recent and nearby lists together.
            case "ACTION_FILTER_INDOOR_VENUE_BY_TYPE": {
                checkToLoadListVenueFromDB();
                int VENUE_TYPE = (int) action.getData().get("KEY_VENUE_TYPE");
                filterVenueHasIndoorByType(VENUE_TYPE);
                ComplexVenueData complexVenueData = new ComplexVenueData(mFilteredTypeVenueList, getRecentVenues(), getNearbyVenues(), simpleVenueTypeItems);
                mDataBus.post(complexVenueData);
                break;
            }
            case "ACTION_VERIFY_PRIVATE_KEY_SUCCESS": {
                mDataBus.post(new ErrorStoreChangeEvent(action.getType()));
                break;
            }
            case "ACTION_GET_EXHIBITORS_FROM_MEM": {
                processActionGetExhibitors();
                break;
            }
            case "ACTION_SEARCH_ALL_VENUE_BY_NAME":
                processActionSearchAllVenueByName(action);
                break;
            case "ACTION_FILTER_CATEGORIED_POI_BY_NAME":
                processActionSearchCategoriedPoisByName(action);
                break;
            case "ACTION_CLEAR_ROUTE_DATA":
                processActionClearRouteData();
                break;
            // When the exit comes from a sub-venue click, the parent's venue data from the action
            // replaces the current data before its type is switched.
            case "ACTION_EXIT_SUB_VENUE":
                Boolean isClickSubVenue = (Boolean) action.getData().get("isClickSubVenue");
                if (isClickSubVenue != null && isClickSubVenue)
                    mCurrentVenueData = (VenueData) action.getData().get("parentVenuedata");
                processActionExitSubVenue();
                break;
            case "ACTION_SEARCH_EXHIBITORS":
                processActionSearchExhibitorsByName(action);
                break;
            case "ACTION_SELECT_FLOOR_BY_LEVEL": {
                processActionSelectFloorByLevel(action);
                break;
            }
            case "ACTION_GET_POI_BY_ID": {
                processActionGetPOIById(action);
                break;
            }
            // An empty name with a parent id returns every POI of the venue, reordered with that
            // parent's POIs first.
            case "ACTION_GET_ALL_POIS_OF_VENUE": {
                long mParentId = (long) action.getData().get(POIActionKeys.KEY_POI_PARENT);
                List<PoiModel> poiModels = filteredPoisByName("", mParentId);
                mDataBus.post(new POIListData(poiModels, POIListData.TYPE.FILTER_BY_NAME));
                break;
            }
            case "ACTION_FIND_NEAREST_POI":
                processActionFindNearestPoi(action);
                break;
            // Starts choosing the start point while keeping the current destination.
            case "ACTION_CHOOSE_FROM_POI_ON_MAP": {
                mCurrentRouteData = new RouteData(RouteData.TYPE.CHOOSING_FROM);
                mCurrentRouteData.mDestPoi = mDestPOI;
                mDataBus.post(mCurrentRouteData);
                break;
            }
            // Clears the destination both in the store and in any in-progress choosing data.
            case "ACTION_CLEAR_DEST_POI": {
                if (mCurrentRouteData != null) {
                    mCurrentRouteData.mDestPoi = null;
                }
                mDestPOI = null;
                break;
            }
            case "ACTION_GET_NEARBY_VENUES_FROM_DB":
                processActionGetVenuesFromDB();
                break;
            case "ACTION_SEARCH_FILTERED_VENUE_BY_NAME":
                processActionSearchFilteredVenueByName(action);
                break;
            case "ACTION_FIND_ROUTE_OFFLINE":
                processActionFindRouteOffline(action);
                break;
            case "ACTION_SWAP_POI":
                processActionSwapPoi();
                break;
            case "ACTION_CHOOSE_VENUE_TO":
                mDestVenue = (VenueModel) action.getData().get(VenueActionKeys.KEY_VENUE);
                break;
            case "ACTION_CLEAR_DEST_VENUE":
                mDestVenue = null;
                break;
            case "ACTION_DOWNLOAD_WALKING_PATH_OF_CURRENT_VENUE_FAILED": {
                processActionDownloadIndoorPathFailed(action);
                break;
            }
            case "ACTION_API_TIMEOUT_ERROR": {
                processActionAPIError(action);
                break;
            }
            case "ACTION_DOWNLOAD_BACKGROUND_OF_CURRENT_VENUE_SUCCEED": {
                processActionDownloadBackgroundSucceed(action);
                break;
            }
            case "ACTION_VIEW_INDOOR_SUB_VENUE": {
                processActionViewSubVenue(action);
                break;
            }
            case "ACTION_GET_VENUE_INFO_SUCCEED": {
                processActionGetVenueFromAPI(action);
                break;
            }
            case "ACTION_CHOOSE_POI_TO": {
                mDestPOI = (PoiModel) action.getData().get(POIActionKeys.KEY_POI);
                break;
            }
            // A value that cannot be cast to List leaves the empty list in place.
            case "ACTION_GET_TOP_POI": {
                PoiTopData poiTopData;
                List models = new ArrayList<>();
                try {
                    models = (List) action.getData().get("KEY_GET_TOP_POI");
                } catch (Exception ignored) {

                }
                poiTopData = new PoiTopData(models, PoiTopData.TYPE.ALL_FROM_API);
                mDataBus.post(poiTopData);
                break;
            }
            // Takes no action data; uses mSubVenue and the current venue data.
            case "ACTION_VIEW_INDOOR_SUB_VENUE_SELECTED": {
                processActionViewSubVenue();
                break;
            }
            case "ACTION_API_ERROR":
                processActionAPIError(action);
                break;
            case "ACTION_MANUAL_SELECT_VENUE":
                mCurrentVenue = (VenueModel) action.getData().get(VenueActionKeys.KEY_VENUE);
                break;
            case "ACTION_VIEW_FLOOR_SUB_VENUE":
                processActionViewFloorOfSubVenue(action);
                break;
            // Like the type filter above, but posts null for the filtered list.
            case "ACTION_GET_COMPLEX_VENUE_LIST": {
                checkToLoadListVenueFromDB();
                List<VenueModel> recentVenue = getRecentVenues();
                List<VenueModel> nearbyVenues = getNearbyVenues();
                mDataBus.post(new ComplexVenueData(null, recentVenue, nearbyVenues, simpleVenueTypeItems));
                break;
            }
            // Both route results arrive as actions: a not-found action reports the error, and a
            // found action processes the segments it carries.
            case "ROUTE_NOT_FOUND":
                processActionNotFoundRoute(action);
                break;
            case "ACTION_GET_CURRENT_VENUE":
                mDataBus.post(new VenueData(mCurrentVenue, VenueData.TYPE.CURRENT));
                break;
            case "ACTION_CLEAR_DIRECTION_DATA":
                processActionClearDirectionData();
                break;
            case "ACTION_UPDATE_DOWNLOAD_STATUS":
                processActionUpdateDownloadStatusOfVenue(action);
                break;
            case "ACTION_VERIFY_PRIVATE_KEY_FAIL": {
                mDataBus.post(new ErrorStoreChangeEvent(action.getType()));
                break;
            }
            case "ACTION_CLEAR_FROM_POI": {
                if (mCurrentRouteData != null) {
                    mCurrentRouteData.mFromPoi = null;
                }
                mFromPOI = null;
                break;
            }
            case "ACTION_FILTER_POI_BY_CATEGORY":
                processActionFilterPoisByCategory(action);
                break;
            case "ROUTE_FOUND":
                processActionFoundIndoorRoute(action);
                break;
            case "ACTION_CLEAR_FROM_VENUE":
                mFromVenue = null;
                break;
            case "ACTION_CLEAR_ROUTE":
                processActionClearRoute();
                break;
            case "ACTION_FILTER_POI_BY_NAME":
                processActionSearchAllPoisByName(action);
                break;
            case "ACTION_FILTER_POI_BY_TYPE":
                processActionFilterPoisByType(action);
                break;
            case "UPDATE_DOWNLOAD_STATUS_ERROR":
                processActionDownloadVenueDataError(action);
                break;
            case "ACTION_GET_VENUE_BY_ID":
                processActionGetVenueById(action);
                break;
            case "ACTION_GET_VENUE_INFO_FROM_DB":
                processGetVenueFromDB(action);
                break;
            case "ACTION_DOWNLOAD_DATA_COMPLETE":
                processActionDownloadVenueDataCompleted(action);
                break;
            case "ACTION_GET_POI_INFO_SUCCEED":
                processActionGetPOIInfo(action);
                break;
            default:
                break;
        }
    }

    /**
     * Otto calls the three producers when a subscriber for their type registers, so the subscriber
     * receives the latest value; each can be null between loads.
     */
    @Produce
    public IndoorRouteData produceIndoorDirectionModel() {
        return mIndoorRouteData;
    }

    @Produce
    public RouteData produceRouteChoosingData() {
        return mCurrentRouteData;
    }

    @Produce
    public VenueData produceVenueData() {
        return this.mCurrentVenueData;
    }

    /**
     * Parses each node's comma-separated reference POI ids into a list of numbers.
     * findNodesLinkToPoi relies on these lists, so this must run before offline routing.
     */
    public void setNodeIdListOfNodesInsideVenue(VenueModel venueModel) {
        if (venueModel.getFloorModelList() == null)
            return;
        for (FloorModel floorModel : venueModel.getFloorModelList()) {
            if (floorModel.getIndoorNodeModelList() == null)
                continue;
            for (IndoorNodeModel nodeModel : floorModel.getIndoorNodeModelList()) {
                List<Long> parsedPoiIdList = parseStringIntoListNumber(nodeModel.getReferencePoiIds(), ",");
                nodeModel.setReferencePoiIdList(parsedPoiIdList);
            }
        }
    }

    /**
     * Looks in mAllVenueModelList first and then builds a model from the database. A model built
     * from the database is not added to the list, so repeated calls create new objects.
     */
    private VenueModel getVenueByIDFromMem(Long id) {
        // look in memory first
        for (VenueModel venueModel : mAllVenueModelList) {
            if (venueModel.getId() == id)
                return venueModel;
        }

        // get venue detail from database
        DBVenue dbVenue = mDatabaseManager.getVenueById(id);
        // Returns null when the id is neither in memory nor in the database.
        if (dbVenue != null) {
            VenueModel venueModel = transformAllDataOfVenue(dbVenue);
            Log.i(TAG, "getVenueByIDFromMem " + venueModel.getName());
            return venueModel;
        } else {
            return null;
        }
    }

    /**
     * Finds an indoor route from the stored offline data for the store's current endpoints in the
     * background, then processes it or reports that no route was found on the main thread.
     */
    public class FindRouteOfflineTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Filled by doInBackground when a route is found and read in onPostExecute.
         */
        List<IndoorDirectionModel> indoorDirectionModels;
        private Action action;

        public FindRouteOfflineTask(Action action) {
            this.action = action;
        }

        /**
         * Returns the nodes whose parsed reference-id list contains the POI id; a null or empty
         * input gives an empty list. Each node's id list must already be parsed.
         */
        private List<IndoorNodeModel> findNodesLinkToPoi(List<IndoorNodeModel> nodeModels, long poiID) {
            if (nodeModels == null || nodeModels.isEmpty())
                return Collections.emptyList();

            List<IndoorNodeModel> potentialNodes = new ArrayList<>();
            for (IndoorNodeModel node : nodeModels) {
                if (node.getReferencePoiIdList().contains(poiID))
                    potentialNodes.add(node);
            }
            return potentialNodes;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Works out the POI and node list at each end, then searches either a single floor or two
         * floors joined by stairs. Returns false when any step finds nothing.
         */
        @Override
        public Boolean doInBackground(Void... params) {
            // Different defaults keep the floor ids from comparing equal unless both are assigned
            // from real floors.
            long mStartFloorId = -1;
            long mDestFloorId = -2;
            long mPoiStartId = 0;
            List<IndoorNodeModel> mStartNode = null;
            long mPoiDestId = 0;
            List<IndoorNodeModel> mDestNode = null;

            List<IndoorNodeModel> mPotentialFromNodes;
            List<IndoorNodeModel> mPotentialDestNodes;

            // Both endpoints must be set and linked to their floors and venues, or the lookups
            // below fail.
            IndoorRouteData.TYPE typeOfRoute = getTypeOfIndoorRoute(mFromPOI, mDestPOI);

            switch (typeOfRoute) {
                case ROUTE_INSIDE_SUB:
                    mPoiStartId = mFromPOI.getId();
                    mPoiDestId = mDestPOI.getId();
                    mStartNode = mFromPOI.getParentFloor().getIndoorNodeModelList();
                    mDestNode = mDestPOI.getParentFloor().getIndoorNodeModelList();
                    mStartFloorId = mFromPOI.getParentFloor().getId();
                    mDestFloorId = mDestPOI.getParentFloor().getId();
                    break;
                // An end on a sub-venue is replaced by the parent-venue POI that stands for that
                // sub-venue, using the node list of that POI's floor.
                case ROUTE_PARENT_TO_SUB:
                    mStartFloorId = -1;
                    mDestFloorId = -2;
                    mPoiStartId = mFromPOI.getId();
                    mStartNode = mFromPOI.getParentFloor().getIndoorNodeModelList();
                    mPoiDestId = mDestPOI.getParentFloor().getParentVenue().getParentPoiModel().getId();
                    mDestNode = mDestPOI.getParentFloor().getParentVenue().getParentPoiModel().getParentFloor().getIndoorNodeModelList();
                    break;
                case ROUTE_INSIDE_PARENT:
                    mPoiStartId = mFromPOI.getId();
                    mStartNode = mFromPOI.getParentFloor().getIndoorNodeModelList();
                    mPoiDestId = mDestPOI.getId();
                    mDestNode = mDestPOI.getParentFloor().getIndoorNodeModelList();
                    mStartFloorId = mFromPOI.getParentFloor().getId();
                    mDestFloorId = mDestPOI.getParentFloor().getId();
                    break;
                case ROUTE_SUB_TO_PARENT:
                    mStartFloorId = -1;
                    mDestFloorId = -2;
                    mPoiStartId = mFromPOI.getParentFloor().getParentVenue().getParentPoiModel().getId();
                    mStartNode = mFromPOI.getParentFloor().getParentVenue().getParentPoiModel().getParentFloor().getIndoorNodeModelList();
                    mPoiDestId = mDestPOI.getId();
                    mDestNode = mDestPOI.getParentFloor().getIndoorNodeModelList();
                    break;
                case ROUTE_BETWEEN_TWO_SUB:
                    mStartFloorId = -1;
                    mDestFloorId = -2;
                    mPoiStartId = mFromPOI.getParentFloor().getParentVenue().getParentPoiModel().getId();
                    mStartNode = mFromPOI.getParentFloor().getParentVenue().getParentPoiModel().getParentFloor().getIndoorNodeModelList();
                    mPoiDestId = mDestPOI.getParentFloor().getParentVenue().getParentPoiModel().getId();
                    mDestNode = mDestPOI.getParentFloor().getParentVenue().getParentPoiModel().getParentFloor().getIndoorNodeModelList();
                    break;
            }

            // With no node linked to either endpoint, the route is reported as not found.
            List<IndoorNodeModel> indoorNodeModelsFrom = findNodesLinkToPoi(mStartNode, mPoiStartId);

            List<IndoorNodeModel> indoorNodeModelsDest = findNodesLinkToPoi(mDestNode, mPoiDestId);

            mPotentialFromNodes = indoorNodeModelsFrom;
            mPotentialDestNodes = indoorNodeModelsDest;

            if (mPotentialDestNodes.isEmpty() || mPotentialFromNodes.isEmpty()) {
                Log.i(TAG, "findNodesLinkToPoi mPotentialFromNodes " + mPotentialFromNodes.size() + " mPotentialDestNodes " + mPotentialDestNodes.size());
                return false;
            }

            // Routes crossing venues, and routes inside one venue with both ends on the same
            // floor, use the single-floor search. For example, both ends inside the parent on
            // floors 10 and 12 go to the stair branch with (10, 12).
            if (typeOfRoute == IndoorRouteData.TYPE.ROUTE_PARENT_TO_SUB ||
                    typeOfRoute == IndoorRouteData.TYPE.ROUTE_SUB_TO_PARENT ||
                    typeOfRoute == IndoorRouteData.TYPE.ROUTE_BETWEEN_TWO_SUB ||
                    ((typeOfRoute == IndoorRouteData.TYPE.ROUTE_INSIDE_PARENT || typeOfRoute == IndoorRouteData.TYPE.ROUTE_INSIDE_SUB)
                            && mStartFloorId == mDestFloorId)
                    ) {
                indoorDirectionModels = RouteHelper.getInstance().findRouteOnAFloor(
                        mDatabaseManager, mOfflineIndoorRouteModelMapper, mPotentialFromNodes, mPotentialDestNodes);
                if (indoorDirectionModels.isEmpty()) {
                    return false;
                }
            } else {
                // route across two different floors, connected by stairs
                List<DBFloorStairNeighbor> floorStairNeighbors =
                        mDatabaseManager.getFloorStairNeighbor(mStartFloorId, mDestFloorId);
                // Without a stored stair connection between the two floors, no route is tried.
                if (floorStairNeighbors == null || floorStairNeighbors.isEmpty())
                    return false;

                indoorDirectionModels = RouteHelper.getInstance().findRouteOnTwoFloors(
                        mDatabaseManager, mOfflineIndoorRouteModelMapper, mPotentialFromNodes, floorStairNeighbors,
                        mPotentialDestNodes);

                if (indoorDirectionModels.isEmpty()) {
                    return false;
                }
            }

            return true;
        }

        /**
         * Success processes the found segments into route data; failure reports not-found with the
         * original action.
         */
        @Override
        public void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            if (success) {
                processIndoorRouteData(indoorDirectionModels);
            } else {
                processActionNotFoundRoute(action);
            }
        }
    }
}
