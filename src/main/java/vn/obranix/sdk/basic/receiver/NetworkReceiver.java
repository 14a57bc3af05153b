/*
 * Listens for a system broadcast and checks for an active, connected network. Only when one exists
 * does it re-send BasicConst.BroadcastNetwork, carrying a boolean extra under the key
 * network_connected. networkConnected is public, so callers can query the same state without
 * waiting for a broadcast.
 */
package vn.obranix.sdk.basic.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import vn.obranix.sdk.basic.other.BasicConst;

public class NetworkReceiver extends BroadcastReceiver {

    /**
     * Returns false in three cases: the ConnectivityManager is missing, no network is active, or
     * the active one is not yet connected.
     */
    public static boolean networkConnected(Context context) {
        NetworkInfo networkInfo = null;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            // Kiểm tra trả về NetworkInfo cho một mạng hiện có đang được kết nối
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }

        // Kiểm tra networkInfo tồn tại và trạng thái
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Sending is skipped when the action constant is empty or the context is null. Because
     * onReceive calls this only after a successful check, the extra it puts is always true.
     */
    private void sendBroadcast(Context context, boolean connected) {
        String localAction = BasicConst.BroadcastNetwork;

        if (!TextUtils.isEmpty(localAction)) {
            Intent intent = new Intent();

            intent.setAction(localAction);

            Bundle bundle = new Bundle();

            bundle.putBoolean("network_connected", connected);

            intent.putExtras(bundle);

            if (context != null) {
                context.sendBroadcast(intent);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kiểm tra network đang kết nối
        if (networkConnected(context)) {
            sendBroadcast(context, true);
        }
    }

}
