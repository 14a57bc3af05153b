/*
 * Shows a venue's indoor floor plan on a Google MapView, with POI markers, a floor picker, dropped
 * pins, indoor routes and a Wi-Fi position dot. Venue data enters through onVenueUpdated, which
 * leads to onIndoorDataFound; if the map is not ready yet, that step waits on
 * dataLoadedButMapNotReady until onMapReady runs it. Each floor switch goes through
 * onFloorChanged: it either draws a cached walking path or asks for a download, whose result
 * arrives in onCurrentFloorUpdated. The renderer then calls onWalkingPathRenderCompleted, which
 * draws the floor's POIs and installs the overlay and marker click handlers. Route data arrives in
 * onIndoorRouteDataUpdated, which sets mCurrentIndoorDirectionModel; while that field is set the
 * camera is not re-centred on floor changes and the floor picker stays hidden. The fragment
 * registers for store events only between onResume and onPause.
 */
package place.where.common.view.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import place.where.aeon.R;
import place.where.common.data.FloorData;
import place.where.common.data.IndoorRouteData;
import place.where.common.data.POIData;
import place.where.common.data.POIListData;
import place.where.common.data.RouteData;
import place.where.common.data.VenueData;
import place.where.common.data.WifiLocationData;
import place.where.common.domainmodels.AppLinkObject;
import place.where.common.domainmodels.DropPin;
import place.where.common.domainmodels.FloorModel;
import place.where.common.domainmodels.IndoorDirectionModel;
import place.where.common.domainmodels.PoiCategoryModel;
import place.where.common.domainmodels.PoiFacilityModel;
import place.where.common.domainmodels.PoiModel;
import place.where.common.domainmodels.VenueModel;
import place.where.common.stores.ErrorStoreChangeEvent;
import place.where.common.utils.Constants;
import place.where.common.utils.FileStorageHelper;
import place.where.common.utils.Log;
import place.where.common.utils.POIHelper;
import place.where.common.view.WalkingPathRenderer;
import place.where.common.view.activity.DirectionsActivity;
import place.where.common.view.activity.TorreviaActivity;
import place.where.common.view.activity.POIInfoActivity;
import place.where.common.view.activity.SearchVenueDirectionActivity;
import place.where.common.view.activity.VenueInfoActivity;
import place.where.common.view.adapters.FloorPickerAdapter;
import place.where.common.view.adapters.POIRecyclerAdapter;
import place.where.common.view.adapters.PoiCategoryAdapter;
import place.where.common.view.adapters.PoiFacilityAdapter;
import place.where.common.view.adapters.PoiTopAdapter;
import place.where.common.view.controller.PoiSearchViewController;
import place.where.common.view.threadpool.IndoorRouteRendererManager;
import place.where.common.view.threadpool.POIRendererManager;
import place.where.common.view.ui.IndoorMenuPopupWindow;
import place.where.common.view.ui.SplashVenuePopupWindow;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * One instance acts as map callback, floor picker, search, menu, POI list and location listener,
 * which is why the search controller is given this same object for five callback roles.
 */
public class IndoorMapFragment extends BaseMapsFragment implements OnMapReadyCallback,
        FloorPickerAdapter.FloorPickerItemClickReactor, GoogleMap.OnInfoWindowClickListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener, WalkingPathRenderer.WalkingPathRenderCallback,
        PoiSearchViewController.PoiSearchViewControllerCallback, POIRecyclerAdapter.POIItemClickReactor,
        IndoorMenuPopupWindow.IndoorMenuPopupClickListener, PoiTopAdapter.PoiTopClickCallback,
        PoiFacilityAdapter.PoiFacilityClickCallback, PoiCategoryAdapter.PoiCategoryClickCallback {
    private static final String TAG = "IndoorMapFragment";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Saved-state key that onActivityCreated reads into needToStoreData, defaulting to 0.
     */
    private static final String ARG_PARAM_NEED_TO_RESTORE_DATA = "ARG_PARAM_NEED_TO_RESTORE_DATA";
    ImageButton mBtnBack;
    SlidingUpPanelLayout mPoiInfoPanelLayout;
    TextView mTvwRoutingBarDestinationFloor;
    MapView mMapView;
    ImageView mImgRoutingBarBtn2;
    ImageView mImgRoutingBarBtn3;
    CircleImageView mImgRoutingBarBtn4;
    ImageView mImgMoreBtn;
    ImageView mImgMapCenterMarker;
    LinearLayout mViewPoiInfoContentLayout;
    LinearLayout mViewPoiInfoIndoorLayout;
    TextView mTvwPoiInfo;
    TextView mTvwPoiName;
    TextView mTvwPoiNearDropPin;
    TextView mTvwSelectDropPin;
    TextView mTvwCancelDropPin;
    TextView mTvwPoiInfoIndoor;
    TextView mTvwFloorPickerLabel;
    View mViewFloorPickerBtn;
    TextView mTvwRoutingBarOriginFloor;
    TextView mTvwRoutingDistance1;
    TextView mTvwRoutingDistance2;
    View mViewRoutingBarLayout;
    View mViewHeaderControl;
    View mViewHeaderRouting;
    RecyclerView mFloorPickerRecyclerView;
    TextView mTvwFromPOI;
    TextView mTvwToPOI;
    TextView mTvwTotalDistance;
    TextView mTvwTotalTime;
    View mViewSearchHeader;
    View mViewSearchContentLayout;
    FloatingSearchView mSearchView;
    LinearLayout mDropPinlayout;
    private GoogleMap mMap;
    private OnIndoorMapFragmentInteraction mListener;
    private WalkingPathRenderer mWalkingPathRenderer;
    private FloorModel mFloorModel;
    private FloorPickerAdapter mFloorPickerAdapter;
    /**
     * Markers added by showMarkerForListPOI; each call replaces the list, and
     * hideMarkerOfFilteredPOIs removes every marker in it.
     */
    private List<Marker> mFilterPOIMarkerList;
    /**
     * Links a map marker to its POI so marker and info-window clicks can find the POI; created
     * anew for each venue in onIndoorDataFound and filled by showMarkerForListPOI and
     * showMarkerForPOI.
     */
    private HashMap<Marker, PoiModel> mPOIMarkerMap;
    private PoiSearchViewController mPoiSearchViewController;
    /**
     * Set to internal once venue data loads; hideIndoorGraphicIfNeed clears the map only in that
     * mode, so the first venue load has nothing to clear.
     */
    private Constants.MapViewMode mCurrentViewMode;
    private WifiLocationDataReceiver mReceiver;
    private IndoorRouteRendererManager mIndoorRouteRendererManager;
    /**
     * Non-null while a route is on screen; moveCameraToFloorCenter returns early while it is set,
     * and onCloseRoutingClick clears it.
     */
    private IndoorDirectionModel mCurrentIndoorDirectionModel;
    /**
     * While non-null, showFloorPickerButtonIfHasMultiFloor keeps the floor picker button hidden.
     */
    private IndoorRouteData mCurrentIndoorRouteData;
    /**
     * Single slot for the marker of either the selected POI or a dropped pin, so showing one
     * removes the other.
     */
    private Marker mPOIMarker;
    private Marker mFromPinMarker;
    private Marker mDestPinMarker;
    /**
     * Accuracy circle added together with currLocationMarker; clearOldLocationMarker removes both
     * as a pair.
     */
    private Circle currLocationCircle;
    private POIRendererManager mPoiRendererManager;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Deep link from the arguments; onWalkingPathRenderCompleted acts on it once and then nulls
     * it.
     */
    private AppLinkObject mAppLinkObject;
    private String mParam1;
    private String mParam2;
    private IndoorMenuPopupWindow mIndoorMenuPopupWindow;
    private VenueModel mCurrentVenue;
    private VenueData mCurrentVenueData;
    private FragmentActivity mParentActivity;
    private Marker currLocationMarker;
    private SplashVenuePopupWindow mSplashVenuePopupWindow;
    /**
     * POI or drop pin that the info panel buttons (from, to, info, indoor) act on.
     */
    private PoiModel mSelectedPOI;
    /**
     * Start and end flag markers of a route; they are drawn at the first and last routing nodes
     * and removed by hideFlagOfRouteIfNeed.
     */
    private Marker mEndNodeMarker;
    private Marker mStartNodeMarker;
    // save state
    private int needToStoreData;
    /**
     * Pin made by the last long press; onPOIUpdate puts it in the info panel once its nearest POI
     * is known.
     */
    private DropPin mDropPin;
    /**
     * Reason code from the last onCameraMoveStarted; camera moves are forwarded to the actions
     * creator only when this is a gesture.
     */
    private int cameraMoveReason;
    /**
     * Set by a long press and cleared by a plain map click; while set, ground-overlay clicks do
     * not select POIs, so the long-press pin is not replaced.
     */
    private boolean isJustLongClickOnMap;
    /**
     * POIs of the floor whose walking path last finished rendering; the ground-overlay click
     * handler searches this list by overlay id.
     */
    private List<PoiModel> pointOfInterestList;
    /**
     * Set in onMapReady and cleared in onStop; onLocationChanged logs it.
     */
    private boolean isMapReady = false;
    /**
     * Set when onIndoorDataFound runs before the map exists; onMapReady clears it and runs
     * onIndoorDataFound again.
     */
    private boolean dataLoadedButMapNotReady = false;
    private long selectedVenueIdFromResult;
    /**
     * Id of the venue whose splash was last shown; -1 matches no venue, so the first venue with a
     * splash URL shows it.
     */
    private long lastDisplaySplashVenueId = -1;

    /**
     * Puts the deep link under "APP_LINK_FB_OBJECT" and the second parameter under ARG_PARAM2;
     * onCreate reads both back.
     */
    public static IndoorMapFragment newInstance(AppLinkObject pAppLinkObject, String pParam2) {
        Log.i(TAG, "newInstance");
        IndoorMapFragment indoorMapFragment = new IndoorMapFragment();
        Bundle args = new Bundle();
        args.putSerializable("APP_LINK_FB_OBJECT", pAppLinkObject);
        args.putString(ARG_PARAM2, pParam2);
        indoorMapFragment.setArguments(args);
        return indoorMapFragment;
    }

    /**
     * Leaves the arguments unset, so onCreate skips argument reading and no deep link is handled.
     */
    public static IndoorMapFragment newInstance() {
        Log.i(TAG, "newInstance");
        IndoorMapFragment indoorMapFragment = new IndoorMapFragment();
        return indoorMapFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // needToStoreData keeps its field value when there is no saved state; a restored value of
        // 1 becomes 2 here.
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            needToStoreData = savedInstanceState.getInt(ARG_PARAM_NEED_TO_RESTORE_DATA, 0);
        }
        if (needToStoreData == 1) {
            needToStoreData = 2;
        }
        Log.i(TAG, "onActivityCreated needToStoreData " + needToStoreData);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any activity can host the map; a host that implements OnIndoorMapFragmentInteraction
        // also hears of pauses, resumes, route closing and venue changes.
        mParentActivity = getActivity();
        mListener = context instanceof OnIndoorMapFragmentInteraction ? (OnIndoorMapFragmentInteraction) context : null;
        Log.i(TAG, "onAttach " + hashCode());
    }

    /**
     * @return true when the back press is not consumed by this fragment
     */
    public boolean onBackPressed() {
        Log.i(TAG, "onBackPressed");
        // The checks go from the topmost layer down: search focus, open info panel, routing
        // header, splash popup. Each one consumes the press (returns false) after closing its
        // layer, so one press closes only one layer.
        if (mSearchView.isSearchBarFocused()) {
            mSearchView.clearQuery();
            mSearchView.clearSearchFocus();
            return false;
        }
        // An expanded or anchored panel is collapsed rather than hidden, and the selected POI
        // marker is removed with it.
        if (mPoiInfoPanelLayout.getPanelState() == PanelState.EXPANDED
                || mPoiInfoPanelLayout.getPanelState() == PanelState.ANCHORED) {
            hideMarkerOfPOIIfNeed();
            mPoiInfoPanelLayout.setPanelState(PanelState.COLLAPSED);
            return false;
        }
        if (mViewHeaderRouting.isShown()) {
            onCloseRoutingClick();
            return false;
        }
        if (mSplashVenuePopupWindow != null && mSplashVenuePopupWindow.isShowing()) {
            mSplashVenuePopupWindow.dismiss();
            return false;
        }
        return true;
    }

    private void checkToShowLocationLayer(boolean pShow) {
        // The my-location layer is changed only when both permission checks pass; otherwise the
        // map keeps its current setting. onWifiLocationChanged passes false so the Wi-Fi marker
        // replaces the map's own location dot.
        if (checkIfLocationPermissionGranted()) {
            if (ContextCompat.checkSelfPermission(mParentActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                mMap.setMyLocationEnabled(pShow);
            }
        }
    }

    private void moveCameraToFloorCenter(FloorModel pFloorModel) {
        // keep the camera while a route is shown
        if (mCurrentIndoorDirectionModel != null) {
            return;
        }
        // move to center of the floor
        double centerLat = pFloorModel.getFloorCenterlat();
        // A stored centre of 0 means none was given, so the midpoint of the path corners is used;
        // for example, corners at latitude 10.78 and 10.76 give 10.77.
        if (centerLat == 0) {
            centerLat = (pFloorModel.getPathTopLeftLat() + pFloorModel.getPathBottomRightLat()) / 2;
        }
        double centerLng = pFloorModel.getFloorCenterLong();
        if (centerLng == 0) {
            centerLng = (pFloorModel.getPathTopLeftLong() + pFloorModel.getPathBottomRightLong()) / 2;
        }

        float currentZoom = mMap.getCameraPosition().zoom;
        float defaultZoomLevel = pFloorModel.getDefaultZoomLevel();
        LatLng googleLatLng = new LatLng(centerLat, centerLng);
        // A floor default zoom wins. Without one, a camera at zoom 18 or less fits the whole floor
        // bound, and a closer camera (say zoom 20) is re-centred at that same zoom.
        if (defaultZoomLevel != 0) {
            moveCameraToPosition(googleLatLng, defaultZoomLevel);
        } else if (currentZoom <= 18) {
            moveCameraToBounds(pFloorModel.getFloorBound());
        } else {
            moveCameraToPosition(googleLatLng, currentZoom);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_indoor_view, container, false);
        mBtnBack = rootView.findViewById(R.id.indoor_view_search_header_back);

        mImgRoutingBarBtn2 = rootView.findViewById(R.id.routing_bar_btn2);
        mImgRoutingBarBtn3 = rootView.findViewById(R.id.routing_bar_btn3);
        mImgRoutingBarBtn4 = rootView.findViewById(R.id.routing_bar_btn4);
        mSearchView = rootView.findViewById(R.id.floating_search_view);
        mViewPoiInfoContentLayout = rootView.findViewById(R.id.poi_info_content_layout);
        mViewPoiInfoIndoorLayout = rootView.findViewById(R.id.poi_info_indoor_layout);
        mImgMoreBtn = rootView.findViewById(R.id.indoor_view_search_header_more);
        mImgMapCenterMarker = rootView.findViewById(R.id.map_center_marker);
        mMapView = rootView.findViewById(R.id.mapView);
        mFloorPickerRecyclerView = rootView.findViewById(R.id.floor_picker_recycle_view);
        mTvwFromPOI = rootView.findViewById(R.id.routing_bar_from_poi);
        mTvwToPOI = rootView.findViewById(R.id.routing_bar_to_poi);
        mTvwTotalDistance = rootView.findViewById(R.id.routing_bar_total_distance);
        mTvwTotalTime = rootView.findViewById(R.id.routing_bar_total_time);
        mPoiInfoPanelLayout = rootView.findViewById(R.id.sliding_layout);
        mTvwFloorPickerLabel = rootView.findViewById(R.id.floor_picker_button_name);
        mTvwRoutingBarOriginFloor = rootView.findViewById(R.id.routing_bar_original_floor_name);
        mTvwRoutingBarDestinationFloor = rootView.findViewById(R.id.routing_bar_destination_floor_name);
        mTvwRoutingDistance1 = rootView.findViewById(R.id.routing_bar_distance_1);
        mTvwRoutingDistance2 = rootView.findViewById(R.id.routing_bar_distance_2);
        mTvwPoiName = rootView.findViewById(R.id.poi_info_name);
        mTvwPoiInfo = rootView.findViewById(R.id.poi_info_info);
        mTvwPoiNearDropPin = rootView.findViewById(R.id.poi_near_drop_pin);
        mTvwSelectDropPin = rootView.findViewById(R.id.map_select_drop_pin);
        mTvwCancelDropPin = rootView.findViewById(R.id.map_cancel_drop_pin);
        mDropPinlayout = rootView.findViewById(R.id.map_select_drop_pin_layout);
        mTvwPoiInfoIndoor = rootView.findViewById(R.id.poi_info_indoor);
        mViewFloorPickerBtn = rootView.findViewById(R.id.floor_picker_layout);
        mViewRoutingBarLayout = rootView.findViewById(R.id.routing_bar_layout);
        mViewHeaderControl = rootView.findViewById(R.id.header_control_bar);
        mViewHeaderRouting = rootView.findViewById(R.id.header_routing_bar);
        mViewSearchHeader = rootView.findViewById(R.id.indoor_view_header_layout);
        mViewSearchContentLayout = rootView.findViewById(R.id.indoor_search_content_layout_id);
        setupFloorPickerView();
        // Draws POI icons for a floor; onPause and onResume unregister and register it with the
        // dispatcher together with this fragment.
        mPoiRendererManager = new POIRendererManager(requireActivity(), null);
        mIndoorRouteRendererManager = IndoorRouteRendererManager.getInstance();
        // The MapView's own state is nested under "mapViewSaveState" by onSaveInstanceState and
        // must be passed back into MapView.onCreate.
        Bundle mapViewSavedInstanceState = savedInstanceState != null ? savedInstanceState.getBundle("mapViewSaveState") : null;
        mMapView.onCreate(mapViewSavedInstanceState);
        // Map setup continues asynchronously in onMapReady; until then mMap is null.
        mMapView.getMapAsync(this);

        // Initialises the Maps SDK so BitmapDescriptorFactory can be used; a failure is only
        // printed and view creation carries on.
        try {
            MapsInitializer.initialize(getContext());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        setupFloorPickerView();
        // Needs mViewSearchHeader and mViewSearchContentLayout, so it must run after the
        // findViewById calls above.
        setupSearchViewController();
        initMenuPopup();
        initSplashPopup();
        addPanelSlideListener();
        Log.i(TAG, "onCreateView " + hashCode());
        // Listeners are attached last, after every controller they call has been created.
        setOnClick(rootView);
        return rootView;
    }

    private void addPanelSlideListener() {
    }

    /**
     * Connects each clickable view id to its handler; the cancel button of the drop-pin bar only
     * hides the route-choosing views.
     */
    private void setOnClick(View rootView) {
        rootView.findViewById(R.id.indoor_view_search_header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackSubVenueClick();
            }
        });
        rootView.findViewById(R.id.indoor_view_search_header_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoreMenuClick();
            }
        });
        rootView.findViewById(R.id.header_routing_bar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseRoutingClick();
            }
        });
        rootView.findViewById(R.id.header_routing_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRoutingBarClick();
            }
        });
        rootView.findViewById(R.id.routing_bar_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFirstBtnClick();
            }
        });
        rootView.findViewById(R.id.routing_bar_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSecondBtnClick();
            }
        });
        rootView.findViewById(R.id.routing_bar_btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onThirdBtnClick();
            }
        });
        rootView.findViewById(R.id.routing_bar_btn4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFourthBtnClick();
            }
        });
        rootView.findViewById(R.id.floor_picker_btn_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFloorBtnClick();
            }
        });
        rootView.findViewById(R.id.poi_info_from_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFromPoiClick();
            }
        });
        rootView.findViewById(R.id.poi_info_to_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToPoiClick();
            }
        });
        rootView.findViewById(R.id.poi_info_detail_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPoiInfoClick();
            }
        });
        rootView.findViewById(R.id.poi_info_indoor_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPoiSubVenueIndoorClick();
            }
        });
        rootView.findViewById(R.id.map_select_drop_pin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectDropPinClick();
            }
        });
        rootView.findViewById(R.id.map_cancel_drop_pin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideRouteChoosingViews();
            }
        });
    }

    private void setupSearchViewController() {
        Log.i(TAG, "mRootView " + mPoiInfoPanelLayout + " floating_search_view " + mSearchView + " mViewSearchHeader " + mViewSearchHeader + " mViewSearchContentLayout " + mViewSearchContentLayout);
        mPoiSearchViewController = new PoiSearchViewController(mParentActivity,
                mViewSearchHeader,
                mViewSearchContentLayout,
                this,
                this,
                this,
                this,
                this,
                0,
                null,
                null);
    }

    /**
     * reverseLayout with stackFromEnd draws the list's first floor at the bottom and stacks later
     * floors upward, anchored to the bottom edge.
     */
    private void setupFloorPickerView() {
        mFloorPickerAdapter = new FloorPickerAdapter(this);
        mFloorPickerRecyclerView.setAdapter(mFloorPickerAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mParentActivity.getApplicationContext());
        mFloorPickerRecyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
    }

    private void changePositionOfCompassButton() {
        // Get the button view
        View locationButton = ((ViewGroup) mMapView.findViewById(Integer.parseInt("1")).getParent()).getChildAt(4);
        if (locationButton.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)
                    locationButton.getLayoutParams();
            // pin it to the top of the map
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            rlp.setMargins(0, 120, 0, 0);
        }
    }

    private void changePositionOfLocationButton() {
        // Get the button view
        View locationButton = ((ViewGroup) mMapView.findViewById(Integer.parseInt("1")).getParent()).getChildAt(2);
        if (locationButton.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)
                    locationButton.getLayoutParams();
            // pin it to the top of the map
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            rlp.setMargins(0, 120, 0, 0);
        }
    }

    @Override
    public void onFacilityOfFloorClick(PoiFacilityModel pPoiFacilityModel) {
        // Leaves search mode, clears markers, switches floor only when the facility is on another
        // floor, then drops a marker for each of its POIs and fits the camera around them.
        mPoiSearchViewController.hideSearchContentLayout();
        mPoiSearchViewController.exitSearchMode();
        showFloorPickerButtonIfHasMultiFloor();
        hideAllMarker();
        if (mFloorModel.getId() != pPoiFacilityModel.getFloorModel().getId()) {
            onFloorChanged(pPoiFacilityModel.getFloorModel());
        }
        showMarkerForListPOI(pPoiFacilityModel.getPoiModelList());
    }

    @Override
    public void onCategoryOfFloorClick(PoiCategoryModel pPoiCategoryModel) {
        // Updates the search UI to the category first, then asks the actions creator for that
        // category's POIs.
        mPoiSearchViewController.selectCategory(pPoiCategoryModel);
        mActionsCreator.onCategoryOfFloorClick(pPoiCategoryModel);
    }

    public void onListPoisUpdated(POIListData pPOIListData) {
        Log.i(TAG, "onListPoisUpdated " + pPOIListData.dataType);
        // Filter-by-type results become map markers; name and category results go to the search
        // controller's lists. Any other type is ignored.
        switch (pPOIListData.dataType) {
            case FILTER_BY_TYPE:
                showMarkerForListPOI(pPOIListData.poiModelList);
                break;
            case FILTER_BY_NAME:
                mPoiSearchViewController.onListPoisUpdated(pPOIListData);
                break;
            case FILTER_BY_CATEGORY:
                mPoiSearchViewController.onListPoisUpdatedByCategory(pPOIListData);
                break;
        }
    }

    private void activateFloor(FloorModel pFloorModel) {
        // Makes the floor current. Every floor of the venue is unselected before this one is
        // selected, so the picker adapter highlights exactly one row, and the picker label shows
        // the floor name.
        mFloorModel = pFloorModel;
        Log.i(TAG, "activateFloor mFloorModel = " + mFloorModel.getName());
        mLogActionCreator.logActionViewFloor(mFloorModel);
        for (FloorModel floorModel : mCurrentVenue.getFloorModelList()) {
            floorModel.setSelected(false);
        }
        pFloorModel.setSelected(true);
        mFloorPickerAdapter.notifyDataSetChanged();
        mTvwFloorPickerLabel.setText(mFloorModel.getName());
    }

    @Override
    public void searchAllPoisByName(String pQuery, String pNewQuery) {
        // Only the new query text is sent; the previous query is not used.
        mActionsCreator.filterPOIByName(pNewQuery, -1L);
    }

    @Override
    public void searchCategoriedPoisByName(String pQuery, String pNewQuery) {
        mActionsCreator.filterCategoriedPOIByName(pNewQuery);
    }

    public void onCurrentFloorUpdated(FloorData pFloorData) {
        FloorModel floorModel = pFloorData.floorModel;
        Log.i(TAG, "onCurrentFloorUpdated " + floorModel.getLevel() + "dataType " + pFloorData.dataType);
        // Closes the loading dialog that onFloorChanged opened for a download, whatever the
        // outcome.
        hideLoadingDialog();
        switch (pFloorData.dataType) {
            // Download succeeded: the floor becomes current and its walking path is drawn; POIs
            // appear later through onWalkingPathRenderCompleted.
            case WALKING_PATH_SUCCEED_THEN_SHOW_POI:
                activateFloor(floorModel);

                hideThenShowWalkingPath();
                mPoiSearchViewController.setCurrentFloor();
                break;
            case WALKING_PATH_FAILED:
                // Download failed: OK shows the loading dialog again and repeats the same download
                // request, whose result comes back here; Cancel does nothing and leaves the floor
                // undrawn.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(mParentActivity);
                builder.content(mParentActivity.getText(R.string.download_data_fail_please_retry));
                builder.positiveText(R.string.ok);
                builder.negativeText(R.string.cancel);
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog pInput, DialogAction dialogAction) {
                        Log.i(TAG, "onClick " + dialogAction);
                        showLoadingDialog(R.string.downloading_data);
                        mActionsCreator.downloadPathOfFloorOfCurrentVenue(pFloorData.floorModel, mCurrentVenue);
                    }
                });
                MaterialDialog dialog = builder.build();
                dialog.show();
                break;
        }
    }

    private void hideThenShowWalkingPath() {
        // The old path is hidden first so two floors never overlap on the map.
        if (mWalkingPathRenderer != null) {
            mWalkingPathRenderer.hideWalkingPath();
        }
        // Draws only when the floor's path is marked downloaded and its SVG file exists locally,
        // or when the whole parent venue is stored offline; otherwise nothing is drawn and no POIs
        // follow.
        if ((mFloorModel.isWalkingPathDownloaded()
                && FileStorageHelper.isFileExisted(mFloorModel.getSvgLocalPath()))
                || (mFloorModel.getParentVenue() != null
                && mFloorModel.getParentVenue().isDataOfflineDownloaded())) {
            if (mWalkingPathRenderer == null) {
                // Created once and reused; the transparency comes from the "TRANSPARENT_MAP"
                // preference and defaults to 0.
                mWalkingPathRenderer =
                        new WalkingPathRenderer(mMap, mParentActivity, this, mPreferences.getFloat("TRANSPARENT_MAP", 0));
            }
            // mMap may have been replaced since the renderer was built, so the current map is set
            // before every draw.
            mWalkingPathRenderer.setMap(mMap);
            mWalkingPathRenderer.displayWalkingPathOnMap(mFloorModel);
        }
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy " + hashCode());
        super.onDestroy();
        // The MapView must receive its lifecycle calls from the host; the Wi-Fi receiver
        // registered in onCreate is released here.
        mMapView.onDestroy();
        mPoiRendererManager.onDestroy();

        unregisterWifiLocationReceiver();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host stops pause, resume and routing callbacks from reaching a detached
        // activity.
        mListener = null;
    }

    @Override
    public void onFloorPickerItemClick(FloorModel pFloorModel, int pIndex) {
        Log.i(TAG, "onFloorPickerItemClick " + pFloorModel.getName());
        // The list closes on every pick, even when the same floor is chosen again.
        mFloorPickerRecyclerView.setVisibility(View.GONE);
        showFloorPickerButtonIfHasMultiFloor();
        // Floors are compared by id; picking the current floor changes nothing.
        if (pFloorModel.getId() == mFloorModel.getId()) {
            Log.i(TAG, "already on this floor");
            return;
        }
        mFloorModel = pFloorModel;
        hideAllMarker();
        // pIndex is the adapter position and is passed to the store as the floor index.
        mActionsCreator.selectFloorByIndex(pIndex);
        onFloorChanged(pFloorModel);
    }

    private void onFloorChanged(FloorModel pFloorModel) {
        Log.i(TAG, "hideInfoPanel onFloorChanged ");
        // Everything tied to the old floor is hidden before the camera moves and the new floor
        // loads.
        hidePOIs();
        hideInfoPanel();
        hideAllMarker();
        moveCameraToFloorCenter(pFloorModel);
        // A cached path (or an offline venue) draws at once. Otherwise a loading dialog opens and
        // a download starts, whose result returns to onCurrentFloorUpdated. This check does not
        // test the SVG file; hideThenShowWalkingPath does.
        if (pFloorModel.isWalkingPathDownloaded()
                || (pFloorModel.getParentVenue() != null
                && pFloorModel.getParentVenue().isDataOfflineDownloaded())) {
            activateFloor(pFloorModel);
            Log.i(TAG, "onFloorChanged hideThenShowWalkingPath");
            hideThenShowWalkingPath();
            // we show POI after walking path rendered
            mPoiSearchViewController.setCurrentFloor();
        } else {
            showLoadingDialog(R.string.downloading_data);
            mActionsCreator.downloadPathOfFloorOfCurrentVenue(pFloorModel, mCurrentVenue);
        }
        // The background SVG is fetched separately, and only when the floor has a background URL
        // that is not yet downloaded.
        if (!pFloorModel.isBackgroundSvgDownloaded()
                && !TextUtils.isEmpty(pFloorModel.getBackgroundSvgUrl())) {
            mActionsCreator.downloadBackgroundOfFloorOfCurrentVenue(pFloorModel, mCurrentVenue);
        }
    }

    private void hidePOIs() {
        mPoiRendererManager.hidePOIOnMap();
    }

    /**
     * button 1 + button 4 : start from / end at
     * button 2 + button 3 : landmarks where the route changes floor
     */
    public void onFirstBtnClick() {
        // navigate to the start poi
        if (mFloorModel.getId() != mCurrentIndoorDirectionModel.getFromPoi().getParentFloor().getId()) {
            // When the start POI is on another floor, the view switches to it, draws that floor's
            // route part, and replaces the flags with a start flag at the first routing node. All
            // four routing buttons need mCurrentIndoorDirectionModel to be set.
            changeToFloorOfPoi(mCurrentIndoorDirectionModel.getFromPoi());
            drawIndoorRouteOnFloor(mCurrentIndoorDirectionModel.getFromPoi().getFloorLevel());
            hideFlagOfRouteIfNeed();
            showFlagForStartNode(mCurrentIndoorDirectionModel.getNodesOnRouting().get(0).getLocation());
        }
        // Zoom 18 is the fixed close-up level used for every routing-bar button.
        moveCameraToPosition(mCurrentIndoorDirectionModel.getFromPoi().getLocation(), 18);
    }

    public void onSecondBtnClick() {
        // navigate to start landmark
        if (mFloorModel.getId() != mCurrentIndoorDirectionModel.getFromPoi().getParentFloor().getId()) {
            // The start landmark is reached from the start floor, so the same floor switch as the
            // first button runs.
            changeToFloorOfPoi(mCurrentIndoorDirectionModel.getFromPoi());
            drawIndoorRouteOnFloor(mCurrentIndoorDirectionModel.getFromPoi().getFloorLevel());
            hideFlagOfRouteIfNeed();
            showFlagForStartNode(mCurrentIndoorDirectionModel.getNodesOnRouting().get(0).getLocation());
        }
        PoiModel poiModel = mCurrentIndoorDirectionModel.getStartLandmark();
        // Without a start landmark or its location, the second routing node is used as the camera
        // target.
        LatLng latLng = (poiModel == null || poiModel.getLocation() == null)
                ? mCurrentIndoorDirectionModel.getSecondNodeModelOnRouting().getLocation()
                : poiModel.getLocation();
        moveCameraToPosition(latLng, 18);
    }

    public void onThirdBtnClick() {
        // navigate to end landmark
        if (mFloorModel.getId() != mCurrentIndoorDirectionModel.getDestPoi().getParentFloor().getId()) {
            // The end landmark is on the destination floor, whose end flag goes at the last
            // routing node.
            changeToFloorOfPoi(mCurrentIndoorDirectionModel.getDestPoi());
            drawIndoorRouteOnFloor(mCurrentIndoorDirectionModel.getDestPoi().getFloorLevel());
            hideFlagOfRouteIfNeed();
            showFlagForEndNode(mCurrentIndoorDirectionModel.getNodesOnRouting().get(mCurrentIndoorDirectionModel.getNodesOnRouting().size() - 1).getLocation());
        }
        PoiModel poiModel = mCurrentIndoorDirectionModel.getDestLandmark();
        // Without an end landmark or its location, the third routing node is used as the camera
        // target.
        LatLng latLng = (poiModel == null || poiModel.getLocation() == null)
                ? mCurrentIndoorDirectionModel.getThirdNodeModelOnRouting().getLocation()
                : poiModel.getLocation();
        moveCameraToPosition(latLng, 18);
    }

    public void onFourthBtnClick() {
        // navigate to the destination poi
        if (mFloorModel.getId() != mCurrentIndoorDirectionModel.getDestPoi().getParentFloor().getId()) {
            // Same floor switch as the third button, then the camera goes to the destination POI
            // itself.
            changeToFloorOfPoi(mCurrentIndoorDirectionModel.getDestPoi());
            drawIndoorRouteOnFloor(mCurrentIndoorDirectionModel.getDestPoi().getFloorLevel());
            hideFlagOfRouteIfNeed();
            showFlagForEndNode(mCurrentIndoorDirectionModel.getNodesOnRouting().get(mCurrentIndoorDirectionModel.getNodesOnRouting().size() - 1).getLocation());
        }
        moveCameraToPosition(mCurrentIndoorDirectionModel.getDestPoi().getLocation(), 18);
    }

    private void changeToFloorOfPoi(PoiModel pPoiModel) {
        // indexOf relies on equals; a floor that is not in the venue list gives index -1.
        mActionsCreator.selectFloorByIndex(mCurrentVenue.getFloorModelList().indexOf(pPoiModel.getParentFloor()));
        onFloorChanged(pPoiModel.getParentFloor());
    }

    @Override
    public void onFocusOnSearchView() {
        Log.i(TAG, "hideInfoPanel onFocus");
        hideInfoPanel();
    }

    @Override
    public void onInfoWindowClick(Marker pMarker) {
        // Markers missing from the map (flags, pins, location dot) give null and are ignored.
        mSelectedPOI = mPOIMarkerMap.get(pMarker);
        if (mSelectedPOI == null) {
            return;
        }
        // POIs of type "node-poi" open their info screen; any other type becomes the route
        // destination and opens DirectionsActivity.
        if ("node-poi".equals(mSelectedPOI.getPoiType())) {
            gotoPOIInfo(mSelectedPOI.getId());
        } else {
            mActionsCreator.selectDestPOI(mSelectedPOI);
            startActivity(new Intent(mParentActivity, DirectionsActivity.class));
        }
    }

    public void gotoPOIInfo(long pPOIId) {
        Intent intent = new Intent(mParentActivity, POIInfoActivity.class);
        // POIInfoActivity receives the id as a long extra named "POI_ID".
        intent.putExtra("POI_ID", pPOIId);
        this.startActivity(intent);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.i(TAG, "onMapReady googleMap = " + googleMap + " mMap = " + mMap);
        isMapReady = true;
        mMap = googleMap;
        // The map's own indoor floors and 3D buildings are turned off, leaving only the floor plan
        // drawn by the renderer.
        mMap.setIndoorEnabled(false);
        // A renderer created before the map was ready still holds no map, so it is given the new
        // one here.
        if (mWalkingPathRenderer != null) {
            mWalkingPathRenderer.setMap(mMap);
        }
        mMap.getUiSettings().setRotateGesturesEnabled(true);
        // The built-in location button is hidden; the location layer is controlled separately by
        // checkToShowLocationLayer.
        mMap.getUiSettings().setMyLocationButtonEnabled(false);

        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng pLatLng) {
                Log.i(TAG, "hideInfoPanel onMapClick");
                // A plain tap ends any long-press state and clears the panel, selection markers
                // and open floor list.
                isJustLongClickOnMap = false;
                hideInfoPanel();
                hideMarkerOfFilteredPOIs();
                hideMarkerOfPOIIfNeed();
                mFloorPickerRecyclerView.setVisibility(View.GONE);
            }
        });

        mMap.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng pLatLng) {
                Log.i(TAG, "onMapLongClick " + pLatLng);
                // Long presses are ignored while the centre marker is showing (route-choosing
                // mode) and rejected outside the floor bound, so a pin is always on the current
                // floor.
                if (mImgMapCenterMarker.isShown()) {
                    return;
                }
                if (!mFloorModel.getFloorBound().contains(pLatLng)) {
                    showError(R.string.this_point_is_too_far_from_this_venue);
                    return;
                }
                isJustLongClickOnMap = true;
                mDropPin = new DropPin(pLatLng.latitude, pLatLng.longitude);
                mDropPin.setName(getString(R.string.marked_location));
                mDropPin.setParentFloor(mFloorModel);
                showMarkerForDropPin(mDropPin);
                // The nearest-POI result comes back to onPOIUpdate, which fills the info panel for
                // this pin.
                mActionsCreator.findNearestPOI(mDropPin, true);
            }
        });

        mMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int pI) {
                Log.i(TAG, "onCameraMoveStarted " + pI);
                cameraMoveReason = pI;
            }
        });

        // After each camera move, if the centre of the visible area is outside the floor bound,
        // the camera is sent back to the floor centre. That call does nothing while a route is
        // shown.
        mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                Log.i(TAG, "onCameraIdle ");
                if (mFloorModel != null) {
                    VisibleRegion visibleRegion = mMap.getProjection().getVisibleRegion();
                    LatLngBounds actualVisibleBounds = visibleRegion.latLngBounds;
                    boolean floorIsVisible = mFloorModel.getFloorBound().contains(actualVisibleBounds.getCenter());
                    if (floorIsVisible) {
                        Log.i(TAG, "onCameraChange floorIsVisible = true");
                    } else {
                        Log.i(TAG, "onCameraChange floorIsVisible = false" + " northeast = " + mFloorModel.getFloorBound().northeast + " southeast = " + mFloorModel.getFloorBound().southwest + " actualVisibleBounds.getCenter() " + actualVisibleBounds.getCenter());
                        moveCameraToFloorCenter(mFloorModel);
                    }
                }
            }
        });
        mMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                // Only user gestures are reported, so the app's own animateCamera calls do not
                // feed back into the store.
                if (cameraMoveReason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    mActionsCreator.onCameraChange(mMap.getCameraPosition(), mMap.getProjection().getVisibleRegion().latLngBounds);
                }
            }
        });

        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setTiltGesturesEnabled(false);
        mMap.setBuildingsEnabled(false);
        // Venue data arrived before the map, so the deferred floor setup runs now.
        if (dataLoadedButMapNotReady) {
            dataLoadedButMapNotReady = false;
            onIndoorDataFound();
        }
        changePositionOfCompassButton();
        changePositionOfLocationButton();
    }

    private void showPOIs() {
        // Draws the POI icons of mFloorModel; called only after the walking path has rendered.
        mPoiRendererManager.displayPOIonMap(mMap, mFloorModel, mParentActivity, null);
    }

    @Override
    public void onStop() {
        // Paired with connect in onStart; the map object is kept, but isMapReady reads false until
        // onMapReady runs again.
        mGoogleApiClient.disconnect();
        super.onStop();
        Log.i(TAG, "onStop " + hashCode());
        isMapReady = false;
    }

    @Override
    public void onStart() {
        mGoogleApiClient.connect();
        super.onStart();
    }

    private void hideFlagOfRouteIfNeed() {
        Log.i(TAG, "hideFlagOfRouteIfNeed");
        // Both flags are removed, but the fields keep their old references; callers draw new flags
        // afterwards.
        if (mStartNodeMarker != null) {
            mStartNodeMarker.remove();
        }
        if (mEndNodeMarker != null) {
            mEndNodeMarker.remove();
        }
    }

    private void hideIndoorGraphicIfNeed() {
        Log.i(TAG, "hideIndoorGraphicIfNeed");
        // Clears POIs, walking path and markers only when an indoor venue is already showing.
        if (mCurrentViewMode == Constants.MapViewMode.internal) {
            mPoiRendererManager.hidePOIOnMap();
            if (mWalkingPathRenderer != null) {
                mWalkingPathRenderer.hideWalkingPath();
            }
            hideAllMarker();
        }
    }

    private void moveCameraToBounds(LatLngBounds bounds) {
        Log.i(TAG, "moveCameraToBound bounds");
        int padding = 0; // offset from edges of the map in pixels
        // Passing the screen size lets the bounds update work before the map view has been laid
        // out; padding 0 fits the bounds exactly to the screen edges.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, application.getWidthPixels(), application.getHeightPixels(), padding);
        mMap.animateCamera(cu);
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.i(TAG, "onConnectionSuspended");
    }

    private void moveCameraToBound(List<LatLng> latLngList) {
        Log.i(TAG, "moveCameraToBound latLngList");
        // LatLngBounds.Builder.build throws on an empty list, so callers pass at least one point;
        // showMarkerForListPOI checks for this.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngList) {
            builder.include(latLng);
        }
        moveCameraToBounds(builder.build());
    }

    private void gotoDirectionActivity() {
        startActivity(new Intent(mParentActivity, DirectionsActivity.class));
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.i(TAG, "onLocationChanged isMapReady " + isMapReady);
        // Null locations are skipped; others are only stored as the last known position, and the
        // map is not moved.
        if (location != null) {
            saveLastLocation(location);
        }
    }

    private void saveLastLocation(Location pLocation) {
        Log.i(TAG, "saveLastLocation");
        SharedPreferences preferences = mPreferences;
        SharedPreferences.Editor editor = preferences.edit();
        // Coordinates are stored as floats, which keep about seven significant digits; for example
        // 106.700123456 is stored as about 106.70012.
        float lastLng = (float) pLocation.getLongitude();
        editor.putFloat("LAST_KNOWN_LONGITUDE", lastLng);
        final float lastLat = (float) pLocation.getLatitude();
        // The key strings must match those used by any code that reads this position.
        editor.putFloat("LAST_KNOWN_LATIDUTE", lastLat);
        editor.apply();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.i(TAG, "onConnectionFailed");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The deep link is read once, then removed from the arguments so that recreating the
        // fragment from the same arguments does not open the link again.
        if (getArguments() != null) {
            mAppLinkObject = (AppLinkObject) getArguments().getSerializable("APP_LINK_FB_OBJECT");
            mParam2 = getArguments().getString(ARG_PARAM2);
            Log.i(TAG, "onCreate " + this.mAppLinkObject);
            getArguments().putSerializable("APP_LINK_FB_OBJECT", null);
        }
        // Both need a context: the client uses mParentActivity from onAttach, and the receiver
        // stays registered until onDestroy.
        createGoogleApiClient();
        registerWifiLocationReceiver();
    }

    private void createGoogleApiClient() {
        // Built once per fragment with this fragment as both connection callbacks; onStart
        // connects it and onStop disconnects it.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(mParentActivity)
                    .addConnectionCallbacks(IndoorMapFragment.this)
                    .addOnConnectionFailedListener(IndoorMapFragment.this)
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    public void onIndoorRouteDataUpdated(IndoorRouteData pIndoorRouteData) {
        Log.i(TAG, "onIndoorRouteDataUpdated " + pIndoorRouteData.dataType);
        // Closes the "searching route" dialog opened by onRouteChoosingDataUpdated.
        hideLoadingDialog();
        mCurrentIndoorRouteData = pIndoorRouteData;
        IndoorDirectionModel indoorDirectionModel = pIndoorRouteData.indoorDirectionModel;
        // A repeated update with the same direction model object is ignored after being stored, so
        // the route is not redrawn. Compared by identity, not equals.
        if (mCurrentIndoorDirectionModel == indoorDirectionModel) {
            return;
        }
        IndoorRouteData.TYPE routeType = pIndoorRouteData.dataType;
        mCurrentIndoorDirectionModel = indoorDirectionModel;
        // Switches to routing mode: floor picker hidden, routing header in place of the search
        // controls, search closed, and floor picker rows unclickable.
        mViewFloorPickerBtn.setVisibility(View.GONE);
        mViewHeaderRouting.setVisibility(View.VISIBLE);
        mViewHeaderControl.setVisibility(View.INVISIBLE);
        mPoiSearchViewController.hideSearchContentLayout();
        mPoiSearchViewController.exitSearchMode();
        mFloorPickerAdapter.setItemClickable(false);
        hideRouteChoosingViews();
        setRoutingText(pIndoorRouteData);
        switch (routeType) {
            // Routes to or from a sub-venue draw only the floor of their own end, and the routing
            // bar stays hidden.
            case ROUTE_PARENT_TO_SUB:
                mViewRoutingBarLayout.setVisibility(View.GONE);
                drawIndoorRouteOnFloor(indoorDirectionModel.getFromPoi().getFloorLevel());
                break;
            case ROUTE_SUB_TO_PARENT:
                mViewRoutingBarLayout.setVisibility(View.GONE);
                drawIndoorRouteOnFloor(indoorDirectionModel.getDestPoi().getFloorLevel());
                break;
            case ROUTE_BETWEEN_TWO_SUB:
                mViewRoutingBarLayout.setVisibility(View.GONE);
                drawIndoorRouteFromSubVenueToSubVenue(indoorDirectionModel);
                break;
            // Inside one venue, the bar appears only for multi-floor routes; the view first moves
            // to the start POI's floor when it differs, for example from level 2 to level 1.
            case ROUTE_INSIDE_SUB:
                if (indoorDirectionModel.isRouteOnMultiFloor()) {
                    mViewRoutingBarLayout.setVisibility(View.VISIBLE);
                } else {
                    mViewRoutingBarLayout.setVisibility(View.GONE);
                }
                if (mFloorModel.getLevel() != indoorDirectionModel.getFromPoi().getFloorLevel()) {
                    // display the floor of the start poi first
                    mActionsCreator.selectFloorByIndex(mCurrentVenue.getFloorModelList().indexOf(indoorDirectionModel.getFromPoi().getParentFloor()));
                    onFloorChanged(indoorDirectionModel.getFromPoi().getParentFloor());
                }
                drawIndoorRouteOnFloor(indoorDirectionModel.getFromPoi().getFloorLevel());
                break;
            case ROUTE_INSIDE_PARENT:
                if (indoorDirectionModel.isRouteOnMultiFloor()) {
                    mViewRoutingBarLayout.setVisibility(View.VISIBLE);
                } else {
                    mViewRoutingBarLayout.setVisibility(View.GONE);
                }
                if (mFloorModel.getLevel() != indoorDirectionModel.getFromPoi().getFloorLevel()) {
                    // display the floor of the start poi first
                    mActionsCreator.selectFloorByIndex(mCurrentVenue.getFloorModelList().indexOf(indoorDirectionModel.getFromPoi().getParentFloor()));
                    onFloorChanged(indoorDirectionModel.getFromPoi().getParentFloor());
                }
                drawIndoorRouteOnFloor(indoorDirectionModel.getFromPoi().getFloorLevel());
                break;
            default:
                break;
        }
        // Flags are added after drawing because drawIndoorRouteOnFloor removes them. The start
        // flag is always at the first node; the end flag is added here only when the end is drawn
        // now. Example: a route from level 1 to level 3 gets its end flag only when the third or
        // fourth button shows level 3.
        showFlagForStartNode(mCurrentIndoorDirectionModel.getNodesOnRouting().get(0).getLocation());
        if (routeType == IndoorRouteData.TYPE.ROUTE_SUB_TO_PARENT
                || routeType == IndoorRouteData.TYPE.ROUTE_PARENT_TO_SUB
                || routeType == IndoorRouteData.TYPE.ROUTE_BETWEEN_TWO_SUB
                ||
                (
                        (routeType == IndoorRouteData.TYPE.ROUTE_INSIDE_PARENT || routeType == IndoorRouteData.TYPE.ROUTE_INSIDE_SUB)
                                && mCurrentIndoorDirectionModel.getFromPoi().getFloorLevel() == mCurrentIndoorDirectionModel.getDestPoi().getFloorLevel()
                )
        ) {

            showFlagForEndNode(mCurrentIndoorDirectionModel.getNodesOnRouting().get(mCurrentIndoorDirectionModel.getNodesOnRouting().size() - 1).getLocation());
        }
        // Drop-pin ends are marked only when they lie on the floor now shown.
        drawMarkerForDropPin(mCurrentIndoorDirectionModel);
    }

    private void drawMarkerForDropPin(IndoorDirectionModel pIndoorDirectionModel) {
        // The from pin is drawn first because showMarkerForFromDropPin clears every marker; the
        // destination method then keeps the from pin.
        if (pIndoorDirectionModel.getFromPoi() instanceof DropPin
                && pIndoorDirectionModel.getFromPoi().getFloorLevel() == mFloorModel.getLevel()) {
            showMarkerForFromDropPin((DropPin) pIndoorDirectionModel.getFromPoi());
        }
        if (pIndoorDirectionModel.getDestPoi() instanceof DropPin
                && pIndoorDirectionModel.getDestPoi().getFloorLevel() == mFloorModel.getLevel()) {
            showMarkerForDestDropPin((DropPin) pIndoorDirectionModel.getDestPoi());
        }
    }

    private void showFlagForStartNode(LatLng pLatLng) {
        // zIndex 14 places the flag above the default marker layer; the Wi-Fi accuracy circle uses
        // the same value.
        mStartNodeMarker = mMap.addMarker(
                new MarkerOptions()
                        // Position the marker
                        .position(pLatLng)
                        .zIndex(14)
                        // Set the marker icon
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_start))
        );
    }

    private void showFlagForEndNode(LatLng pLatLng) {
        mEndNodeMarker = mMap.addMarker(
                new MarkerOptions()
                        // Position the marker
                        .position(pLatLng)
                        .zIndex(14)
                        // Set the marker icon
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_finish))
        );
    }

    private void setRoutingText(IndoorRouteData pIndoorRouteData) {
        IndoorDirectionModel indoorDirectionModel = pIndoorRouteData.indoorDirectionModel;
        // POIs inside a sub-venue get its name in brackets, for example "Cafe (Hall B)".
        String fromPOIName = indoorDirectionModel.getFromPoi().isOnSubVenue() ?
                (indoorDirectionModel.getFromPoi().getName() + " (" + indoorDirectionModel.getFromPoi().getParentVenue().getName() + ")") :
                indoorDirectionModel.getFromPoi().getName();
        String toPOIName = indoorDirectionModel.getDestPoi().isOnSubVenue() ?
                (indoorDirectionModel.getDestPoi().getName() + " (" + indoorDirectionModel.getDestPoi().getParentVenue().getName() + ")") :
                indoorDirectionModel.getDestPoi().getName();
        mTvwFromPOI.setText(fromPOIName);
        mTvwToPOI.setText(toPOIName);
        // Distance and time are numbers joined to localized unit strings, such as 120 followed by
        // a space and the meter string.
        mTvwTotalDistance.setText(indoorDirectionModel.getDistance() + " " + getString(R.string.meter));
        mTvwTotalTime.setText(indoorDirectionModel.getEstimateTime() + " " + getString(R.string.minute_in_route));
    }

    public void onWifiLocationChanged(WifiLocationData pWifiLocationData) {
        if (mMap != null) {
            Log.i(TAG, "onWifiLocationChanged " + pWifiLocationData);
            LatLng latLng = new LatLng(pWifiLocationData.getLatitude(), pWifiLocationData.getLongitude());
            // Positions are ignored until the map is ready and whenever they fall outside the
            // current floor's bound.
            if (mFloorModel != null && mFloorModel.getFloorBound().contains(latLng)) {
                checkToShowLocationLayer(false);
                clearOldLocationMarker();
                MarkerOptions markerOpts = new MarkerOptions();
                markerOpts.position(latLng).anchor(0.5f, 0.5f);
                markerOpts.icon(BitmapDescriptorFactory.fromResource(R.drawable.mylocation_20px));
                currLocationMarker = mMap.addMarker(markerOpts);
                CircleOptions circleOptions = new CircleOptions();   // set the wifi accuracy
                // CircleOptions radius is in metres, so a reported accuracy of 5 draws a circle 5
                // m across its radius around the dot.
                circleOptions.radius(pWifiLocationData.getAccuracy()).zIndex(14)
                        .strokeColor(getContext().getResources().getColor(R.color.torrevia_colorPrimary))
                        .strokeWidth(0.1f).center(latLng).fillColor(getContext().getResources().getColor(R.color.torrevia_magnet_transparent));
                currLocationCircle = mMap.addCircle(circleOptions);
            }
        }
    }

    private void clearOldLocationMarker() {
        // The marker and circle are always created together, so the marker being set is enough to
        // remove both.
        if (currLocationMarker != null) {
            currLocationMarker.remove();
            currLocationCircle.remove();
        }
    }

    private void registerWifiLocationReceiver() {
        mReceiver = new WifiLocationDataReceiver();
        // Listens for local broadcasts with action "ANDROID_WIFI_SCANNER"; each carries a
        // WifiLocationData extra named "WIFI_DATA".
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, new
                IntentFilter("ANDROID_WIFI_SCANNER"));
    }

    private void unregisterWifiLocationReceiver() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    public void moveCameraToPosition(LatLng pLatLng, float zoomLevel) {
        Log.i(TAG, "moveCameraToPosition " + pLatLng + " zoomLevel:" + zoomLevel);
        // Bearing and tilt are reset to 0 on every move, so the floor plan is shown facing north
        // and flat.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(pLatLng)      // Sets the center of the map
                .zoom(zoomLevel)                   // Sets the zoom
                .bearing(0)                // Points the camera to north
                .tilt(0)                   // No tilt
                .build();                  // Creates a CameraPosition from the builder
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    public void moveCameraToZoomLevel(float pZoomLevel) {
        Log.i(TAG, "moveCameraToZoomLevel");
        mMap.animateCamera(CameraUpdateFactory.zoomTo(pZoomLevel));
    }

    public void onVenueUpdated(VenueData pVenueData) {
        VenueData.TYPE venueDataType = pVenueData.dataType;
        Log.i(TAG, "onVenueUpdated " + venueDataType);
        // A missing venue or one with no floors shows an error and leaves the previous state on
        // screen.
        if (pVenueData.venueModel == null || pVenueData.venueModel.getFloorModelList().isEmpty()) {
            showError(R.string.no_indoor_map_found);
            return;
        }
        mCurrentVenueData = pVenueData;
        mPoiSearchViewController.setCurrentVenueData(pVenueData);
        // A freshly loaded venue (database or API) gets the full setup: header buttons, routing
        // reset, floor load, saved outdoor position and splash. It is then marked CURRENT, so
        // later deliveries of the same data match no branch and only refresh the stored data.
        if (venueDataType == VenueData.TYPE.DB_SUCCEED ||
                venueDataType == VenueData.TYPE.API_SUCCEED
                || (mCurrentVenueData == null && pVenueData.dataType == VenueData.TYPE.CURRENT)
        ) {
            mCurrentVenue = mCurrentVenueData.venueModel;
            setSearchViewHint(mCurrentVenue);
            checkToShowFloorPicker();
            showOutdoorBtnWhenExitSubVenue();
            onCloseRoutingClick();
            onVenueDataLoaded();
            saveOutdoorLocationOfLastVenue(mCurrentVenue);
            mCurrentVenueData.dataType = VenueData.TYPE.CURRENT;
            checkToShowSplashVenue(mCurrentVenueData);
        } else if (venueDataType == VenueData.TYPE.VIEW_SUB_VENUE) {
            showBackOnSubVenue();
            mCurrentVenue = mCurrentVenueData.getSubVenue();
            setSearchViewHint(mCurrentVenue);
            checkToShowFloorPicker();
            onVenueDataLoaded();
            mWalkingPathRenderer.checkToDisplayBackground(mCurrentVenueData.getSubVenue().getParentPoiModel().getParentFloor());
            mCurrentVenueData.dataType = VenueData.TYPE.CURRENT;
        } else if (venueDataType == VenueData.TYPE.EXIT_SUB_VENUE) {
            mCurrentVenue = mCurrentVenueData.venueModel;
            setSearchViewHint(mCurrentVenue);
            showOutdoorBtnWhenExitSubVenue();
            checkToShowFloorPicker();
            onVenueDataLoaded();
            mWalkingPathRenderer.hideBackground();
            mCurrentVenueData.dataType = VenueData.TYPE.CURRENT;
        }
    }

    private void checkToShowSplashVenue(VenueData pVenueData) {
        // The splash is shown once per venue in a row: with venue 7 shown, reloading 7 skips it,
        // switching to 9 shows 9, and returning to 7 shows 7 again.
        if (pVenueData.dataType == VenueData.TYPE.CURRENT
                && lastDisplaySplashVenueId != pVenueData.venueModel.getId()
                && !TextUtils.isEmpty(pVenueData.venueModel.getSplashUrl())) {
            mSplashVenuePopupWindow.showSplashImageOfVenue(pVenueData.venueModel);
            lastDisplaySplashVenueId = pVenueData.venueModel.getId();
        }
    }

    private void saveOutdoorLocationOfLastVenue(VenueModel pVenueModel) {
        Log.i(TAG, "saveOutdoorLocationOfLastVenue " + pVenueModel.getName());
        // Private venues leave no trace in the preferences.
        if (pVenueModel.isPrivate()) {
            return;
        }
        double lng = pVenueModel.getVenueCenterLong();
        double lat = pVenueModel.getVenueCenterLat();
        SharedPreferences preferences = mPreferences;
        SharedPreferences.Editor editor = preferences.edit();
        // The venue centre is stored as floats together with its id, under keys that readers must
        // match exactly.
        editor.putFloat("OUTDOOR_LAST_LONGITUDE", (float) lng).apply();
        editor.putFloat("OUTDOOR_LAST_LATIDUTE", (float) lat).apply();
        editor.putLong("LAST_VISITED_VENUE_ID", pVenueModel.getId()).apply();
    }

    /**
     * we don't have floor list
     */
    private void onIndoorDataNotFound() {
        showError(R.string.no_indoor_map_found);
        mViewFloorPickerBtn.setVisibility(View.GONE);
        // Zooms out to level 14 so the map around the venue is visible.
        moveCameraToZoomLevel(14);
    }

    /**
     * we have floor list; waits for the map when it isn't ready yet
     */
    private void onIndoorDataFound() {
        if (mMap == null) {
            dataLoadedButMapNotReady = true;
            Log.i(TAG, "dataLoadedButMapNotReady = true");
            return;
        }
        // The map's location layer is turned on again, and any Wi-Fi dot from the previous venue
        // is removed.
        checkToShowLocationLayer(true);
        clearOldLocationMarker();
        mMap.setInfoWindowAdapter(null);
        // Marker links from a previous venue are dropped.
        mPOIMarkerMap = new HashMap<>();
        enableSearchForVenue();
        // The venue's selected floor position decides the first floor shown; onLocationBtnClick
        // sets it before opening a sub-venue.
        mFloorModel = mCurrentVenue.getFloorModelList().get(mCurrentVenue.getSelectedFloorPosition());
        mFloorPickerAdapter.setFloorModelList(mCurrentVenue.getFloorModelList());
        showFloorPickerButtonIfHasMultiFloor();
        // onFloorChanged performs the drawing, including a download when the path is not cached.
        onFloorChanged(mFloorModel);
    }

    private void enableSearchForVenue() {
        // Asks for every POI of the venue except landmarks, which is what the search view lists.
        mActionsCreator.getAllPoisExceptLandmarkOfCurrentVenue();
    }

    private void setSearchViewHint(VenueModel pVenueModel) {
        Log.i(TAG, "setSearchViewHint " + pVenueModel.getName());
        mPoiSearchViewController.setSearchHint(pVenueModel.getName());
    }

    private void onVenueDataLoaded() {
        mLogActionCreator.logActionViewVenue(mCurrentVenue);
        // Old graphics are cleared while the mode is still that of the previous venue; only then
        // is the mode set to internal.
        hideIndoorGraphicIfNeed();
        mCurrentViewMode = Constants.MapViewMode.internal;
        if (mCurrentVenue.getFloorModelList().size() == 0) {
            onIndoorDataNotFound();
        } else {
            onIndoorDataFound();
        }
    }

    public void onBackSubVenueClick() {
        mVenueActionsCreator.exitSubVenue();
    }

    private void showMarkerForListPOI(List<PoiModel> pPOIList) {
        // An empty list shows an error and keeps the previous markers and camera.
        if (pPOIList.size() == 0) {
            showError(getString(R.string.no_poi_found));
            return;
        }
        List<LatLng> latLngList = new ArrayList<>();
        mFilterPOIMarkerList = new ArrayList<>();
        for (PoiModel poiModel : pPOIList) {
            LatLng latLng = poiModel.getLocation();
            latLngList.add(latLng);
            Marker marker = mMap.addMarker(new MarkerOptions().position(latLng));
            mFilterPOIMarkerList.add(marker);
            mPOIMarkerMap.put(marker, poiModel);
        }
        // The camera is fitted to all marker positions; a single POI gives bounds of one point.
        moveCameraToBound(latLngList);
    }

    private void hideAllMarker() {
        // Covers the selection, filter and drop-pin markers; route flags and the Wi-Fi dot are not
        // touched.
        hideMarkerOfPOIIfNeed();
        hideMarkerOfFilteredPOIs();
        hideMarkerOfDestDropPinIfNeed();
        hideMarkerOfFromDropPinIfNeed();
    }

    private void hideMarkerOfDestDropPinIfNeed() {
        if (mDestPinMarker != null) {
            mDestPinMarker.remove();
        }
    }

    private void showMarkerForDropPin(DropPin pDropPin) {
        hideAllMarker();
        // A drop pin uses the mPOIMarker slot but is not added to mPOIMarkerMap, so tapping it
        // selects nothing.
        mPOIMarker = mMap.addMarker(new MarkerOptions().position(pDropPin.getLocation()));
    }

    private void showMarkerForDestDropPin(DropPin pDropPin) {
        // The from-pin marker is left in place so both route ends can show at once.
        hideMarkerOfPOIIfNeed();
        hideMarkerOfFilteredPOIs();
        hideMarkerOfDestDropPinIfNeed();
        mDestPinMarker = mMap.addMarker(new MarkerOptions().position(pDropPin.getLocation()));
    }

    private void showMarkerForFromDropPin(DropPin pDropPin) {
        hideAllMarker();
        mFromPinMarker = mMap.addMarker(new MarkerOptions().position(pDropPin.getLocation()));
    }

    private void hideMarkerOfFromDropPinIfNeed() {
        if (mFromPinMarker != null) {
            mFromPinMarker.remove();
        }
    }

    private void showMarkerForPOI(PoiModel pPoiModel) {
        hideAllMarker();
        mPOIMarker = mMap.addMarker(new MarkerOptions().position(pPoiModel.getLocation()));
        // The marker id is also stored on the POI so the marker can be traced from the model.
        mPOIMarkerMap.put(mPOIMarker, pPoiModel);
        pPoiModel.setMarkerId(mPOIMarker.getId());
    }

    private void hideInfoPanel() {
        // The panel is enabled before hiding so that later state changes can still open it.
        mPoiInfoPanelLayout.setEnabled(true);
        mPoiInfoPanelLayout.setPanelState(PanelState.HIDDEN);
    }

    private void hideMarkerOfPOIIfNeed() {
        if (mPOIMarker != null) {
            mPOIMarker.remove();
        }
    }

    private void hideMarkerOfFilteredPOIs() {
        if (mFilterPOIMarkerList != null) {
            for (Marker marker : mFilterPOIMarkerList) {
                marker.remove();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle pOutState) {
        Log.i(TAG, "onSaveInstanceState");
        // The MapView's state is nested under the key that onCreateView reads.
        super.onSaveInstanceState(pOutState);
        Bundle mapViewSaveState = new Bundle();
        mMapView.onSaveInstanceState(mapViewSaveState);
        pOutState.putBundle("mapViewSaveState", mapViewSaveState);
    }

    private void showFloorPickerButtonIfHasMultiFloor() {
        Log.i(TAG, "showFloorPickerButtonIfHasMultiFloor " + mCurrentVenue);
        // Shown only for a loaded venue with more than one floor and no route on screen; a
        // one-floor venue never shows it.
        if (mCurrentVenue != null && mCurrentVenue.getNumberFloor() > 1 && mCurrentIndoorRouteData == null) {
            mViewFloorPickerBtn.setVisibility(View.VISIBLE);
        } else {
            mViewFloorPickerBtn.setVisibility(View.GONE);
        }
    }

    private void showBackOnSubVenue() {
        // In a sub-venue the back button replaces the more-menu button;
        // showOutdoorBtnWhenExitSubVenue swaps them back.
        mBtnBack.setVisibility(View.VISIBLE);
        mImgMoreBtn.setVisibility(View.GONE);
    }

    private void showOutdoorBtnWhenExitSubVenue() {
        mBtnBack.setVisibility(View.GONE);
        mImgMoreBtn.setVisibility(View.VISIBLE);
    }

    private void checkToShowFloorPicker() {
        showFloorPickerButtonIfHasMultiFloor();
        // Re-enables the button that the route drawing methods disable.
        mViewFloorPickerBtn.setEnabled(true);
    }

    private void initMenuPopup() {
        // Both popups use the application context and are anchored to the sliding panel layout.
        mIndoorMenuPopupWindow = IndoorMenuPopupWindow.newInstance(mParentActivity.getApplicationContext(), mPoiInfoPanelLayout, this);
    }

    private void initSplashPopup() {
        mSplashVenuePopupWindow = SplashVenuePopupWindow.newInstance(mParentActivity.getApplicationContext(), mPoiInfoPanelLayout);
    }

    @Override
    public void onShowMoreMenu(boolean pIsShow) {

    }

    @Override
    public void onMoreMenuClick() {
        // Tapping the more button toggles the menu below it.
        if (mIndoorMenuPopupWindow.isShowing()) {
            mIndoorMenuPopupWindow.dismiss();
        } else {
            mIndoorMenuPopupWindow.showPopupBelowAnchorView(mImgMoreBtn);
        }
    }

    @Override
    public void onOutdoorBtnClick() {
        // An active route is closed first; only without one does the button leave the screen,
        // through the host's back handling and then finish.
        if (mViewHeaderRouting.isShown()) {
            onCloseRoutingClick();
        } else {
            mParentActivity.onBackPressed();
            mParentActivity.finish();
        }
    }

    @Override
    public void onWalkingPathRenderCompleted() {
        Log.i(TAG, "onWalkingPathRenderCompleted");
        // POIs are drawn only after the walking path, so they appear above it.
        showPOIs();
        pointOfInterestList = mFloorModel.getPoiModelList();
        // Both click handlers are installed again after every render, replacing those of the
        // previous floor.
        mMap.setOnGroundOverlayClickListener(new GoogleMap.OnGroundOverlayClickListener() {
            @Override
            public void onGroundOverlayClick(GroundOverlay pGroundOverlay) {
                // The loop does not stop at a match, so when several POIs share an overlay id the
                // last one becomes the selection.
                for (PoiModel pointOfInterest : pointOfInterestList) {
                    if ((!isJustLongClickOnMap)
                            && (!TextUtils.isEmpty(pGroundOverlay.getId()))
                            && (pGroundOverlay.getId().equals(pointOfInterest.getOverlayId()))) {
                        Log.i(TAG, "hideInfoPanel onGroundOverlayClick");
                        mSelectedPOI = pointOfInterest;
                        hideAllMarker();
                        showMarkerForPOI(pointOfInterest);
                        setDataForPOIInfoView(pointOfInterest);
                        mFloorPickerRecyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Returning true consumes the click, so the map does not open an info window or move the
        // camera itself; markers without a POI are ignored.
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker pMarker) {
                Log.i(TAG, "onMarkerClick " + pMarker.getId());
                PoiModel poiModel = mPOIMarkerMap.get(pMarker);
                if (poiModel != null) {
                    mSelectedPOI = poiModel;
                    Log.i(TAG, "hideInfoPanel markerclick");
                    hideInfoPanel();
                    hideAllMarker();
                    showMarkerForPOI(poiModel);
                    setDataForPOIInfoView(poiModel);
                    mFloorPickerRecyclerView.setVisibility(View.GONE);
                }
                return true;
            }
        });

        // A deep link is handled only after the first floor has rendered, and it is nulled before
        // acting so later renders do not repeat it.
        if (mAppLinkObject != null) {
            if ("poi".equals(mAppLinkObject.type)
                    || "poiOnSubVenue".equals(mAppLinkObject.type)) {
                if (mAppLinkObject.poiId != null) {
                    Log.i(TAG, "mAppLinkObject " + mAppLinkObject + " gotoPOIInfo ");
                    // The id is read through its string form, so any numeric value works; for
                    // example 42 becomes "42" and then 42L.
                    long poiId = Long.parseLong(String.valueOf(mAppLinkObject.poiId));
                    mAppLinkObject = null;
                    gotoPOIInfo(poiId);
                }
            } else if ("subVenue".equals(mAppLinkObject.type)) {
                Log.d(TAG, "need to go to sub venue");
                long subVenueId = mAppLinkObject.subVenueId;
                int returnToFloorLevel = mAppLinkObject.floorLevel;
                mAppLinkObject = null;
                // Opens the sub-venue and passes the floor level given in the link.
                mVenueActionsCreator.selectSubVenue(subVenueId, returnToFloorLevel);
            }
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.i(TAG, "onViewStateRestored");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Events are received only while resumed; each register in onResume must be matched by an
        // unregister here, for the fragment and the POI renderer alike.
        mDataBus.unregister(this);
        mDispatcher.unregister(this);
        mDispatcher.unregister(mPoiRendererManager);
        mMapView.onPause();
        if (mListener != null) mListener.onIndoorMapFragmentPaused();
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBus.register(this);
        mDispatcher.register(this);
        mDispatcher.register(mPoiRendererManager);
        Log.i(TAG, "onResume " + hashCode() + " mCurrentVenueData = " + mCurrentVenueData + " currentvenue = " + mCurrentVenue);
        mMapView.onResume();
        if (mListener != null) mListener.onIndoorMapFragmentResumed();
    }

    public void onErrorStoreChange(ErrorStoreChangeEvent pEvent) {
        hideLoadingDialog();
        // Only "ACTION_API_ERROR" shows its message; every error closes the loading dialog.
        switch (pEvent.getActionType()) {
            case "ACTION_API_ERROR":
                showError(pEvent.getMessage());
                break;
            default:
                // no op
        }
    }

    public void onCloseRoutingClick() {
        // Resets all routing state and views; it is also called on each venue load, so it must
        // work when no route exists.
        mActionsCreator.clearRoute();
        mCurrentIndoorDirectionModel = null;
        // Nulled before checkToShowFloorPicker so the floor picker button can show again.
        mCurrentIndoorRouteData = null;
        mViewHeaderRouting.setVisibility(View.GONE);
        mViewRoutingBarLayout.setVisibility(View.GONE);
        mFloorPickerAdapter.setItemClickable(true);
        mIndoorRouteRendererManager.clearRoutingNodesOnMap();
        hideFlagOfRouteIfNeed();
        checkToShowFloorPicker();
        if (mListener != null) mListener.onCloseRoutingClick();
        hideMarkerOfFromDropPinIfNeed();
        hideMarkerOfDestDropPinIfNeed();
        hideRouteChoosingViews();
    }

    private void drawIndoorRouteFromSubVenueToSubVenue(IndoorDirectionModel pIndoorDirectionModel) {
        // Draws a route between two sub-venues in one step, then removes old flags, fills the bar
        // and locks the floor picker.
        mIndoorRouteRendererManager.displayRouteFromSubVenueToSubOnMap(mMap, pIndoorDirectionModel);
        hideFlagOfRouteIfNeed();
        drawRoutingBar(pIndoorDirectionModel);
        mViewFloorPickerBtn.setEnabled(false);
    }

    private void drawIndoorRouteOnFloor(int pFloorLevel) {
        // Draws only when the venue store says an indoor route is active, and uses the store's
        // direction model for the part of the route on pFloorLevel. It removes the flags, so
        // callers add new ones after it.
        if (mVenueStore.isShouldShowRouteIndoor()) {
            IndoorDirectionModel indoorDirectionModel = mVenueStore.getCurrentDirectionModel();
            mIndoorRouteRendererManager.displayRouteOnMap(mMap,
                    mFloorModel,
                    indoorDirectionModel, pFloorLevel);
            hideFlagOfRouteIfNeed();
            drawRoutingBar(indoorDirectionModel);
            mViewFloorPickerBtn.setEnabled(false);
        }
    }

    /**
     * Fills the routing bar with stair icons, floor names and distances of a multi-floor route.
     *
     * @param pIndoorDirectionModel
     */
    private void drawRoutingBar(IndoorDirectionModel pIndoorDirectionModel) {
        if (!pIndoorDirectionModel.isRouteOnMultiFloor()) {
            return;
        }
        // The stair type selects the icon of both landmark buttons; an unknown type falls back to
        // the default POI icon.
        Integer startResource = Constants.STAIR_TYPE_ICON.STAIR_TYPE_ICON_MAP.get(pIndoorDirectionModel.getTypeOfStair());
        Log.i(TAG, "indoorDirectionModel.getTypeOfStair() " + pIndoorDirectionModel.getTypeOfStair() + " startResource " + startResource);
        if (startResource == null) {
            startResource = R.drawable.poi_default_no_shadow;
        }
        mImgRoutingBarBtn2.setImageResource(startResource);
        mImgRoutingBarBtn3.setImageResource(startResource);

        Map<String, Integer> floorNameMap = Constants.FLOOR_NAME_AEON.FLOOR_NAME_AEON_MAP;
        // Known floor names map to string resources; the Integer is unboxed into setText(int).
        // Unknown names are shown as they are.
        Integer stringResource = floorNameMap.get(pIndoorDirectionModel.getFromPoi().getParentFloor().getName());
        if (stringResource != null) {
            mTvwRoutingBarOriginFloor.setText(stringResource);
        } else {
            mTvwRoutingBarOriginFloor.setText(pIndoorDirectionModel.getFromPoi().getParentFloor().getName());
        }
        stringResource = floorNameMap.get(pIndoorDirectionModel.getDestPoi().getParentFloor().getName());
        if (stringResource != null) {
            mTvwRoutingBarDestinationFloor.setText(stringResource);
        } else {
            mTvwRoutingBarDestinationFloor.setText(pIndoorDirectionModel.getDestPoi().getParentFloor().getName());
        }
        // The two distances cover the parts before and after the floor change.
        mTvwRoutingDistance1.setText(pIndoorDirectionModel.getDistance1() + " " + getString(R.string.meter));
        mTvwRoutingDistance2.setText(pIndoorDirectionModel.getDistance2() + " " + getString(R.string.meter));
    }

    public void onRoutingBarClick() {
        // An indoor route opens DirectionsActivity and an outdoor one opens
        // SearchVenueDirectionActivity; with neither, the tap does nothing.
        if (mVenueStore.isShouldShowRouteIndoor()) {
            gotoDirectionActivity();
        } else if (mVenueStore.isShouldShowRouteOutdoor()) {
            gotoSearchVenueDirectionActivity();
        }
    }

    private void gotoSearchVenueDirectionActivity() {
        startActivity(new Intent(mParentActivity.getApplicationContext(), SearchVenueDirectionActivity.class));
    }

    public void onToPoiClick() {
        Log.i(TAG, "hideInfoPanel onToPoiClick");
        hideInfoPanel();
        // The other end is cleared first, so the directions screen opens with only this POI set as
        // destination.
        mActionsCreator.clearFromPOI();
        mActionsCreator.selectDestPOI(mSelectedPOI);
        gotoDirectionActivity();
    }

    public void onFromPoiClick() {
        Log.i(TAG, "hideInfoPanel onFromPoiClick");
        hideInfoPanel();
        // Mirror of onToPoiClick: the destination is cleared and the selection becomes the start.
        mActionsCreator.clearDestPOI();
        mActionsCreator.selectFromPOI(mSelectedPOI);
        gotoDirectionActivity();
    }

    @Override
    public void onChangeVenueClick() {
        Log.i(TAG, "onChangeVenueClick");
        if (mListener != null) mListener.gotoSelectVenueActivity();
    }

    @Override
    public void onVenueInfoClick() {
        Log.i(TAG, "onVenueInfoClick");
        // Opens VenueInfoActivity with the venue id as the "LAST_VENUE_ID" extra.
        gotoVenueInfoActivity(mCurrentVenue);
    }

    private void gotoVenueInfoActivity(VenueModel pVenueModel) {
        Intent intent = new Intent(mParentActivity, VenueInfoActivity.class);
        intent.putExtra("LAST_VENUE_ID", pVenueModel.getId());
        this.startActivity(intent);
    }

    public void onPoiInfoClick() {
        Log.i(TAG, "hideInfoPanel onPoiInfo");
        hideInfoPanel();
        hideMarkerOfPOIIfNeed();
        // Landmarks have no info screen; the panel and marker are closed even then.
        if (mSelectedPOI == null || POIHelper.isLandmarkPOI(mSelectedPOI)) {
            return;
        }
        gotoPOIInfo(mSelectedPOI.getId());
    }

    public void onPoiSubVenueIndoorClick() {
        Log.i(TAG, "hideInfoPanel subVenue");
        hideInfoPanel();
        if (mSelectedPOI == null || POIHelper.isLandmarkPOI(mSelectedPOI)) {
            return;
        }
        // A sub-venue zone opens that sub-venue, ending any route first; other POIs open their
        // info screen.
        if (mSelectedPOI.isSubVenuePoi()) {
            if (mCurrentIndoorDirectionModel != null) {
                onCloseRoutingClick();
            }
            mVenueActionsCreator.selectSubVenue(mSelectedPOI.getSubVenue());
        } else {
            gotoPOIInfo(mSelectedPOI.getId());
        }
    }

    @Override
    public void onPOIItemClick(PoiModel pPoiModel) {
        // A search result row opens the POI info screen and records the search.
        if (pPoiModel == null) {
            return;
        }
        mLogActionCreator.logActionSearchPOI(pPoiModel);
        mSelectedPOI = pPoiModel;
        gotoPOIInfo(pPoiModel.getId());
    }

    @Override
    public void onLocationBtnClick(PoiModel pPoiModel) {
        // we search from a sub venue, but we select poi, so we have to exit the sub venue first
        if (!pPoiModel.isOnSubVenue()) {
            // Runs when the POI is in the main venue but a sub-venue is open, so the view returns
            // to the main venue first.
            if (mCurrentVenueData.getSubVenue() != null && mCurrentVenue.getId() == mCurrentVenueData.getSubVenue().getId()) {
                mVenueActionsCreator.exitSubVenue();
            }
        }
        mLogActionCreator.logActionSearchPOI(pPoiModel);
        mSelectedPOI = pPoiModel;
        mPoiSearchViewController.hideSearchContentLayout();
        mPoiSearchViewController.exitSearchMode();
        showFloorPickerButtonIfHasMultiFloor();
        hideAllMarker();
        // Main-venue POI on another floor: the floor switches first, so the marker below lands on
        // the right floor plan.
        if (!pPoiModel.isOnSubVenue() && (pPoiModel.getParentFloor().getId() != mFloorModel.getId())) {
            mFloorModel = pPoiModel.getParentFloor();
            mActionsCreator.selectFloorByIndex(mCurrentVenue.getFloorModelList().indexOf(mFloorModel));
            onFloorChanged(mFloorModel);
        }
        // sub venue
        else if (pPoiModel.isOnSubVenue()) {
            // Sub-venue POI: the floor index is set on the sub-venue before opening it, so
            // onIndoorDataFound starts on the POI's floor.
            int floorIndex = pPoiModel.getParentVenue().getFloorModelList().indexOf(pPoiModel.getParentFloor());
            pPoiModel.getParentVenue().setSelectedFloorPosition(floorIndex);
            if (mCurrentIndoorDirectionModel != null) {
                // before open a sub venue we have to close routing mode
                onCloseRoutingClick();
            }
            mVenueActionsCreator.selectSubVenue(pPoiModel.getParentVenue());
        }
        // Whatever the branch, the camera ends at the POI at zoom 18 with its marker shown.
        moveCameraToPosition(pPoiModel.getLocation(), 18);
        showMarkerForPOI(pPoiModel);
    }

    private void setDataForPOIInfoView(PoiModel pPoiModel) {
        mTvwPoiName.setText(pPoiModel.getName());
        mPoiInfoPanelLayout.setPanelState(PanelState.EXPANDED);
        mTvwPoiNearDropPin.setVisibility(View.GONE);
        // it is zone for sub venue
        if (pPoiModel.isSubVenuePoi() && pPoiModel.getSubVenue() != null) {
            mTvwPoiInfoIndoor.setText(R.string.view_indoor);
            mTvwPoiInfo.setVisibility(View.VISIBLE);
            mViewPoiInfoContentLayout.setWeightSum(3);
            mViewPoiInfoIndoorLayout.setVisibility(View.VISIBLE);
        } else {
            mTvwPoiInfoIndoor.setText(R.string.view_info);
            mViewPoiInfoContentLayout.setWeightSum(2);
            mViewPoiInfoIndoorLayout.setVisibility(View.GONE);
            if (POIHelper.isLandmarkPOI(pPoiModel)) {
                mTvwPoiInfo.setVisibility(View.INVISIBLE);
            } else {
                mTvwPoiInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setDataForDropPinView(DropPin pDropPin) {
        mPoiInfoPanelLayout.setPanelState(PanelState.EXPANDED);
        mTvwPoiName.setText(getString(R.string.marked_location));
        mViewPoiInfoContentLayout.setWeightSum(2);
        mViewPoiInfoIndoorLayout.setVisibility(View.GONE);
        mTvwPoiInfo.setVisibility(View.INVISIBLE);
        mTvwPoiNearDropPin.setVisibility(View.VISIBLE);
        mTvwPoiInfo.setVisibility(View.GONE);
        // Needs the nearest POI already set on the pin; the text reads "near" followed by that
        // POI's name.
        mTvwPoiNearDropPin.setText(getString(R.string.near) + " " + pDropPin.getNearestPoi().getName());
    }

    public void onSelectDropPinClick() {
        Log.i(TAG, "onSelectDropPinClick");
        VisibleRegion visibleRegion = mMap.getProjection().getVisibleRegion();
        LatLngBounds actualVisibleBounds = visibleRegion.latLngBounds;
        // The pin goes at the centre of the visible region, which is where the centre marker image
        // sits in choosing mode.
        LatLng centerPoint = actualVisibleBounds.getCenter();
        DropPin dropPin = new DropPin(centerPoint.latitude, centerPoint.longitude);
        dropPin.setName(getString(R.string.marked_location));
        dropPin.setParentFloor(mFloorModel);
        showMarkerForDropPin(dropPin);
        mActionsCreator.findNearestPOI(dropPin, false);
    }

    @Subscribe
    public void onRouteChoosingDataUpdated(RouteData pRouteData) {
        RouteData.TYPE choosingStatus = pRouteData.type;
        // Choosing a start or an end sets the label and shows the centre marker with its buttons.
        if (choosingStatus == RouteData.TYPE.CHOOSING_FROM) {
            mTvwSelectDropPin.setText(R.string.from_here);
            showRouteChoosingViews();
        } else if (choosingStatus == RouteData.TYPE.CHOOSING_TO) {
            mTvwSelectDropPin.setText(R.string.to_here);
            showRouteChoosingViews();
        }
        // Once both ends are known, a loading dialog names them and the route search starts;
        // onIndoorRouteDataUpdated closes that dialog.
        if (pRouteData.mDestPoi != null && pRouteData.mFromPoi != null) {
            showLoadingDialog(String.format(getString(R.string.searching_route), pRouteData.mFromPoi.getName(), pRouteData.mDestPoi.getName()));
            mActionsCreator.findRouteBetweenPOIs(pRouteData.mFromPoi, pRouteData.mDestPoi);
        }
    }

    private void hideRouteChoosingViews() {
        mImgMapCenterMarker.setVisibility(View.GONE);
        mDropPinlayout.setVisibility(View.GONE);
    }

    private void showRouteChoosingViews() {
        mImgMapCenterMarker.setVisibility(View.VISIBLE);
        mDropPinlayout.setVisibility(View.VISIBLE);
    }

    public void onPOIUpdate(POIData poiData) {
        Log.i(TAG, "onPOIUpdate " + poiData.dataType + " poi " + poiData.poiModel.getName());
        // Only nearest-to-pin results are handled; the pin becomes the selection, so the panel's
        // from and to buttons use it.
        if (poiData.dataType == POIData.TYPE.POI_NEAREST_TO_PIN) {
            if (mDropPin != null) {
                mSelectedPOI = mDropPin;
                setDataForDropPinView(mDropPin);
            }
        }
    }

    public void onFloorBtnClick() {
        // Toggles the floor list.
        if (mFloorPickerRecyclerView.isShown()) {
            mFloorPickerRecyclerView.setVisibility(View.GONE);
        } else {
            mFloorPickerRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Host callbacks; onAttach leaves mListener null when the host does not implement this, and
     * every call is null-checked.
     */
    public interface OnIndoorMapFragmentInteraction {
        void gotoSelectVenueActivity();

        void onCloseRoutingClick();

        void onIndoorMapFragmentPaused();

        void onIndoorMapFragmentResumed();
    }

    /**
     * Inner class so that each received broadcast is passed straight to this fragment's
     * onWifiLocationChanged.
     */
    public class WifiLocationDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context pContext, Intent pIntent) {
            WifiLocationData wifiLocationData = pIntent.getParcelableExtra("WIFI_DATA");
            Log.i(TAG, "onReceive " + wifiLocationData);
            onWifiLocationChanged(wifiLocationData);
        }
    }

    @Override
    public void onPoiTopClickCallback(PoiModel pPoiModel) {
        // Only logs; tapping a top POI has no other effect here.
        Log.d("jdoe", "indoorMapFragment -> click top poi");
    }
}
