/*
 * Wraps one process-wide Bundle that setBundle supplies. Typed getters return the stored value, or
 * false, 0 or null when the key is absent, and the setValue overloads write into the same Bundle.
 * setBundle must run before any getter or setter, since each of them reads the field directly.
 */
package vn.obranix.sdk.basic.utils;

import android.os.Bundle;

import java.util.ArrayList;

public class BundleUtil {
    private static BundleUtil instance;
    /**
     * Holds the caller's Bundle by reference, so setValue writes show up in the caller's object.
     */
    private Bundle bundle;

    private BundleUtil() {

    }

    public static BundleUtil getInstance() {
        synchronized(BundleUtil.class) {
            if(instance==null) {
                instance=new BundleUtil();
            }
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        // containsKey separates a missing key from a stored value; a key stored as another type
        // gets Bundle's own default instead.
        if(bundle.containsKey(key))
            return bundle.getBoolean(key);

        return false;
    }

    public float getFloat(String key) {
        if(bundle.containsKey(key))
            return bundle.getFloat(key);

        return 0;
    }

    public int getInt(String key) {
        if(bundle.containsKey(key))
            return bundle.getInt(key);

        return 0;
    }

    public long getLong(String key) {
        if(bundle.containsKey(key))
            return bundle.getLong(key);

        return 0;
    }

    public String getString(String key) {
        // Returns null both for a missing key and for a key stored with a null value.
        if(bundle.containsKey(key))
            return bundle.getString(key);

        return null;
    }

    public void setBundle(Bundle bundle) {
        this.bundle=bundle;
    }

    public void setValue(String key, String value) {
        bundle.putString(key, value);
    }

    public void setValue(String key, String[] value) {
        bundle.putStringArray(key, value);
    }

    public void setValue(String key, ArrayList<String> value) {
        bundle.putStringArrayList(key, value);
    }

    public void setValue(String key, int value) {
        bundle.putInt(key, value);
    }

    public void setValue(String key, boolean value) {
        bundle.putBoolean(key, value);
    }

    public void setValue(String key, long value) {
        bundle.putLong(key, value);
    }

    public void setValue(String key, float value) {
        bundle.putFloat(key, value);
    }

}
