/*
 * Wraps one SharedPreferences store behind typed read and write methods, and each read returns a
 * fixed default when the key is absent. The store is held in a static field that each constructor
 * call replaces, so the static permission methods and every instance use whichever store was
 * passed most recently. An instance must be constructed before any static method is called. Most
 * writes use commit, which writes synchronously, while the permission flag and handler writes use
 * apply.
 */
package com.fenvalor;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {
    public static final String KEY_OPENED_CALLBACK = "atNotificationOpenedCallback";
    public static final String KEY_PORTAL_ID = "atPortalId";
    public static final String KEY_CUSTOMER_ID = "atCustomerId";
    public static final String KEY_UTM = "atUTM";
    public static final String KEY_ASSOCIATE_UTM = "atAssociate";
    public static final String KEY_UID_PUSH_TOKEN = "uidPushToken";
    public static final String KEY_PUSH_TOKEN = "PushToken";
    public static final String KEY_PROCESS_PUSH_TOKEN = "PushTokenTime";//time the uid for the push token was saved
    public static final String KEY_PROPS_ID = "atPropsId";
    public static final String KEY_VISITOR_ID = "atVisitorId";
    public static final String KEY_SESSION_ID = "atSession";
    public static final String KEY_DEFAULT_ICON_COLOR = "atDefaultIconColor";
    public static final String KEY_DEFAULT_ICON = "atDefaultIcon";
    public static final String KEY_FIRST_TIME_RUN = "atFirstTimeRunApp";
    public static final String KEY_CLICK_BEACON = "atBeacon";
    public static final String KEY_TOKEN_REGISTERED = "TokenRegistered";
    public static final String KEY_SUBSCRIBED = "Subscribed";

    private static SharedPreferences sharedPreferences;

    public SharedPrefsHelper(SharedPreferences reference) {
        sharedPreferences = reference;
    }

    /**
     * The permission string itself is the key, so it shares one namespace with the other keys in
     * this store.
     */
    public static void firstTimeAskingPermission(Context context, String permission, boolean isFirstTime) {
        sharedPreferences.edit().putBoolean(permission, isFirstTime).apply();
    }

    private SharedPreferences.Editor getEditor() {
        return sharedPreferences.edit();
    }

    /**
     * A permission that was never recorded reads as true, meaning first time.
     */
    public static boolean isFirstTimeAskingPermission(Context context, String permission) {
        return sharedPreferences.getBoolean(permission, true);
    }

    /**
     * Absent keys read as true, not false.
     */
    public Boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, true);
    }

    /**
     * Rebuilds a handler from the class name stored by the handler overload of saveData, using its
     * no-argument constructor. It returns null when nothing is stored or when the class cannot be
     * found or created.
     */
    public FenvalorSdk.OSNotificationOpenedHandler getCallback(String s) {
        String className = sharedPreferences.getString(s, null);

        if (className != null) {
            try {
                return (FenvalorSdk.OSNotificationOpenedHandler) Class.forName(className).newInstance();
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * These getters return fixed defaults for absent keys, so a stored value equal to a default
     * cannot be told apart from a missing key.
     */
    public Float getFloat(String key) {
        return sharedPreferences.getFloat(key, -0.31f);
    }

    public Integer getInteger(String key) {
        return sharedPreferences.getInt(key, -31);
    }

    public long getLong(String key) {
        return sharedPreferences.getLong(key, -31);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    /**
     * commit blocks until the change is written, so a read right after it sees the change.
     */
    public void removeData(String key) {
        SharedPreferences.Editor editor = getEditor();
        editor.remove(key);
        editor.commit();
    }

    public void saveData(String key, String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(key, value);
        editor.commit();
    }

    public void saveData(String key, Integer value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(key, value);
        editor.commit();
    }

    public void saveData(String key, Boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void saveData(String key, Float value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putFloat(key, value);
        editor.commit();
    }

    /**
     * Only the class name is stored, not the object's state; getCallback later creates a new
     * instance of it.
     */
    public void saveData(String key, FenvalorSdk.OSNotificationOpenedHandler value) {
        SharedPreferences.Editor editor = getEditor().
                putString(key, value.getClass().getName());
        editor.apply();
    }

    public void saveData(String key, Long value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong(key, value);
        editor.commit();
    }
}
