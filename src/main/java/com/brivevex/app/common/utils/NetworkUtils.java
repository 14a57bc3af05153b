/*
 * Reports whether the device's active network uses a Wi-Fi or cellular transport, as seen by the
 * system connectivity service.
 */
package com.brivevex.app.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public abstract class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
            Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkCapabilities activeNetwork = connectivityManager.getNetworkCapabilities(
                connectivityManager.getActiveNetwork());
            // Only Wi-Fi and cellular count, so an active Ethernet network yields false. No
            // internet or validation capability is checked, only the transport.
            if (activeNetwork != null
                && (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || activeNetwork
                .hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR)))
                return true;
        }
        return false;
    }
}
