/*
 * Produces a device identifier and caches it in the singleton for the rest of the process.
 * getDeviceId tries the Settings.Secure ANDROID_ID first, then a random UUID kept in
 * SharedPreferences, and then a string made of build info and the current time. It stops at the
 * first value that is not empty. Only the preference-backed UUID lasts across processes; the
 * time-based value changes on every start.
 */
package vn.obranix.sdk.basic.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.Calendar;
import java.util.UUID;

public class DeviceInfo {
    private static DeviceInfo instance;
    /**
     * Once this is not empty, getDeviceId returns it without using the context.
     */
    private String uniqueID=null;

    private DeviceInfo() {

    }

    /**
     * Because getDeviceInfo ends in "_", the result has a double underscore, e.g.
     * "ROID_M_X1_10__123".
     */
    private String getDeviceIDByInfoAndTime() {
        long time=Calendar.getInstance().getTimeInMillis();
        String deviceInfo=getDeviceInfo();
        return deviceInfo+"_"+time;
    }

    @SuppressLint("MissingPermission")
    private String getDeviceIDByTelephony(Context context) {
        String result=null;
        TelephonyManager telephonyManager=(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if(telephonyManager!=null) {
            try {
                result=telephonyManager.getDeviceId();
                if(TextUtils.isEmpty(result)) {
                    result=telephonyManager.getSubscriberId();
                }

            } catch(SecurityException se) {
                Log.e("lazy", "Require phone state permission");
            }
        }
        return result;
    }

    private String getDeviceIdBySecure(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The preferences file and the key share one name; commit writes synchronously before the new
     * UUID is returned.
     */
    private String getDeviceIdByUUID(Context context) {
        String deviceId="";
        final String PREF_UNIQUE_ID="PREF_UNIQUE_ID";

        SharedPreferences sharedPrefs = context.getSharedPreferences(
                PREF_UNIQUE_ID, Context.MODE_PRIVATE);
        deviceId = sharedPrefs.getString(PREF_UNIQUE_ID, null);

        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString(PREF_UNIQUE_ID, deviceId);
            editor.commit();
        }
        return deviceId;
    }

    private String getDeviceInfo() {
        String prefix="ROID_";
        prefix+=Build.MANUFACTURER+"_";
        prefix+=Build.MODEL+"_";
        prefix+=Build.VERSION.RELEASE+"_";
        return prefix;
    }

    public static DeviceInfo getInstance() {
        synchronized(DeviceInfo.class) {
            if(instance==null) {
                instance=new DeviceInfo();
            }
        }
        return instance;
    }

    public String getDeviceId(Context context) {
        if(!TextUtils.isEmpty(uniqueID)) {
            return uniqueID;
        }

        String deviceId=getDeviceIdBySecure(context);
        uniqueID=deviceId;
        // An empty or null ANDROID_ID moves on to the stored UUID.
        if(!TextUtils.isEmpty(uniqueID)) {
            return uniqueID;
        }

        deviceId=getDeviceIdByUUID(context);
        uniqueID=deviceId;
        if(!TextUtils.isEmpty(uniqueID)) {
            return uniqueID;
        }

        // Reached only when the UUID step yields an empty value; this result is not saved in
        // preferences.
        deviceId=getDeviceIDByInfoAndTime();
        uniqueID=deviceId;
        return uniqueID;
    }
}
