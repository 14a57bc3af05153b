package com.brivevex.app.common.utils;

/**
 * <p><strong>Logger</strong> class.</p>
 */
public class Logger {
    /**
     * Every method below has an empty body, so calls have no effect: the message and tag, null
     * included, are dropped and nothing is written anywhere.
     */
    private final static String TAG = "Logger";


    /**
     * Log debug message
     *
     * @param msg log message
     */
    public static void d(String msg) {
    }

    /**
     * Log debug message
     *
     * @param tag log tag
     * @param msg log message
     */
    public static void d(String tag, String msg) {
    }

    /**
     * Log information message
     *
     * @param msg log message
     */
    public static void i(String msg) {
    }

    /**
     * Log information message
     *
     * @param tag log tag
     * @param msg log message
     */
    public static void i(String tag, String msg) {
    }

    /**
     * Log error message
     *
     * @param msg log message
     */
    public static void e(String msg) {
    }

    /**
     * Log error message
     *
     * @param tag log tag
     * @param msg log message
     */
    public static void e(String tag, String msg) {
    }
}
