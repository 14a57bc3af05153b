package com.fenvalor;

import android.util.Log;

/**
 * The SDK's log writer: messages are formatted with String.format and written to logcat under the
 * "FenvalorSdk" tag, and only while the level it was made with logs.
 */
public class Logger {
    private static final String TAG = "FenvalorSdk";
    private final FenvalorSdk.LogLevel level;

    private Logger(FenvalorSdk.LogLevel level) {
        this.level = level;
    }

    public static Logger with(FenvalorSdk.LogLevel level) {
        return new Logger(level == null ? FenvalorSdk.LogLevel.NONE : level);
    }

    public void debug(String message, Object... args) {
        if (level.log()) {
            Log.d(TAG, format(message, args));
        }
    }

    public void error(Throwable throwable, String message, Object... args) {
        if (level.log()) {
            Log.e(TAG, format(message, args), throwable);
        }
    }

    private static String format(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        try {
            return args == null || args.length == 0 ? message : String.format(message, args);
        } catch (RuntimeException e) {
            return message;
        }
    }
}
