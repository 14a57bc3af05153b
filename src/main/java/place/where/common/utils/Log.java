/*
 * Forwards every message to android.util.Log at the matching level, without filtering.
 */
package place.where.common.utils;

/**
 * Logging of the map code, written to android.util.Log under the caller's tag.
 */
public class Log {
    public static void d(String tag, String message) {
        // String.valueOf turns a null message into the text "null", so a null never reaches
        // android.util.Log; the same holds for each level below.
        android.util.Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, String.valueOf(message));
    }

    public static void v(String tag, String message) {
        android.util.Log.v(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, String.valueOf(message), throwable);
    }
}
