/*
 * Handles a broadcast by asking ConnectivityManager about the current default network. validated
 * becomes true only when that network reports both the internet capability and the validated
 * capability; a missing network or missing capabilities leave it false. The method stores, returns
 * and sends nothing, so the outcome stays local to onReceive.
 */
package where.place.poc.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent arg1) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the device has no default network, which leaves validated false.
        Network activeNetwork = cm.getActiveNetwork();
        boolean validated = false;
        if (activeNetwork != null) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                // Example: a network behind a captive portal has the internet capability but not
                // the validated capability, so validated ends false.
                validated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
        }
        if (!validated) {
            // Re-checks internet capability; the result is not used.
            cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetwork = cm.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
                if (capabilities != null) {
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                }
            }
        }
    }
}
