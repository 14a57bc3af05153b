/*
 * Broadcast receiver that passes any intent carrying extras to
 * FenvalorSdkPushService.handleProcessNotification, so notification actions run through the push
 * service. Intents without extras are dropped. The public constants are the string keys and values
 * other code uses with these broadcasts.
 */
package com.fenvalor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;

public class FenvalorPushHandler extends BroadcastReceiver {

    public static final String BUTTON_1_CLICK = "button1_click";
    public static final String BUTTON_2_CLICK = "button2_click";
    public static final String KEY_TYPE_PROCESS_NOTIFICATION = "proc_type";
    public static final String HANDLE_RATING_CLICK = "click_rating";
    public static final String HANDLE_CAROUSEL_CLICK = "click_carousel_image";

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getExtras() == null) return;
        // A JSONException from a malformed payload ends the broadcast quietly; other exceptions
        // still propagate.
        try {
            FenvalorSdkPushService.handleProcessNotification(context, intent);
        } catch (JSONException e) {
            // malformed payload is ignored
        }
    }
}
