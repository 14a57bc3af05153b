package com.fenvalor;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Thread and resource helpers of the SDK.
 */
public class OSUtils {
    private static final Pattern RESOURCE_NAME = Pattern.compile("^[a-z][a-z0-9_]*$");

    /** Runs the task at once on the main thread, and posts it there from any other thread. */
    public static void runOnMainUIThread(Runnable runnable) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** True for a name Android accepts as a resource name (lower case letters, digits, '_'). */
    public static boolean isValidResourceName(String name) {
        return name != null && RESOURCE_NAME.matcher(name).matches();
    }

    /**
     * The app's raw sound of that name as an android.resource URI; null when the name is empty,
     * invalid or not a raw resource of the app, so the default sound is used.
     */
    public static Uri getSoundUri(Context context, String sound) {
        if (TextUtils.isEmpty(sound)) {
            return null;
        }
        String name = sound.trim();
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        if (!isValidResourceName(name)) {
            return null;
        }
        int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (id == 0) {
            return null;
        }
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + id);
    }
}
