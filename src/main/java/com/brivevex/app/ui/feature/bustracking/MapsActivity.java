/*
 * Shows live bus tracking on a Google map and lets the user pick a route through dialogs. Once the
 * map is ready, the activity checks location permission and GPS and then asks the presenter to
 * load routes. Picking a route, or restoring a cached one, clears the map, draws that route's
 * stops and polyline, and starts a background thread that asks the presenter for the bus position
 * every ten seconds on the UI thread. Presenter callbacks move one bus marker and refresh a
 * horizontal timeline list. When the server reports an error the polling stops; when it reports a
 * cleared session the stored selection is reset and routes are reloaded. Most drawing needs
 * googleMap, which exists only after onMapReady, and two static flags drive the reminder dialogs
 * shown on resume.
 */
package com.brivevex.app.ui.feature.bustracking;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.NetworkUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.bustracking.adapter.BusLocationListAdapter;
import com.brivevex.app.ui.feature.bustracking.adapter.BusScheduleAdapter;
import com.brivevex.app.ui.feature.bustracking.custom.SpinnerAdapter;
import com.brivevex.app.ui.feature.bustracking.dialog.AllRouteDialog;
import com.brivevex.app.ui.feature.bustracking.dialog.RemindDialog;
import com.brivevex.app.ui.feature.bustracking.dialog.RouteScheduleDialog;
import com.brivevex.app.ui.feature.bustracking.dialog.RouteSelectionDialog;
import com.brivevex.app.ui.feature.bustracking.objects.BusErrorMessage;
import com.brivevex.app.ui.feature.bustracking.objects.BusLocation;
import com.brivevex.app.ui.feature.bustracking.objects.BusRoute;
import com.brivevex.app.ui.feature.bustracking.objects.BusScheduleDetails;
import com.brivevex.app.ui.feature.bustracking.objects.BusSchedules;
import com.brivevex.app.ui.feature.bustracking.objects.BusTrackingCache;
import com.brivevex.app.ui.feature.bustracking.objects.RoutePoint;
import com.brivevex.app.ui.feature.bustracking.objects.RoutePointTimeLine;
import com.brivevex.app.ui.feature.bustracking.objects.SelectedRoute;
import com.brivevex.app.ui.feature.bustracking.presenter.TrackingContract;
import com.brivevex.app.ui.feature.bustracking.presenter.TrackingPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import lorsalia.listeners.AllRouteDismissListener;
import lorsalia.listeners.RouteScheduleClickListener;
import app.dimens.DimenIds;
import app.account.devicetoken.GsonHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Implements the map-ready callback, the GoogleApiClient connection callbacks registered in
 * enableGpsLocation, the presenter's view contract and the reminder dialog callback, so the
 * presenter and the dialogs call back into this activity.
 */
public class MapsActivity extends BaseActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, TrackingContract.Tracking_View, RemindDialog.RemindDialogCallback {
    /**
     * Bus icon bitmap, decoded in onCreate only when Play services are available and replaced on
     * every resizeMapIcons call; drawBusOnMap uses it as the marker icon.
     */
    private Bitmap bmBus;
    RecyclerView rvListLocation;
    TextView txtDepartTime;
    private SupportMapFragment mapFragment;
    /**
     * Null until onMapReady; drawItemOnMap, drawBusRouting and resizeBusIcon use it without a null
     * check, so they must only run after the map callback.
     */
    private GoogleMap googleMap;
    /**
     * The single bus marker; null means the next position creates a new marker, and
     * clearAllMapComponent sets it back to null after googleMap.clear has removed it from the map.
     */
    private Marker busMarker = null;
    /**
     * Fixed coordinate; drawItemOnMap repeats the same values as literals when it places the fixed
     * pin.
     */
    private final LatLng briveVex = new LatLng(20.9899479, 105.7521009);
    private TrackingPresenter trackingPresenter;
    /**
     * Stay -1 until drawBusRouting copies them from a selection; they are then handed to the
     * polling thread.
     */
    private int routeId = -1, pointFromId = -1, pointToId = -1;
    /**
     * Keeps onGetDataFailed to one error dialog at a time; it is set false again only when that
     * dialog's button is tapped.
     */
    private boolean isShowingErrorDialog = false;

    /**
     * Polling thread from startShowBusRunning; interrupting it ends the loop because Thread.sleep
     * then throws InterruptedException.
     */
    private Thread busThread;
    private GoogleApiClient mGoogleApiClient;

    /**
     * Passed by requestLocationPermission and matched first in onRequestPermissionsResult, where a
     * match also triggers route loading.
     */
    private final int PERMISSION_REQUEST_CODE = 10001001;
    private final int GOOGLE_PLAY_REQUEST_CODE = 10001002;
    private final int PERMISSION_REQUEST_CODE_LOCATION = 10001002;
    /**
     * Request code for the location-settings resolution started in onLocationSettingsFailed and
     * matched in onActivityResult.
     */
    private final int LOCATION_REQUEST_CODE = 1000;
    private BusLocationListAdapter mBusLocationListAdapter;
    /**
     * One list instance backs the timeline adapter and the layout managers' canScrollHorizontally
     * checks, so the code clears and refills it in place instead of replacing it.
     */
    private List<RoutePointTimeLine> routePointTimeLineList=new ArrayList<>();
    /**
     * Built once in showRouteSelecting and reused; it is set to null on confirm and on session
     * reset, so the next open builds a fresh dialog with the current stops.
     */
    private RouteSelectionDialog routeSelectionDialog;
    /**
     * The route currently drawn; null means nothing is selected, which showRouteInformation checks
     * and showBusSchedule relies on not happening.
     */
    private SelectedRoute finalSelectedRoute;
    /**
     * Static flags read by showRemindDialog on resume and on a new intent. isShowRemind shows a
     * one-off reminder and is cleared at once. isShowRemindFinal keeps the final dialog up until
     * onConfirm clears it; while it is true, the route-selection dialog and the session reset in
     * updateBusInformation are skipped.
     */
    public static boolean isShowRemindFinal, isShowRemind;
    /**
     * Created once in onCreate and reused, so showRemindDialog can check isShowing and avoid
     * stacking copies.
     */
    private RemindDialog finalRemindDialog;

    /**
     * Starts this screen with a plain intent and no extras; all state comes from preferences and
     * the presenter.
     */
    public static void startMapActivity(Activity activity) {
        Intent mapsIntent = new Intent(activity, MapsActivity.class);
        activity.startActivity(mapsIntent);
    }

    /**
     * Holds the last stop marker added by drawBusRouting; after the loop, only this marker's info
     * window is opened.
     */
    private Marker startMarker = null;

    @Override
    public int getContentView() {
        return R.layout.activity_maps;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the location-settings resolution request, and only when it returned an
        // intent.
        if (requestCode == LOCATION_REQUEST_CODE && data != null) {
            LocationSettingsStates.fromIntent(data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtDepartTime = findViewById(R.id.txtCurrentPlanTime);
        rvListLocation = findViewById(R.id.rvListLocation);
        new GAManager(getApplicationContext()).trackEvent(MallEvents.eventScreenBusTracking);
        // The presenter receives this activity as its view, and its results come back through the
        // overridden contract methods below.
        trackingPresenter = new TrackingPresenter(this, AeonApplication.getContext());
        // This progress indicator is hidden later by presenter callbacks such as
        // drawCacheBusRoute, onGetDataFailed, showRouteSelecting or showBusSchedule.
        DialogUtils.showProgress(this, true);
        // Map setup happens only with Play services. Otherwise checkPlayServices shows a
        // resolution dialog or finishes the activity, onMapReady never runs, and googleMap stays
        // null.
        if (checkPlayServices()) {
            bmBus = BitmapFactory.decodeResource(getResources(), R.drawable.icon_bus);
            // The fragment is kept in a field so lifecycle calls can be forwarded to it and
            // enableLocationMap can reach its views.
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.googleMap);
            this.mapFragment = mapFragment;
            if (mapFragment != null) {
                // onMapReady runs later, asynchronously, so nothing in onCreate may touch
                // googleMap.
                mapFragment.getMapAsync(this);
            }
        }
        // Built here so it already exists when onResume calls showRemindDialog, which calls
        // isShowing on it.
        finalRemindDialog = new RemindDialog(this, this, true);
        findViewById(R.id.btnViewRoute).setOnClickListener(view -> onViewRouteClick(view));
        findViewById(R.id.btnChangeRoute).setOnClickListener(view -> onSelectRouteClick(view));
        findViewById(R.id.btnShowAllRoute).setOnClickListener(view -> onShowAllRouteClick(view));
        findViewById(R.id.btnGoToRoute).setOnClickListener(view -> onMoveToBusClick(view));
        // The title comes from a stored preference and is empty when that key is absent.
        setTitle(SharedPreferencesUtil.getInstance().preferences.getString("preference_bus_tracking", ""));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to the running activity rechecks the reminder flags, so a reminder raised
        // elsewhere shows at once.
        showRemindDialog();
    }

    private void onViewRouteClick(View view) {
        this.showRouteInformation();
    }

    private void onSelectRouteClick(View view) {
        // Opens the selection dialog with the presenter's current stop list, which may be empty
        // before routes have loaded.
        this.showRouteSelecting(trackingPresenter.busStops);
    }

    private void onShowAllRouteClick(View view) {
        // The presenter fetches the overview, and the result arrives in showAllRouteSchedule.
        trackingPresenter.fetchAllSchedule();
    }

    private void onMoveToBusClick(View view) {
        moveToBusRoute();
    }

    /**
     * The dialog and the button index are ignored; both location permissions are requested
     * together under PERMISSION_REQUEST_CODE.
     */
    private void requestLocationPermission(final String[] permission, DialogInterface dialog, int which) {
        requestPermissions(permission, PERMISSION_REQUEST_CODE);
    }

    private void showRouteInformation() {
        // Without a selected route there are no ids to ask for, so a plain warning dialog is shown
        // and no request is made.
        if (finalSelectedRoute == null) {
            String warning = getString(R.string.txtRouteSelectionWarning);
            DialogUtils.alertDialog = new AlertDialog.Builder(this).setMessage(warning).setPositiveButton("OK", (dialog, which) -> dialog.dismiss()).create();
            DialogUtils.alertDialog.show();
            return;
        }
        DialogUtils.showProgress(this, true);
        // The ids come from the stored selection; fetchRouteSchedule answers through
        // showBusSchedule, which hides the progress indicator again.
        int selectedRouteId = finalSelectedRoute.getBusTime().getRouteId();
        int startId = finalSelectedRoute.getStartLocation().getId();
        int endId = finalSelectedRoute.getEndLocation().getId();
        trackingPresenter.fetchRouteSchedule(selectedRouteId, startId, endId);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Order matters. The permission check either asks for permission, which defers route
        // loading to onRequestPermissionsResult, or loads routes at once. The GPS check may then
        // open the location-settings dialog.
        checkRunTimePermission();
        checkOpenLocationStatus();
        // A maximum zoom of 14 matches the zoom that drawBusRouting animates to, so the camera
        // never ends closer than the route view.
        this.googleMap.setMaxZoomPreference(14F);
        this.googleMap.getUiSettings().setRotateGesturesEnabled(false);
        this.googleMap.setOnCameraIdleListener(MapsActivity::onCameraIdle);
        this.googleMap.setOnMarkerClickListener(MapsActivity::onMarkerClick);

        // The my-location layer is turned on here only if both permissions are already held;
        // otherwise onRequestPermissionsResult does it after the user answers.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            enableLocationMap();
        }
        // Puts the fixed pin on the fresh map; clearAllMapComponent calls this again after every
        // clear.
        drawItemOnMap();

    }

    /**
     * Returning true consumes the click, so the map skips its default handling such as moving the
     * camera; the info window is opened here instead.
     */
    private static boolean onMarkerClick(Marker marker) {
        if (marker != null) {
            marker.showInfoWindow();
        }

        return true;
    }

    static void onCameraIdle() {
    }

    /**
     * googleMap.clear removes every marker and polyline, so the fixed pin is redrawn at once.
     * Interrupting the thread stops polling for the old route, busMarker is reset because its
     * marker is gone, and the timeline is emptied in place so the adapter stays bound to the same
     * list.
     */
    private void clearAllMapComponent() {
        if (googleMap != null) {
            googleMap.clear();
            drawItemOnMap();
        }
        if (busThread != null) {
            busThread.interrupt();
            busThread = null;
        }

        busMarker = null;
        if (routePointTimeLineList != null) {
            routePointTimeLineList.clear();
            if (mBusLocationListAdapter != null) {
                mBusLocationListAdapter.lines = routePointTimeLineList;
                mBusLocationListAdapter.notifyDataSetChanged();
            }
        }

        txtDepartTime.setText("--:--");
    }

    /**
     * Inflates the marker layout with the given icon and label and renders it to a bitmap for use
     * as a marker icon. The context is cast to BaseActivity to read the screen size, so callers
     * must pass an activity.
     */
    private Bitmap createCustomMaker(Context context, String text, int pinId) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View marker = inflater.inflate(R.layout.custom_maker_layout, null);
        ImageView ivMaker = marker.findViewById(R.id.ivMakerIcon);
        TextView tvMakerTitle = marker.findViewById(R.id.tvMakerTitle);
        ivMaker.setImageResource(pinId);
        tvMakerTitle.setText(text);

        BaseActivity activity = (BaseActivity) context;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        marker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The screen pixel counts go in as measure specs; with the mode bits zero they act as
        // UNSPECIFIED, so the view measures to its wrap-content size.
        marker.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        marker.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        marker.buildDrawingCache();

        // The bitmap takes the measured size, so it fits the icon plus label instead of the whole
        // screen.
        Bitmap bitmap = Bitmap.createBitmap(marker.getMeasuredWidth(), marker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        marker.draw(canvas);

        return bitmap;
    }




    /**
     * Stores the selection and its ids, clears the map (which also stops any earlier polling
     * thread) and looks up the route by id. It then draws stop markers and the polyline, centres
     * on the start stop, binds a fresh timeline adapter and starts polling for this route.
     */
    private void drawBusRouting(final SelectedRoute selected) {
        finalSelectedRoute = selected;
        routeId = selected.getBusTime().getRouteId();
        pointFromId = selected.getStartLocation().getId();
        pointToId = selected.getEndLocation().getId();
        clearAllMapComponent();
        // Look up the selected route among the routes loaded by the presenter
        BusRoute route = null;
        Iterator iterator = trackingPresenter.routes.iterator();
        while (iterator.hasNext()) {
            BusRoute candidate = (BusRoute) iterator.next();
            if (candidate.getId() == routeId) {
                route = candidate;
                break;
            }
        }
        // If the presenter has no route with this id, the map stays cleared and no polling starts.
        if (route == null) {
            return;
        }
        // Polyline 12 pixels wide, coloured with R.color.transparent and not clickable; every
        // route point is added to it, whatever its status.
        PolylineOptions options = new PolylineOptions().width(12).color(getResources().getColor(R.color.transparent)).clickable(false);
        for (RoutePoint rp : route.getPoints()) {
            LatLng latLng = new LatLng(rp.getRouteLat(), rp.getRouteLong());
            options.add(latLng);
            // Only points with a non-zero status get a marker; the others appear only as polyline
            // vertices.
            if (rp.getStatus() != 0) {
                // current route
                if (selected.getStartLocation().getRouteId() == rp.getRouteId()) {
                    if (rp.getId() == selected.getEndLocation().getId()) {
                        startMarker = googleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(createCustomMaker(this, rp.getName(), R.drawable.pin_end_point))));
                    } else {
                        startMarker = googleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(createCustomMaker(this, rp.getName(),R.drawable.ic_bus_stop))));
                    }
                } else {
                    startMarker = googleMap.addMarker(new MarkerOptions().position(latLng).title(rp.getName()));
                }
            }

        }
        // startMarker refers to the last marker created in the loop, or to an earlier route's
        // marker if this route added none.
        if (startMarker != null) {
            startMarker.showInfoWindow();
        }
        txtDepartTime.setText("--:--");
        googleMap.addPolyline(options);
        // Animates to the start stop at zoom 14; if several points share that id, the last
        // animation issued wins.
        if (route.getPoints().size() > 0) {
            for (RoutePoint rt : route.getPoints()) {
                if (rt.getId() == pointFromId) {
                    LatLng latLng = new LatLng(rt.getRouteLat(), rt.getRouteLong());
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f));
                }
            }
        }
        // The list is emptied in place so the new adapter and the scroll check below share it with
        // the other methods.
        if (routePointTimeLineList.size() > 0){
            routePointTimeLineList.clear();
        }
        mBusLocationListAdapter = new BusLocationListAdapter(this, routePointTimeLineList);
        // Horizontal scrolling is allowed only above four entries: four stops stay fixed, five can
        // scroll.
        rvListLocation.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false) {
            @Override
            public boolean canScrollHorizontally() {
                return routePointTimeLineList.size() > 4;
            }
        });
        rvListLocation.setAdapter(mBusLocationListAdapter);
        // Polling starts only after the map and adapter are ready, because the first fetch is
        // posted straight away.
        startShowBusRunning(routeId, pointFromId, pointToId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Routes are loaded whatever the answer. The my-location layer is turned on only when b
        // ends true, and enableLocationMap rechecks both permissions itself, so an empty result
        // array leaves b true without turning the layer on unless permission is held.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean b = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    b = true;
                } else {
                    b = false;
                }
            }

            if (b) {
                enableLocationMap();
            }
            trackingPresenter.loadRoutes();
        }
        else if (requestCode == GOOGLE_PLAY_REQUEST_CODE) {
            boolean b = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    b = true;
                } else {
                    b = false;
                }
            }

            if (b) {
                enableLocationMap();
            }
        }
    }


    @Override
    public void drawCacheBusRoute(SelectedRoute cacheRoute) {
        drawBusRouting(cacheRoute);
        DialogUtils.showProgress(this, false);
    }

    /**
     * Needs googleMap to be set; it is called from onMapReady and after each clear, because clear
     * also removes this pin.
     */
    private void drawItemOnMap() {
        LatLng itemPosition = new LatLng(20.9899479, 105.7521009);
        googleMap.addMarker(new MarkerOptions().position(itemPosition)).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.pin));
    }

    @Override
    public void onGetDataFailed(String error) {
        DialogUtils.showProgress(this, false);
        if (!isShowingErrorDialog) {
            isShowingErrorDialog = true;
            DialogUtils.showDialog(this, error, getResources().getString(R.string.dialog_ok), (dialog, which) -> dismissDialogOnClick(dialog, which));
        }
    }

    private void dismissDialogOnClick(DialogInterface dialog, int which) {
        isShowingErrorDialog = false;
        dialog.dismiss();
    }

    @Override
    public void onRemind() {

    }

    @Override
    public void onConfirm() {
        isShowRemindFinal = false;
        finalSelectedRoute = null;
        routeSelectionDialog = null;
        clearAllMapComponent();
        trackingPresenter.loadRoutes();
    }

    /**
     * Runs on busThread. Each cycle posts a fetch to the UI thread when the presenter, the
     * application context and the network are all available, then sleeps ten seconds, so fetches
     * fall at about 0 s, 10 s, 20 s. The loop ends only by interruption; an interrupt that arrives
     * outside the sleep leaves the flag set, so the next sleep throws at once.
     */
    void runBusTrackingLoop(int routeId, int startPointId, int endPointId) {
        try {
            while (true) {
                if (this.trackingPresenter != null && AeonApplication.getContext() != null && NetworkUtils.isNetworkAvailable(AeonApplication.getContext())) {
                    // Posted to the UI thread because the presenter's results update views and map
                    // objects.
                    runOnUiThread(() -> fetchBusLocation(routeId, startPointId, endPointId));
                }
                Thread.sleep(10000);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    private void startShowBusRunning(int routeId, int departId, int destinationId) {
        // Without a network no thread starts and nothing retries later; a new selection or a reset
        // is needed to start polling.
        if (!NetworkUtils.isNetworkAvailable(AeonApplication.getContext()))
            return;
        busThread = new Thread(() -> runBusTrackingLoop(routeId, departId, destinationId));
        busThread.start();
    }

    void fetchBusLocation(int routeId, int startPointId, int endPointId) {
        // Delegates to the presenter with the ids captured when the thread was created, not the
        // current fields.
        trackingPresenter.fetchBusLocation(routeId, startPointId, endPointId);
    }

    /**
     * A marker is only created when none exists. Later calls move the existing marker to the new position.
     * The 0.5/0.5 anchor centres the bus icon on the position.
     */
    public void drawBusOnMap(LatLng nPos) {
        if (googleMap != null && busMarker == null) {
            busMarker = googleMap.addMarker(new MarkerOptions().position(nPos).icon(BitmapDescriptorFactory.fromBitmap(bmBus)).anchor(0.5f, 0.5f));
        } else if (busMarker != null) {
            busMarker.setPosition(nPos);
        }

    }

    /**
     * Creates the adapter lazily if drawBusRouting has not bound one yet, then replaces the
     * timeline contents in place. A null location or a null timeline leaves the list empty.
     */
    public void showBusRoutesLine(BusLocation location) {
        if (mBusLocationListAdapter == null) {
            mBusLocationListAdapter = new BusLocationListAdapter(this, routePointTimeLineList);
            rvListLocation.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false) {
                @Override
                public boolean canScrollHorizontally() {
                    return routePointTimeLineList.size() > 4;
                }
            });
            rvListLocation.setAdapter(mBusLocationListAdapter);
        }
        // If the list was ever null, a new one is made and handed to the adapter below; the scroll
        // checks then read this same field.
        if (routePointTimeLineList == null) {
            routePointTimeLineList=new ArrayList<>();
        }
        else {
            routePointTimeLineList.clear();
        }
        if (location != null && location.getRoutePointTimeLineList() != null) {
            routePointTimeLineList.addAll(location.getRoutePointTimeLineList());
        }
        mBusLocationListAdapter.lines=routePointTimeLineList;
        mBusLocationListAdapter.notifyDataSetChanged();
    }

    public void onGetAllRoutes() {

    }

    /**
     * Moves the camera without animation to the last known bus position. Before any position has
     * arrived, or after a clear, it shows the bus-data error through onGetDataFailed.
     */
    private void moveToBusRoute() {
        if (googleMap != null && busMarker != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(busMarker.getPosition().latitude, busMarker.getPosition().longitude)));
        } else {
            onGetDataFailed(getString(R.string.txt_cant_get_bus_data));
        }
    }

    /**
     * Called only after onMapReady, either from it or from a permission answer whose request was
     * raised there, so googleMap and mapFragment are set. The layer needs both permissions. The
     * my-location button is found by the map's view tag and moved to the bottom with margins of
     * 180sdp on the right and 80sdp at the bottom; if no view has that tag, nothing moves.
     */
    @SuppressLint("MissingPermission")
    private void enableLocationMap() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMapToolbarEnabled(false);
        }

        if (this.mapFragment.getView() != null) {
            View locationButton = this.mapFragment.getView().findViewWithTag("GoogleMapMyLocationButton");
            if (locationButton != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
                // position on right bottom
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                layoutParams.setMargins(0, 0, (int) getResources().getDimension(DimenIds._180sdp), (int) getResources().getDimension(DimenIds._80sdp));
            }
        }

    }

    /**
     * Replaces the bus marker with one at the same position using a scaled icon; busMarker and
     * googleMap must both be set, because the new position is read from the current marker.
     */
    private void resizeBusIcon(float scaleFactor) {
        if (busMarker != null) {
            busMarker.remove();
        }
        this.busMarker = googleMap.addMarker(new MarkerOptions().position(new LatLng(this.busMarker.getPosition().latitude, this.busMarker.getPosition().longitude)).icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons(scaleFactor))).anchor(0.5f, 0.5f));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lifecycle calls are forwarded to the map fragment only when Play services allowed it to
        // be set up.
        if (this.mapFragment != null) {
            this.mapFragment.onResume();
        }
        // Reminders are rechecked each time the screen returns to the foreground.
        showRemindDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.mapFragment != null) {
            this.mapFragment.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mapFragment != null) {
            this.mapFragment.onDestroy();
        }
        // Stops polling so the thread does not keep posting fetches to a destroyed activity.
        if (busThread != null) {
            busThread.interrupt();
        }
        // Disconnects the client created by enableGpsLocation, if one was made.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * The one-off reminder is a new dialog each time and its flag is cleared straight away. The
     * final reminder reuses one instance and is shown only if it is not already visible, so
     * repeated resumes do not stack it.
     */
    public void showRemindDialog() {
        if (isShowRemind) {
            RemindDialog remindDialog = new RemindDialog(this, this, false);
            remindDialog.show();
            isShowRemind = false;
        }
        if (isShowRemindFinal && !finalRemindDialog.isShowing()) {
            finalRemindDialog.show();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (this.mapFragment != null) {
            this.mapFragment.onLowMemory();
        }
    }


    /**
     * Required because enableGpsLocation registers this activity for connection events; these
     * callbacks take no action.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Builds a full-screen dialog and loads the overview image with Glide from a fixed base
     * address plus imagePath, with a placeholder and full disk caching. The two buttons get
     * AllRouteDismissListener with codes 0 and 1. If the window is null, nothing inside is wired,
     * but the dialog is still shown.
     */
    @Override
    public void showAllRouteSchedule(String imagePath) {
        AllRouteDialog allRouteDialog = new AllRouteDialog(this);
        // The assignment inside the call stores the inflated view on the dialog, and later lookups
        // use it.
        allRouteDialog.setContentView(allRouteDialog.view = View.inflate(allRouteDialog.getContext(), R.layout.dialog_all_route, null));
        allRouteDialog.setCancelable(true);
        allRouteDialog.setCanceledOnTouchOutside(true);
        Window window = allRouteDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(null);
            final String baseUrl = "https://api.shopping-center.example/";
            String imageUrl = baseUrl + imagePath;

            ImageView imageView = allRouteDialog.view.findViewById(R.id.imgAllRoute);
            Glide.with(allRouteDialog.getContext()).load(imageUrl).apply(new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);

            allRouteDialog.view.findViewById(R.id.btnDialogClose).setOnClickListener(new AllRouteDismissListener(allRouteDialog,0));

            allRouteDialog.view.findViewById(R.id.btnOkChangeRouteDialog).setOnClickListener(new AllRouteDismissListener(allRouteDialog,1));
        }
        allRouteDialog.show();
    }

    @Override
    public void showBusSchedule(BusSchedules value) {
        DialogUtils.showProgress(this, false);
        String routeName = String.valueOf(this.routeId);

        SelectedRoute selectedRoute = this.finalSelectedRoute;

        final String startLocation = selectedRoute.getStartLocation().getName();
        RouteScheduleDialog dialog = new RouteScheduleDialog(this);
        dialog.schedules = value;
        View view = View.inflate(dialog.getContext(), R.layout.dialog_route, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            dialog.startText = view.findViewById(R.id.txtBusStartLocation);
            dialog.endText = view.findViewById(R.id.txtBusEndLocation);
            dialog.timelineText = view.findViewById(R.id.txtRouteScheduleName);

            ((TextView) view.findViewById(R.id.txtRouteScheduleTitle)).setText(value.getRouteName());
            view.findViewById(R.id.btnChangeTime).setOnClickListener(new RouteScheduleClickListener(dialog,0));
            ((TextView) view.findViewById(R.id.imgBusTime)).setText(String.format(dialog.getContext().getString(R.string.txt_minute_brief), value.getPeriodTime()));

            RecyclerView scheduleContainer = (RecyclerView) view.findViewById(R.id.layoutScheduleContainer);
            Context context = dialog.getContext();
            scheduleContainer.setLayoutManager(new LinearLayoutManager(context));
            ArrayList<BusScheduleDetails> schedules = value.getDetails();
            String time = selectedRoute.getBusTime().getDepartTime();
            BusScheduleAdapter adapter = new BusScheduleAdapter();
            adapter.schedules = schedules;
            adapter.selectedTime = time;
            dialog.adapter = adapter;
            scheduleContainer.setAdapter(adapter);
            adapter = dialog.adapter;
            time = selectedRoute.getBusTime().getDepartTime();
            // This is the same list the adapter was given, so swapping it reorders what the
            // adapter shows.
            ArrayList<BusScheduleDetails> list = adapter.schedules;
            // Show the selected start location first
            if (list.size() == 2 && list.get(1).getPointName().equals(startLocation)) {
                Collections.swap(list, 0, 1);
                list.get(0).setStartLocation(true);
                adapter.notifyItemChanged(0);
            }
            dialog.populate();
            // RouteScheduleClickListener gets code 1 for OK, 2 for close and 0 for change time.
            view.findViewById(R.id.btnOKRouteDialog).setOnClickListener(new RouteScheduleClickListener(dialog,1));
            view.findViewById(R.id.btnDialogClose).setOnClickListener(new RouteScheduleClickListener(dialog,2));
        }

        dialog.show();
    }

    @Override
    public void showRouteSelecting(ArrayList<RoutePoint> list) {
        DialogUtils.showProgress(this, false);
        if (!NetworkUtils.isNetworkAvailable(AeonApplication.getContext())) {
            onGetDataFailed(getString(R.string.network_not_connected));
            return;
        }
        if (!isShowRemindFinal) {

            // The dialog is built and filled only once; later calls show the same dialog with its
            // earlier stops until a reset sets it to null.
            if (routeSelectionDialog == null) {
                RouteSelectionDialog routeSelectionDialog1 = new RouteSelectionDialog(this);
                // MapsFailureListener, given this activity, is set as the dialog's presenter.
                routeSelectionDialog1.presenter = new MapsFailureListener(this);
                this.routeSelectionDialog = routeSelectionDialog1;
                SpinnerAdapter adapter = routeSelectionDialog1.startAdapter;
                ArrayList<RoutePoint> routePoints = adapter.items;
                routePoints.clear();
                routePoints.addAll(list);
                adapter.notifyDataSetChanged();
                View view = routeSelectionDialog1.startAdapter.view;
                String point = SharedPreferencesUtil.getString(view.getContext(), "BUS_TRACKING_POINT", "");
                String rStr = SharedPreferencesUtil.getString(view.getContext(), "BUS_TRACKING_ROUTE", "");
                // Restore the previously saved selection
                if (point.length() > 0 && rStr.length() > 0) {
                    adapter = routeSelectionDialog1.startAdapter;
                    adapter.restoreSelection();
                    routeSelectionDialog1.loadDepartTimes(adapter.selection.getPosition(), true);
                    SpinnerAdapter adapter1 = routeSelectionDialog1.endAdapter;
                    adapter1.restoreSelection();
                }
            }
            routeSelectionDialog.show();
        }

    }

    /**
     * Persists the choice through the presenter and draws it. A tracking cache holding only this
     * route, with empty route and stop lists, is created and saved as JSON only when the presenter
     * has none; an existing cache is left as it is.
     */
    public void onRouteSelected(SelectedRoute route) {
        int selectedRouteId = route.getBusTime().getRouteId();
        int startId = route.getStartLocation().getId();
        int endId = route.getEndLocation().getId();
        trackingPresenter.saveSelectedRoute(selectedRouteId, startId, endId);
        drawBusRouting(route);
        TrackingPresenter presenter = this.trackingPresenter;
        // Create and store the tracking cache on the first selection
        if (presenter.cache == null) {
            presenter.cache = new BusTrackingCache();
            presenter.cache.setAllRoutes(new ArrayList<>());
            presenter.cache.setAllBusStop(new ArrayList<>());
            presenter.cache.setSelectedRoute(route);
            String cacheJson = new Gson().toJson(presenter.cache);
            SharedPreferencesUtil.putString(presenter.context, "BUS_TRACKING_CACHE", cacheJson);
        }
    }

    /**
     * Completion is ignored; only the failure listener acts.
     */
    private static void onLocationSettingsChecked(Task task) {
    }

    /**
     * Only a resolvable failure is handled: the system settings dialog opens, and its answer
     * returns to onActivityResult with LOCATION_REQUEST_CODE. Other failures, and a failure to
     * send the intent, are dropped.
     */
    void onLocationSettingsFailed(Exception e) {
        if (e instanceof ResolvableApiException) {
            // Location settings are not satisfied, but this can be fixed
            // by showing the user a dialog.
            try {
                // Show the dialog by calling startResolutionForResult(),
                // and check the result in onActivityResult().
                ResolvableApiException resolvable = (ResolvableApiException) e;
                resolvable.startResolutionForResult(this, LOCATION_REQUEST_CODE);
            } catch (IntentSender.SendIntentException sendEx) {
                // Ignore the error.
            }
        }
    }

    /**
     * show dialog ( setting by user to allow location access )
     */
    public void enableGpsLocation() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        mGoogleApiClient = new GoogleApiClient.Builder(AeonApplication.getContext()).addApi(LocationServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        mGoogleApiClient.connect();
        // The request is never used to receive updates; it only describes the high-accuracy need
        // (30 s interval, 5 s fastest) that the settings check tests against.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // Marks location as required for the settings check, which changes how the settings dialog
        // is presented.
        builder.setAlwaysShow(true);
        final Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        result.addOnCompleteListener(this, MapsActivity::onLocationSettingsChecked);
        result.addOnFailureListener(this, e -> onLocationSettingsFailed(e));
    }


    /**
     * Returns false and starts the settings flow when the GPS provider is off. It returns true
     * when GPS is on or when there is no location manager.
     */
    private boolean checkOpenLocationStatus() {
        LocationManager manager = (LocationManager) AeonApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                enableGpsLocation();
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false whenever Play services are missing or outdated: a fixable problem shows
     * Google's error dialog, anything else shows a toast and closes the screen.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                googleApiAvailability
                        .getErrorDialog(this, resultCode, PERMISSION_REQUEST_CODE_LOCATION)
                        .show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.google_service_not_available), Toast.LENGTH_LONG).show();
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Asks only when both fine and coarse location are denied; holding either one loads routes at
     * once. After asking, route loading waits for onRequestPermissionsResult.
     */
    private void checkRunTimePermission() {
        final String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        int fineLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (fineLocation != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Location permission not granted yet
            DialogUtils.showMessageWithAction(this, getString(R.string.txtLocationPermission), "OK", (dialog, which) -> {
                requestLocationPermission(permission, dialog, which);
            });
        } else {
            trackingPresenter.loadRoutes();
        }
    }

    /**
     * Decodes the original icon every time so scaling never compounds, then overwrites bmBus.
     * Sizes are truncated: an 80×60 icon at 0.33 becomes 26×19.
     */
    public Bitmap resizeMapIcons(float scale) {
        bmBus = BitmapFactory.decodeResource(getResources(), R.drawable.icon_bus);
        int width = (int) (bmBus.getWidth() * scale);
        int height = (int) (bmBus.getHeight() * scale);
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bmBus, width, height, false);
        return resizedBitmap;
    }

    /**
     * Turns a float minute count into display text. A trailing ".0" is stripped, so 3.0 becomes
     * "3". Zero gives the at-stop text for tag 1 and "--:--" for tag 0. Any other value is rounded
     * up with a "~" prefix, so 2.3 shows as "~3" in the minutes format.
     */
    private String getTimeWithText(float time, int tag) {
        StringBuilder timelineInput = new StringBuilder(String.valueOf(time));
        if (timelineInput.length() == 0) {
            return "--";
        } else {
            if (timelineInput.toString().endsWith(".0")) {
                timelineInput = new StringBuilder(timelineInput.toString().replace(".0", ""));
            }

            if (timelineInput.toString().equals("0") && tag == 1) {
                return getString(R.string.txt_bus_at_stop);
            } else {

                if (timelineInput.toString().equals("0") && tag == 0) {
                    return "--:--";
                } else {
                    return String.format(getString(R.string.txt_minutes), "~" + ((int) Math.ceil(time)));

                }
            }
        }
    }

    @Override
    public void updateBusInformation(BusLocation busLocation) {
        BusErrorMessage errorMessage = busLocation.getMessage();
        if (errorMessage != null && (errorMessage.getEnString().length() != 0 && errorMessage.getVnString().length() != 0)) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_bus_error, null);
            dialogBuilder.setView(dialogView);
            AlertDialog alertDialog = dialogBuilder.create();
            TextView titleTextView = dialogView.findViewById(R.id.txtTitle);
            titleTextView.setVisibility(View.GONE);
            TextView txtContent = dialogView.findViewById(R.id.txtContent);
            Configuration config = this.getResources().getConfiguration();
            Locale locale = config.locale;
            String sysLanguage = locale.getLanguage();
            // The message language follows the device locale: Vietnamese or English text, and a
            // generic server error for any other language.
            if ("vi".equals(sysLanguage.toLowerCase())) {
                txtContent.setText(Html.fromHtml(errorMessage.getVnString(), Html.FROM_HTML_MODE_COMPACT));
            } else if ("en".equals(sysLanguage.toLowerCase())) {
                txtContent.setText(Html.fromHtml(errorMessage.getEnString(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                txtContent.setText(Html.fromHtml(getString(R.string.network_serverbroken), Html.FROM_HTML_MODE_COMPACT));
            }
            dialogView.findViewById(R.id.btnDone).setFocusable(false);
            dialogView.findViewById(R.id.btnDone).setOnClickListener(view -> alertDialog.dismiss());
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so only the Done button closes it.
            alertDialog.setCancelable(false);
            alertDialog.show();
            txtDepartTime.setText("--:--");
            // Polling ends after the current sleep, and no further positions arrive until a route
            // is drawn again.
            if (busThread != null && busThread.isAlive()) {
                busThread.interrupt();
            }
        } else {
            if (busLocation.getClearSession() == 0) {
                txtDepartTime.setText(busLocation.getDepartTime());
                // Exact double comparison: when the bus has not moved, the method returns before
                // the timeline is refreshed as well.
                if (busMarker != null && busMarker.getPosition().latitude == busLocation.getBusLat() && busMarker.getPosition().longitude == busLocation.getBusLong()) {
                    return;
                }
                drawBusOnMap(new LatLng(busLocation.getBusLat(), busLocation.getBusLong()));
                showBusRoutesLine(busLocation);

            } else if (!isShowRemindFinal) {
                // The cached JSON is read, its routes, stops and selection are emptied and it is
                // written back. The saved point and route are blanked and the schedule time is set
                // to "-1", so the next selection dialog restores nothing.
                SharedPreferences pre = getSharedPreferences("CURRENT_LANGUAGE", MODE_PRIVATE);
                String busTrackingCacheJson = pre.getString("BUS_TRACKING_CACHE", "");
                BusTrackingCache cache = GsonHelper.fromJson(BusTrackingCache.class, busTrackingCacheJson);
                ArrayList<BusRoute> allRoutes = new ArrayList<>();
                ArrayList<RoutePoint> allBusStop = new ArrayList<>();
                cache.setAllRoutes(allRoutes);
                cache.setAllBusStop(allBusStop);
                cache.setSelectedRoute(null);
                String cacheJson = new Gson().toJson(cache);
                SharedPreferencesUtil.setString(MapsActivity.this, "BUS_TRACKING_CACHE", cacheJson);
                SharedPreferencesUtil.setString(MapsActivity.this, "BUS_TRACKING_POINT", "");
                SharedPreferencesUtil.setString(MapsActivity.this, "BUS_TRACKING_ROUTE", "");
                SharedPreferencesUtil.setString(MapsActivity.this, "BUS_SCHEDULE_TIME_CACHE", String.valueOf(-1));
                // The in-memory state is reset as in onConfirm, so the user has to pick a route
                // again once routes reload.
                finalSelectedRoute = null;
                routeSelectionDialog = null;
                clearAllMapComponent();
                trackingPresenter.loadRoutes();
            }

        }
    }
}
