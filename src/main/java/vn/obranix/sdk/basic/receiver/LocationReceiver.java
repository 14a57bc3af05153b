/*
 * Listens for a system broadcast and checks whether GPS or network location is enabled. Only when
 * one of them is on does it re-send the action named by BasicConst.BroadcastLocation.
 * locationTurnOn is public, so callers can also check the same state without a broadcast.
 */
package vn.obranix.sdk.basic.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.text.TextUtils;

import vn.obranix.sdk.basic.other.BasicConst;

public class LocationReceiver extends BroadcastReceiver {

    /**
     * GPS is checked first, and the network provider decides only when GPS is off. For example,
     * GPS off and network on gives true. A missing LocationManager gives false.
     */
    public static boolean locationTurnOn(Context context) {
        LocationManager systemService = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (systemService != null) {
            boolean isGps = systemService.isProviderEnabled(LocationManager.GPS_PROVIDER);

            if (!isGps) {
                return systemService.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            }

            return isGps;
        }

        return false;
    }

    private void sendBroadcast(Context context) {
        String localAction = BasicConst.BroadcastLocation;

        // Nothing is sent when the action constant is empty or the context is null.
        if (!TextUtils.isEmpty(localAction)) {
            Intent intent = new Intent();

            intent.setAction(localAction);

            if (context != null) {
                context.sendBroadcast(intent);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (locationTurnOn(context)) {
            sendBroadcast(context);
        }
    }

}
