// Stand-in for com.thanosfisherman.wifiutils.wifiState.WifiStateReceiver (WifiUtils is not served
// by the registry): tells its callback when Wi-Fi has been switched on.
package com.thanosfisherman.wifiutils.wifiState;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

public class WifiStateReceiver extends BroadcastReceiver {

    public interface WifiStateCallback {
        void onWifiEnabled();
    }

    private final WifiStateCallback callback;

    public WifiStateReceiver(WifiStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
        if (state == WifiManager.WIFI_STATE_ENABLED) {
            callback.onWifiEnabled();
        }
    }
}
