/*
 * Broadcast receiver that passes any intent with extras to FenvalorSdkPushService.openNotification
 * and ignores intents without extras. The constants hold the payload key strings shared with other
 * code, such as picture, url, deepLink, pushId and action, plus a default action URI.
 */
package com.fenvalor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FenvalorPushReceiver extends BroadcastReceiver {

  static final String KEY_PICTURE = "picture";
  static final String KEY_ADDITIONAL_DATA = "additionalData";
  public static final String KEY_CLICK_URL = "url";
  static final String KEY_DEEPLINK = "deepLink";
  static final String KEY_CLICK_TRACKING = "trackingClickUrl";
  public static final String KEY_BUTTON_ACTION_CLICK = "buttonActionUrl";

  public static final String KEY_ACTION = "action";
  public static final String KEY_PUSH_ID = "pushId";
  static String KEY_DEFAULT_ACTION = "fenvalor://default";

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent.getExtras() == null) return;
    FenvalorSdkPushService.openNotification(context, intent);
  }
}
