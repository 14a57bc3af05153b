// Stand-in for the connector of the WifiUtils library (not served by the registry). It joins the
// Wi-Fi network named by ssid and password through WifiManager and reports the outcome to
// connectionListener. There is no Wi-Fi hardware here, so the outcome is whatever the platform's
// WifiManager answers.
package com.thanosfisherman.wifiutils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.thanosfisherman.wifiutils.wifiState.WifiStateReceiver;

import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;

public class WifiUtils {

    public interface ResultCallback {
        void onResult(int errorCode);
    }

    private final Context context;

    public final WifiManager wifiManager;

    public String ssid;

    public String password;

    public long timeoutMillis;

    public ConnectionSuccessListener connectionListener;

    public final ResultCallback resultCallback = code -> {
        if (connectionListener != null) {
            if (code == 0) {
                connectionListener.success();
            } else {
                connectionListener.failed(code);
            }
        }
    };

    public final WifiStateReceiver.WifiStateCallback stateCallback = this::connect;

    public final WifiStateReceiver wifiStateReceiver = new WifiStateReceiver(stateCallback);

    public final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
        }
    };

    public final BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
        }
    };

    public WifiUtils(Context context) {
        this.context = context.getApplicationContext();
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    /** Adds the network and asks WifiManager to join it. */
    @SuppressWarnings("deprecation")
    private void connect() {
        ConnectorUtils.unregisterReceiver(context, wifiStateReceiver);
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (password == null || password.isEmpty()) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
        }
        int networkId = wifiManager.addNetwork(config);
        boolean joined = networkId != -1 && wifiManager.enableNetwork(networkId, true) && wifiManager.reconnect();
        resultCallback.onResult(joined ? 0 : 2);
    }

    public static void log(String message) {
        Log.d("WifiConnector", message);
    }
}
