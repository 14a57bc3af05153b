/*
 * Runs as a started Android service that requests location fixes from the GPS and network
 * providers and rebroadcasts each usable fix as an Intent with action LOCATION_CHANGED_ACTION.
 * onCreate() injects the shared dependencies, prepares the reusable broadcast Intent and the
 * notification manager, and publishes the service in a static field. onStartCommand() then
 * registers a fresh inner listener, which onDestroy() unregisters. Receivers get the coordinates
 * only through that broadcast.
 */
package place.where.common.app;

import android.Manifest;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import place.where.common.actions.ActionsCreator;
import place.where.common.dispatchers.Dispatcher;
import place.where.common.stores.VenueStore;
import place.where.common.utils.Log;

public class LocationUpdateService extends Service {
    private static final String TAG = LocationUpdateService.class.getSimpleName();

    /**
     * Time constants are in milliseconds and distance constants in meters. FIVE_MINUTES (300000
     * ms) and TWENTY_METERS are the values passed to requestLocationUpdates.
     */
    private static final int TWO_MINUTES = 1000 * 60 * 2;
    private static final int FIVE_MINUTES = 1000 * 60 * 5;
    private static final int A_HALF_MINUTE = 1000 * 30;
    public static final String LOCATION_CHANGED_ACTION = "place.where.common.app.LOCATION_CHANGED_ACTION";
    private static final int NOTIFY_DEAL_ID = 100;
    private static final int TWENTY_METERS = 20;
    private static final int FIVE_METERS = 5;
    private static final int A_METER = 1;
    /**
     * Set in onCreate and cleared in onDestroy only if it still points at this object, so
     * getInstance() returns null before the service is created and after it stops.
     */
    private static LocationUpdateService instance;
    private ApplicationComponents mApplicationComponents;

    public ActionsCreator mActionsCreator;
    public Dispatcher mDispatcher;
    public VenueStore mVenueStore;
    private List<Long> mNotifiedDealIDs;

    public static LocationUpdateService getInstance() {
        return instance;
    }

    /**
     * Casts the Application to ApplicationLoader to get the component. If anything in that path
     * throws, including the inject call itself, it retries through the static
     * ApplicationLoader.getInstance(). A failure in the retry is not caught and propagates out of
     * onCreate.
     */
    private void injectComponents() {
        try {
            mApplicationComponents = ((ApplicationLoader) getApplication()).getApplicationComponents();
            mApplicationComponents.inject(this);
        } catch (Exception e) {
            mApplicationComponents = ApplicationLoader.getInstance().getApplicationComponents();
            mApplicationComponents.inject(this);
        }
    }

    Uri alarmSound;
    NotificationManager mNotifyMgr;

    /**
     * Cancels the notification with id NOTIFY_DEAL_ID (100). The null check makes this a no-op
     * before onCreate has run.
     */
    public void clearDealNotification() {
        if (mNotifyMgr != null)
            mNotifyMgr.cancel(NOTIFY_DEAL_ID);
    }

    /**
     * Returning null means clients cannot bind, so the service is driven only by start commands.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    Intent intent;

    @Override
    public void onCreate() {
        super.onCreate();
        injectComponents();
        // A single Intent is reused for every broadcast, and each fix overwrites the same three
        // extras on it.
        intent = new Intent(LOCATION_CHANGED_ACTION);
        Log.i(TAG, "onCreate ");
        alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        instance = this;
        mNotifiedDealIDs = new ArrayList<Long>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this)
            instance = null;
        Log.v("STOP_SERVICE", "DONE");
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationManager.removeUpdates(listener);
    }

    public LocationManager locationManager;
    public MyLocationListener listener;
    public Location previousBestLocation = null;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Keeps whatever start mode the default Service.onStartCommand returns.
        int result = super.onStartCommand(intent, flags, startId);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Every start command registers a new listener, replacing the previous one.
        if (listener != null)
            locationManager.removeUpdates(listener);
        listener = new MyLocationListener();

        // Permission is checked after the new listener is created, so without fine location
        // permission the field holds a listener that was never registered.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return result;
        }

        // Each provider has its own try block, so an IllegalArgumentException from one provider,
        // such as when it does not exist on the device, does not stop registration with the other.
        // Both providers feed the same listener, with a minimum interval of 300000 ms and a
        // minimum distance of 20 m.
        try {
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, FIVE_MINUTES,
                    TWENTY_METERS, listener);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        try {
            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER, FIVE_MINUTES,
                    TWENTY_METERS, listener);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return result;
    }

    public class MyLocationListener implements LocationListener {

        private MyLocationListener() {}

        @Override
        public void onLocationChanged(Location location) {
            Log.i(TAG, "Location changed " + location);
            // A fix whose latitude is exactly 0 is dropped. Any other fix, from either provider,
            // is broadcast with its coordinates and its provider name, such as "gps" or "network".
            if (location.getLatitude() != 0) {
                intent.putExtra("LATIDUTE", location.getLatitude());
                intent.putExtra("LONGITUDE", location.getLongitude());
                intent.putExtra("Provider", location.getProvider());
                sendBroadcast(intent);
            }
        }

        /**
         * The provider on/off and status callbacks do nothing, so registration stays in place
         * either way.
         */
        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

    }
}
