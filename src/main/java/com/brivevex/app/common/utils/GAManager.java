/*
 * Logs screen events to Firebase Analytics. Each trackEvent call first refreshes the user id and
 * user properties from shared preferences, then logs the event with its id, its label and a fixed
 * "view" content type.
 */
package com.brivevex.app.common.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class GAManager {
    public final FirebaseAnalytics firebaseAnalytics;

    public GAManager(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * The user id is set only when an access token is stored, as "am" plus the stored user_id with
     * 0 as the default, so id 42 becomes "am42". The mall name and the first mall id, turned into
     * a string with 0 as the default, are set on every call.
     */
    public final void trackEvent(MallEvents.EventObject event) {
        String mallName = SharedPreferencesUtil.getInstance().preferences.getString("mall_name", null);
        String accessToken = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        if (accessToken != null) {
            String userId = "am" + SharedPreferencesUtil.getInstance().preferences.getInt("user_id", 0);
            firebaseAnalytics.setUserId(userId);
        }
        firebaseAnalytics.setUserProperty("mall", mallName);
        String firstMallId = String.valueOf(SharedPreferencesUtil.getInstance().preferences.getInt("PREFERENCE_LOGIN_FIRST_MALL_ID", 0));
        firebaseAnalytics.setUserProperty("first_mall_id", firstMallId);
        Bundle options = new Bundle();
        options.putString(FirebaseAnalytics.Param.ITEM_ID, event.eventId);
        options.putString(FirebaseAnalytics.Param.ITEM_NAME, event.label);
        options.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "view");
        // The label serves as both the event name and the ITEM_NAME parameter.
        firebaseAnalytics.logEvent(event.label, options);
        event.toString();
    }
}
