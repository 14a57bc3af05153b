/*
 * Runs a fragment with no UI through three gates before location updates flow: GPS on, location
 * permission granted, then a fused location subscription. checkLocationPermission starts the
 * chain. It is reached from applyMapReady when directRequest is set, from requestMyLocation once a
 * map exists, or from requestPermissions. Permission answers and returns from the app details
 * screen both land in checkLocationSetting, which builds the request and calls
 * startLocationUpdates. The update callbacks store each fix in mLastLocation, post it to the
 * activity-scoped WifiViewModel and run locationCall.
 */
package where.place.poc.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;

import app.exchange.coin.FragmentObserver;

import app.viewmodel.WifiViewModel;

import app.resources.StringResources;

import java.util.Map;


public class LocationObserver extends Fragment {

    private static final int REQUEST_CHECK_SETTINGS = 0x3E8;

    // Static entry points used by the callback and runnable classes.
    public static void openLocationSettings(LocationObserver s){
        s.launchLocationSettings();
    }
    public static void onMapReady(LocationObserver s, GoogleMap googleMap){
        s.applyMapReady(googleMap);
    }
    public static void onLocationPermissionsResult(LocationObserver s, Map<String, Boolean> result){
       s.handlePermissionResult(result);
    }

    /**
     * Uses plain startActivity, so no callback fires on return; the chain resumes only when
     * checkLocationPermission is called again.
     */
    private void launchLocationSettings() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Either grant is enough: FINE=false, COARSE=true proceeds, while both false stops silently. A
     * missing key unboxes null and throws NullPointerException, which the catch logs instead of
     * crashing.
     */
    private void handlePermissionResult(Map<String, Boolean> result) {
        try {
            if (result.get(Manifest.permission.ACCESS_FINE_LOCATION) || result.get(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                checkLocationSetting();
            }
        } catch (Exception e) {
            Log.d("MapUtils", e.getMessage());
        }
    }

    /**
     * A null map is ignored and keeps any earlier map; directRequest starts true, so the first
     * ready map starts the permission check unless setDirectRequest(false) was called.
     */
    private void applyMapReady(GoogleMap googleMap) {
        if (googleMap != null) {
            mMap = googleMap;
            if (directRequest) {
                checkLocationPermission();
            }
        }
    }

    /**
     * OK goes to SettingsClickListener id 1, whose default branch runs the given Runnable; cancel
     * just dismisses and the chain stops.
     */
    private void showGpsDialog(Runnable GpsSettingsAction) {
        new AlertDialog.Builder(requireActivity())
                .setTitle(StringResources.location)
                .setMessage(StringResources.location_message)
                .setPositiveButton(StringResources.ok, new SettingsClickListener(GpsSettingsAction, 1))
                .setNegativeButton(StringResources.cancel, null)
                .create().show();
    }

    /**
     * OK opens this app's details screen through mRegisterForStartActivityResult.
     * LocationUpdateHandler picks up the result and resumes on any return.
     */
    private void showLoadingDialogOfPermission() {
        new AlertDialog.Builder(requireActivity())
                .setTitle(StringResources.location)
                .setMessage(StringResources.location_message)
                .setPositiveButton(StringResources.ok, new SettingsClickListener(this, 0))
                .setNegativeButton(StringResources.cancel, null)
                .create().show();
    }

    /**
     * Both launchers are field initializers because registerForActivityResult must be called
     * before the fragment is created.
     */
    ActivityResultLauncher<String[]> mRegisterForActivityResult = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> onLocationPermissionsResult(this, result));

    ActivityResultLauncher<Intent> mRegisterForStartActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LocationUpdateHandler(this));

    private boolean shouldRequestLocationPermission = true;

    /**
     * GPS is checked before permissions; with GPS off the method shows the settings dialog and
     * returns, and something must call it again after the user enables GPS.
     */
    public void checkLocationPermission() {
        LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        boolean GPS_PROVIDER = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!GPS_PROVIDER) {
             showGpsDialog(() -> openLocationSettings(this));
            return;
        }
        String[] strArr = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        shouldRequestLocationPermission=false;
        // 0 is PackageManager.PERMISSION_GRANTED; this branch needs both permissions, while
        // checkLocationSetting and startLocationUpdates accept either.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == 0 && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {
            checkLocationSetting();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Reached when a rationale is due for both permissions. The dialog shows once per flag
            // value: the first pass writes 1, and later passes do nothing until requestMyLocation
            // resets it to 0.
            if (mPreferences.getInt("showLoadingDialogOfPermission", 0) == 0) {
                showLoadingDialogOfPermission();
                SharedPreferences.Editor edit = mPreferences.edit();
                edit.putInt("showLoadingDialogOfPermission", 1).apply();
            }
        } else {
            this.mRegisterForActivityResult.launch(strArr);
        }
    }

    private LocationCallback locationCallback;
    private FusedLocationProviderClient fusedLocationClient;
    Runnable locationCall;
    SharedPreferences mPreferences;

    /**
     * setMyLocationEnabled sits inside the permission check because the map call needs a location
     * permission; it passes the enabled field, false by default, so the my-location layer turns on
     * only after setMyLocationEnabled(true).
     */
    public void checkLocationSetting() {
        Log.i("MapUtils", "checkLocationSetting");
        if (ContextCompat.checkSelfPermission(this.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == 0 || ContextCompat.checkSelfPermission(this.requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {
            if (this.mMap != null) {
                this.mMap.setMyLocationEnabled(enabled);
            }
            // Rebuilt on every call and must exist before startLocationUpdates reads it: balanced
            // accuracy with 1000 ms interval and fastest interval, so at most about one fix per
            // second.
            mLocationRequest = LocationRequest.create();
            mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            mLocationRequest.setInterval((long)1000);
            mLocationRequest.setFastestInterval((long)(1000));
            startLocationUpdates();
        }
    }

    /**
     * The system recreates fragments through this no-argument constructor, leaving mMap null until
     * setmMap or onMapReady supplies one.
     */
    public LocationObserver() {
    }

    /**
     * Written by both callback classes under the LocationObserver.class lock; null until a fix
     * arrives, and an empty getLastLocation result sets it back to null.
     */
    Location mLastLocation;
    public LocationObserver(GoogleMap mMap) {
        this.mMap = mMap;
    }

    private LocationRequest mLocationRequest;

    public Location getMyLocation() {
        return mLastLocation;
    }

    private boolean loop = true;
    private boolean directRequest = true;
    private boolean enabled = false;

    public LocationObserver setDetection(LocationDetection detection) {
        return this;
    }

    public LocationDetection detection;

    GoogleMap mMap;
    /**
     * Activity-scoped, so fragments of the same activity share it; set only in onCreateView, hence
     * the null checks in the callbacks.
     */
    WifiViewModel mapViewModel;

    public LocationObserver setmMap(GoogleMap mMap) {
        this.mMap = mMap;
        return this;
    }

    public LocationObserver setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    public LocationObserver setDirectRequest(boolean direct) {
        this.directRequest = direct;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = requireContext();
        mPreferences =context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    @Override
    public void onDestroy() {
        // Unregisters the subscription so callbacks stop touching this fragment; both fields stay
        // null if the chain never reached startLocationUpdates.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
            locationCallback = null;
        }
        super.onDestroy();
    }

    public LocationObserver setMyLocationEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created here, so startLocationUpdates running before onCreateView would dereference a
        // null client.
        fusedLocationClient =
                LocationServices.getFusedLocationProviderClient(requireActivity());
        mapViewModel = new ViewModelProvider(requireActivity()).get(WifiViewModel.class);
        mapViewModel.locationData.observe(getViewLifecycleOwner(), new FragmentObserver(this,8));
        Log.d("MapUtils", "LocationObserver");
        // Empty container: the fragment exists for its lifecycle and launchers, not for display.
        return new FrameLayout(requireContext());
    }

    public void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == 0 || ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {
            Log.d("MapUtils", "startLocationUpdates");
            if (this.locationCallback != null) {
                this.fusedLocationClient.removeLocationUpdates(this.locationCallback);
            }
            // Removing the previous callback first keeps one subscription when this runs
            // repeatedly; the new callback is stored in the same expression for the next call and
            // onDestroy, and the main looper delivers fixes on the UI thread.
            this.fusedLocationClient.requestLocationUpdates(this.mLocationRequest, this.locationCallback = new LocationResultCallback(this), Looper.getMainLooper());
            // Also fetches the cached fix, delivered to LocationUpdateHandler.onSuccess and
            // possibly null.
            this.fusedLocationClient.getLastLocation().addOnSuccessListener(new LocationUpdateHandler(this));
        } else {
            Log.i("MapUtils", "No permission");
        }
    }

    /**
     * A non-null callback resets the rationale flag, then starts the check now if a map exists or
     * defers it to applyMapReady through directRequest. A null callback only clears locationCall;
     * updates keep arriving but nothing runs.
     */
    public void requestMyLocation(Runnable locationCall) {
        if (locationCall != null) {
            SharedPreferences.Editor edit = mPreferences.edit();
            edit.putInt("showLoadingDialogOfPermission", 0).apply();
            this.locationCall = locationCall;
            if (mMap != null) {
                checkLocationPermission();
            } else {
                this.directRequest = true;
            }
        } else {
            this.locationCall = locationCall;
        }
    }

    public void requestPermissions() {
        checkLocationPermission();
    }
}
