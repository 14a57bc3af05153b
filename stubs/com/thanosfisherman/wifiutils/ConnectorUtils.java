// Stand-in for the receiver helpers of the WifiUtils library (not served by the registry).
package com.thanosfisherman.wifiutils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class ConnectorUtils {

    private ConnectorUtils() {
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (receiver != null) {
            context.registerReceiver(receiver, filter);
        }
    }

    /** Unregisters a receiver that may not be registered. */
    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        if (receiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // was not registered
        }
    }
}
