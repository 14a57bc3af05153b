/*
 * Runs a continuous scan loop. onStartCommand starts the first scan, and each scan-results
 * broadcast is turned into a WifiData, then into a position by the VenueStore, and then triggers
 * the next scan. The loop goes on until the service is destroyed and its receiver unregistered.
 * Positions are broadcast only inside the app, through LocalBroadcastManager.
 */
package place.where.common.wifiKit;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import javax.inject.Inject;

import place.where.common.app.ApplicationLoader;
import place.where.common.data.WifiLocationData;
import place.where.common.stores.VenueStore;

/**
 * Scans Wi-Fi while it runs and, for each scan, broadcasts the position that the venue's access
 * points give ("ANDROID_WIFI_SCANNER" with the "WIFI_DATA" extra).
 */
public class WifiService extends Service {
    @Inject
    VenueStore mVenueStore;
    private WifiManager mWifiManager;

    private final BroadcastReceiver mScanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the latest results from WifiManager, not from the intent, so it sees whatever
            // the manager holds when the broadcast arrives.
            WifiLocationData locationData = mVenueStore.calculatePositionBaseOnWifiNetworks(new WifiData(mWifiManager.getScanResults()));
            // When the store finds no position, nothing is broadcast, but scanning still
            // continues.
            if (locationData != null) {
                Intent result = new Intent("ANDROID_WIFI_SCANNER");
                result.putExtra("WIFI_DATA", locationData);
                LocalBroadcastManager.getInstance(WifiService.this).sendBroadcast(result);
            }
            // Starting the next scan here keeps the loop going; without it, only one result would
            // arrive per start command.
            mWifiManager.startScan();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come before the receiver is registered, because the receiver uses
        // mVenueStore.
        ApplicationLoader.getInstance().getApplicationComponents().inject(this);
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        registerReceiver(mScanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mWifiManager.startScan();
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // then runs again and restarts scanning.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mScanReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound; it is used only through start commands.
        return null;
    }
}
