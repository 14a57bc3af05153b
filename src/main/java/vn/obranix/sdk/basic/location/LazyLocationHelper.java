/*
 * A process-wide helper that obtains one device location on behalf of an activity.
 * getCurrentLocation stores the caller's context, listener and activity. It then checks
 * permissions, showing a rationale dialog or requesting them where needed. Once both permissions
 * are granted and a provider is on, it asks for one high-accuracy fix. If that fix is empty, it
 * falls back to the last known location and then to a string cached in shared preferences.
 * Outcomes reach MyListener as onReady, onAlert or onStop. The host activity must forward its
 * permission results to onRequestPermissionsResult, and each new call replaces the previous
 * caller's stored state.
 */
package vn.obranix.sdk.basic.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.location.LazyLocation.MyCallback;
import vn.obranix.sdk.basic.location.LazyLocation.MyListener;

public class LazyLocationHelper {

    private static LazyLocationHelper instance = null;

    private LazyLocationHelper() {
    }

    /**
     * These static forwarders let FusedTaskListener and the dialog lambda reach the private
     * handlers of a given helper.
     */
    public static void onFusedFailure(LazyLocationHelper helper, Context context, Exception e) {
        helper.fusedFailed(context, e);
    }

    public static void onDialogPositive(LazyLocationHelper helper, DialogInterface dialogInterface, int i) {
        helper.dialogPositive(dialogInterface, i);
    }

    public static void onFusedLocation(LazyLocationHelper helper, Context context, Location location) {
        helper.fusedLocated(context, location);
    }

    @SuppressLint("MissingPermission")
    private void getFusedLocation(Context context) {
        final FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
        client.getLastLocation().addOnSuccessListener(new FusedTaskListener(this, context))
                .addOnFailureListener(new FusedTaskListener(this, context));
    }

    public static LazyLocationHelper getInstance() {
        // Locking on the class makes concurrent first calls create a single instance.
        synchronized (LazyLocationHelper.class) {
            if (instance == null) {
                instance = new LazyLocationHelper();
            }
        }
        return instance;
    }

    /**
     * GPS is checked first and returns early when on; otherwise the network provider decides. An
     * exception from either query counts as that provider being off.
     */
    private boolean checkGpsTurnOn(final Context context) {
        boolean isGpsEnabled = false;
        boolean isNetworkEnabled = false;
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        try {
            isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignore) {
        }
        if (isGpsEnabled) {
            return isGpsEnabled;
        }
        try {
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignore) {
        }
        return isNetworkEnabled;
    }

    private void checkPermission() {
        // Nothing happens until an activity has been stored. Both permissions granted leads to
        // started; a rationale owed for either shows the dialog; otherwise the request is made
        // directly.
        if (null != mActivity) {
            int permissionLocation = ContextCompat.checkSelfPermission(mActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            int permissionLocationFine = ContextCompat
                    .checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION);
            if (permissionLocation == PackageManager.PERMISSION_GRANTED
                    && permissionLocationFine == PackageManager.PERMISSION_GRANTED) {
                started(mContext);
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        || ActivityCompat
                        .shouldShowRequestPermissionRationale(mActivity,
                                Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showDialog();
                } else {
                    requestPermission();
                }
            }
        }
    }

    private void dialogPositive(DialogInterface dialogInterface, int i) {
        requestPermission();
    }

    private void fusedFailed(Context context, Exception e) {
        sendFromCache(context);
    }

    private void fusedLocated(Context context, Location location) {
        sendFromReal(context, location);
    }

    /**
     * The preferences file is created lazily, named after the package and private to the app. It
     * stays null until mContext is set.
     */
    private SharedPreferences getSharedPre() {
        if (null == sharedPre) {
            if (null != mContext) {
                sharedPre = mContext.getSharedPreferences(mContext.getPackageName(),
                        Context.MODE_PRIVATE);
            }
        }
        return sharedPre;
    }

    private String getPref() {
        sharedPre = getSharedPre();
        return sharedPre != null ? sharedPre.getString("latest_location", null) : null;
    }

    /**
     * isFusedStarted is reset so each call may fall back to the last known location once. The
     * client is built from mActivity, and only the fine permission is checked here, so a denial
     * routes through the same dialog-or-request choice as checkPermission.
     */
    private void getRxLocation(final Context context) {
        isFusedStarted = false;
        final LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        final FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(mActivity);
        final int permissionLocationFine = ContextCompat
                .checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionLocationFine == PackageManager.PERMISSION_GRANTED) {
            // A null looper means callbacks arrive on the calling thread's looper.
            client.requestLocationUpdates(request, new LocationCallback() {

                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    // The callback removes itself on its first result, so each call delivers at
                    // most one fix.
                    client.removeLocationUpdates(this);
                    final Location l = locationResult.getLastLocation();
                    if (null != l) {
                        sendFromReal(context, l);
                    } else {
                        // This guard starts the last-known fallback at most once per getRxLocation
                        // call.
                        if (!isFusedStarted) {
                            isFusedStarted = true;
                            getFusedLocation(context);
                        }
                    }
                }
            }, null);
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                showDialog();
            } else {
                requestPermission();
            }
        }
    }

    private void requestPermission() {
        // The request code is matched in onRequestPermissionsResult. Coarse is listed first, so
        // its result is grantResults[0] and fine's is grantResults[1].
        ActivityCompat.requestPermissions(mActivity,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_STATE);
    }

    /**
     * When preferences are unavailable, nothing is stored.
     */
    private void savePref(final String message) {
        sharedPre = getSharedPre();
        final SharedPreferences.Editor editor =
                sharedPre != null ? sharedPre.edit() : null;
        if (null != editor) {
            editor.putString("latest_location", message);
            editor.apply();
            editor.commit();
        }
    }

    /**
     * The cache holds latitude, longitude and altitude joined by "x". At least three parts are
     * needed. For example, "10.76x106.66x5.0" gives onReady(10.76, 106.66, 5.0). A null or empty
     * cache, too few parts, or a parse error partway through leaves zeros and ends in onStop.
     */
    private void sendFromCache(Context context) {
        final String cacheLocation = getPref();
        double lat = 0, lng = 0, alt = 0;
        if (!TextUtils.isEmpty(cacheLocation)) {
            final String[] latLng = cacheLocation.split("x");
            if (2 < latLng.length) {
                try {
                    lat = Double.parseDouble(latLng[0]);
                    lng = Double.parseDouble(latLng[1]);
                    alt = Double.parseDouble(latLng[2]);
                } catch (NumberFormatException wrongFormat) {
                    //wrong format
                }
            }
        }
        if (null != mListener) {
            // A latitude or longitude of exactly zero is treated as no location.
            if (0 != lat && 0 != lng) {
                mListener.onReady(lat, lng, alt);
            } else {
                mListener.onStop();
            }
        }
    }

    /**
     * A null location or a zero coordinate falls back to the cache. Otherwise the fix is saved
     * before the listener hears of it, so later cache reads see it.
     */
    private void sendFromReal(Context context, Location location) {
        double lat = 0, lng = 0, alt = 0;
        if (null != location) {
            lat = location.getLatitude();
            lng = location.getLongitude();
            alt = location.getAltitude();
        }
        if (0 != lat && 0 != lng) {
            setLatestLocation(context, lat, lng, alt);
            if (null != mListener) {
                mListener.onReady(lat, lng, alt);
            }
        } else {
            sendFromCache(context);
        }
    }

    private void setLatestLocation(Context context, double lat, double lng, double alt) {
        final StringBuilder sb = new StringBuilder();
        // For example, 10.5, 106.7 and 3.0 become "10.5x106.7x3.0", which sendFromCache splits
        // again. A minus sign does not clash with the separator.
        sb.append(lat).append("x").append(lng).append("x").append(alt);
        savePref(sb.toString());
    }

    /**
     * The positive button requests the permissions again. The neutral button has no listener, so
     * it only closes the dialog, and MyListener hears nothing.
     */
    private void showDialog() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
        alertDialogBuilder.setMessage(R.string.il_txt_05).setTitle(R.string.il_txt_06);
        alertDialogBuilder.setPositiveButton(R.string.il_txt_07,
                (dialog, which) -> onDialogPositive(this, dialog, which));
        alertDialogBuilder.setNeutralButton(R.string.il_txt_08, null);
        alertDialogBuilder.create().show();
    }

    /**
     * Used after permissions are confirmed. With no provider on it reports onAlert; otherwise it
     * requests a fix.
     */
    private void started(final Context context) {
        if (!checkGpsTurnOn(context)) {
            if (null != mListener) {
                mListener.onAlert();
            }
        } else {
            getRxLocation(context);
        }
    }

    private SharedPreferences sharedPre;
    /**
     * This context, not the activity, is used for the preferences file and for started after a
     * permission result.
     */
    private Context mContext;
    private final int REQUEST_PERMISSION_STATE = 1;
    private Activity mActivity;
    private MyListener mListener;
    /**
     * Shared between getRxLocation and its callback, which limits the last-known fallback to once
     * per request.
     */
    private boolean isFusedStarted = false;


    /**
     * onAccept reruns the provider check and fix request without checking permissions, and reports
     * onStop rather than onAlert when providers are still off. onSkip reports onStop.
     */
    private final MyCallback myCallback = new MyCallback() {
        @Override
        public void onAccept(Context context) {
            getCurrentLocation(context);
        }

        @Override
        public void onSkip() {
            if (null != mListener) {
                mListener.onStop();
            }
        }
    };

    public MyCallback getCallback() {
        return myCallback;
    }

    /**
     * A null listener is allowed; outcomes are then dropped. State from any earlier call is
     * overwritten.
     */
    public void getCurrentLocation(final Context context, final MyListener listener,
            final Activity activity) {
        mContext = context;
        mListener = listener;
        mActivity = activity;
        checkPermission();
    }

    private void getCurrentLocation(Context context) {
        if (!checkGpsTurnOn(context)) {
            if (null != mListener) {
                mListener.onStop();
            }
        } else {
            getRxLocation(context);
        }
    }

    public void onRequestPermissionsResult(final int requestCode,
            final String[] permissions,
            final int[] grantResults) {
        // Other request codes are ignored. An empty result array, as when the request is
        // cancelled, reports onStop.
        if (requestCode == REQUEST_PERMISSION_STATE) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the two results sum to 0
            // only when both are granted. For example, granted plus denied gives -1, which reports
            // onStop.
            if (grantResults.length <= 0 || grantResults[0] + grantResults[1]
                    != PackageManager.PERMISSION_GRANTED) {
                if (null != mListener) {
                    mListener.onStop();
                }
            } else {
                started(mContext);
            }
        }
    }
}
