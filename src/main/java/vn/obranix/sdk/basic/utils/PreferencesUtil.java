package vn.obranix.sdk.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SharedPreferences and editor are static and shared by every caller, so every method reads
 * and writes the file opened last.
 */
public class PreferencesUtil {
    private static SharedPreferences sharedPre;
    private static SharedPreferences.Editor editor;
    private static PreferencesUtil instance;

    /**
     * A null context leaves both fields null; getters then return their defaults and setters do
     * nothing.
     */
    private PreferencesUtil(Context context) {
        if (context != null) {
            sharedPre = context.getSharedPreferences (context.getPackageName(),
                Context.MODE_PRIVATE);
            editor = sharedPre.edit();
        } else {
            sharedPre = null;
            editor = null;
        }
    }

    private PreferencesUtil(Context context, String prefFileName) {
        if (context != null) {
            sharedPre = context.getSharedPreferences (prefFileName, Context.MODE_PRIVATE);
            editor = sharedPre.edit();
        } else {
            sharedPre = null;
            editor = null;
        }
    }

    private PreferencesUtil(Context context, String prefFileName, int mode) {
        if (context != null) {
            sharedPre = context.getSharedPreferences (prefFileName, mode);
            editor = sharedPre.edit();
        } else {
            sharedPre = null;
            editor = null;
        }
    }

    public static PreferencesUtil getInstance (Context context) {
        synchronized (PreferencesUtil.class) {
            // Also rebuilds when the fields are null, so a later call with a real context recovers
            // from one made with null. Once built, the context argument is ignored, and the file
            // is always the one named after the package, in private mode.
            if (instance == null || sharedPre == null || editor == null) {
                instance = new PreferencesUtil (context);
            }
        }

        return instance;
    }

    /**
     * @param key Giá trị dùng để liên kết biến cần lưu
     * @return Giá trị boolean lấy từ sharedPreferences
     */
    public boolean getBoolean(String key) {
        if (sharedPre != null) {
            // A missing key and an unavailable store both give false.
            return sharedPre.getBoolean (key, false);
        } else {
            return false;
        }
    }

    /**
     * @param key Giá trị dùng để liên kết biến cần lưu
     * @return Giá trị integer lấy từ sharedPreferences
     */
    public int getInt(String key) {
        if (sharedPre != null) {
            return sharedPre.getInt (key, 0);
        } else {
            return 0;
        }
    }

    /**
     * @param key Giá trị dùng để liên kết biến cần lưu
     * @return Giá trị long lấy từ sharedPreferences
     */
    public long getLong(String key) {
        if (sharedPre != null) {
            return sharedPre.getLong (key, 0L);
        } else {
            return 0L;
        }
    }

    /**
     * @param key Giá trị dùng để liên kết biến cần lưu
     * @return Giá trị float lấy từ sharedPreferences
     */
    public float getPref(String key) {
        if (sharedPre != null) {
            // A missing key gives 0.
            return sharedPre.getFloat (key, 0);
        } else {
            return 0;
        }
    }

    /**
     * @param key Giá trị dùng để liên kết biến cần lưu
     * @return Giá trị string lấy từ sharedPreferences
     */
    public String getString(String key) {
        if (sharedPre != null) {
            // A missing key gives "", but an unavailable store gives null, so callers must handle
            // both.
            return sharedPre.getString (key, "");
        } else {
            return null;
        }
    }

    /**
     * @param key Giá trị dùng để liên kết biến cần lưu
     */
    public synchronized void removePref(String key) {
        if (editor != null) {
            editor.remove (key);
            // commit writes synchronously on the calling thread; its success result is not
            // checked. The synchronized setters keep two threads from interleaving edits on the
            // shared editor.
            editor.commit();
        }
    }

    public synchronized void removePref() {
        if (editor != null) {
            // clear removes every key in the file, not only the keys this class wrote.
            editor.clear();
            editor.commit();
        }
    }

    /**
     * @param key   Giá trị dùng để liên kết biến cần lưu
     * @param value Giá trị string cần lưu vào sharedPreferences
     */
    public synchronized void setPref(String key, String value) {
        if (editor != null) {
            editor.putString (key, value);
            editor.commit();
        }
    }

    /**
     * @param key   Giá trị dùng để liên kết biến cần lưu
     * @param value Giá trị boolean cần lưu vào sharedPreferences
     */
    public synchronized void setPref(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean (key, value);
            editor.commit();
        }
    }

    /**
     * @param key   Giá trị dùng để liên kết biến cần lưu
     * @param value Giá trị integer cần lưu vào sharedPreferences
     */
    public synchronized void setPref(String key, int value) {
        if (editor != null) {
            editor.putInt (key, value);
            editor.commit();
        }
    }

    /**
     * @param key   Giá trị dùng để liên kết biến cần lưu
     * @param value Giá trị long cần lưu vào sharedPreferences
     */
    public synchronized void setPref(String key, long value) {
        if (editor != null) {
            editor.putLong (key, value);
            editor.commit();
        }
    }

    /**
     * @param key   Giá trị dùng để liên kết biến cần lưu
     * @param value Giá trị float cần lưu vào sharedPreferences
     */
    public synchronized void setPref(String key, float value) {
        if (editor != null) {
            editor.putFloat (key, value);
            editor.commit();
        }
    }
}
