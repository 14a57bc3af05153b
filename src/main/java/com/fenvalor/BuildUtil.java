package com.fenvalor;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * Android-version rules for the notification intents.
 */
class BuildUtil {
    /**
     * From Android 12 (API 31) an app that targets it may not start an activity from a
     * notification's broadcast receiver ("trampoline"), so the tap must start the activity itself.
     */
    static boolean shouldDisableTrampolines(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S;
    }

    /** From Android 12 every PendingIntent must say whether it is mutable; ours are immutable. */
    static int createIntentFlags(int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (flags & PendingIntent.FLAG_MUTABLE) == 0) {
            return flags | PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }
}
