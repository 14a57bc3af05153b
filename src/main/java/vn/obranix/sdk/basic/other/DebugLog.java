/*
 * Static wrappers over android.util.Log and Toast. Messages go to the debug log under a shared tag
 * unless a tag is given, and errors go to the error log.
 */
package vn.obranix.sdk.basic.other;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Debug logging of the SDK.
 */
public class DebugLog {
    private static final String TAG = "ILogic";

    public static void show(String message) {
        show(TAG, message);
    }

    public static void show(String tag, String message) {
        // String.valueOf writes a null message as the text "null".
        Log.d(tag, String.valueOf(message));
    }

    public static void showError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void showJson(String tag, String json) {
        Log.d(tag, String.valueOf(json));
    }

    public static void showToast(Context context, String message) {
        // A null context shows no toast.
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
