package com.fenvalor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Told when the user dismisses one of the SDK's notifications; the intent carries its pushId.
 */
public class FenvalorCancelReceiver extends BroadcastReceiver {
    private static final Logger logger = Logger.with(FenvalorSdk.LogLevel.DEBUG);

    @Override
    public void onReceive(Context context, Intent intent) {
        logger.debug("notification dismissed %s", intent.getStringExtra("pushId"));
    }
}
