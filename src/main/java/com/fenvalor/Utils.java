package com.fenvalor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON, permission and attribution helpers of the SDK.
 */
public class Utils {
    private static final String[] UTM_KEYS = {"utm_source", "utm_medium", "utm_campaign", "utm_term", "utm_content"};
    private static final String CLICK_BEACON_KEY = "_clk_bc";

    public static boolean hasPermission(Context ctx, String permission) {
        return ctx.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static Object getSystemServices(Context ctx, String name) {
        return ctx.getSystemService(name);
    }

    public static boolean isNullOrEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    /** Nested maps and lists become nested JSON objects and arrays. */
    public static String convertNestedMapToJson(Map<String, Object> map) {
        return new Gson().toJson(map);
    }

    public static String convertHashMapToJson(HashMap<String, Object> map) {
        return new Gson().toJson(map);
    }

    /** The members of a JSON object text; an empty map for empty or malformed text. */
    public static HashMap<String, Object> convertJsonToHashMap(String json) {
        try {
            HashMap<String, Object> map = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
            return map != null ? map : new HashMap<>();
        } catch (RuntimeException e) {
            return new HashMap<>();
        }
    }

    public static JSONObject toJsonObject(String json) throws JSONException {
        return new JSONObject(json);
    }

    /**
     * The utm_* parameters of a query string. Nothing is kept while UTM association is off (a null
     * flag counts as on, as the preferences' default).
     */
    public static Map<String, String> getUTMMap(String query, Boolean isAssociateUtm) {
        Map<String, String> utm = new LinkedHashMap<>();
        if (TextUtils.isEmpty(query) || Boolean.FALSE.equals(isAssociateUtm)) {
            return utm;
        }
        Uri uri = Uri.parse("?" + query);
        for (String key : UTM_KEYS) {
            String value = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(value)) {
                utm.put(key, value);
            }
        }
        return utm;
    }

    /** The click beacon (_clk_bc) of a query string, or null. */
    public static String getClickBeacon(String query) {
        if (TextUtils.isEmpty(query)) {
            return null;
        }
        return Uri.parse("?" + query).getQueryParameter(CLICK_BEACON_KEY);
    }

    /** The context itself when it is an activity, else the activity in the foreground, or null. */
    public static Activity getCurrentActivityWithContext(Context ctx) {
        if (ctx instanceof Activity) {
            return (Activity) ctx;
        }
        return ActivityLifecycleCallbacks.getCurrentActivity();
    }
}
