/*
 * Logging helper that prefixes each message with the caller's file, line, class and method, then
 * sends it to a registered CrashlyticsLogger or, when none is set, to Android's Log at the
 * matching level under one fixed tag.
 */
package place.where.common;

import android.util.Log;

public class MyLog {
	private static CrashlyticsLogger mCrashlyticsLogger;

	public static final String TAG = "TorreVia";

	private static String addStackTrace(String message) {
		StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
		// Shorter stacks have no caller frame, so the message is returned without a prefix rather
		// than indexing past the array.
		if (stackTraceElements.length < 5)
			return message;
		// Frame 4 is the code that called the public logging method
		StackTraceElement el = stackTraceElements[4];
		return "[(" + el.getFileName() + ":" + el.getLineNumber() + ")" + getShortClassName(el.getClassName()) + "." + el.getMethodName()
				+ "] " + message;
	}

	private static String getShortClassName(String fullClassName) {
		// Keeps the text after the last dot, so "a.b.Foo" gives "Foo"; a name with no dot gives
		// lastIndexOf -1, and the whole name is kept.
		return fullClassName.substring(fullClassName.lastIndexOf(".") + 1, fullClassName.length());
	}

	public static void logDebug(String message) {
		message = addStackTrace(message);
		// A set logger gets the prefixed text with no level, so debug, info, warning and error
		// lines look the same there.
		if (mCrashlyticsLogger != null)
			mCrashlyticsLogger.log(message);
		else
			Log.d(TAG, message);
	}

	public static void logInfo(String message) {
		message = addStackTrace(message);
		if (mCrashlyticsLogger != null)
			mCrashlyticsLogger.log(message);
		else
			Log.i(TAG, message);
	}

	public static void logWarning(String message) {
		message = addStackTrace(message);
		if (mCrashlyticsLogger != null)
			mCrashlyticsLogger.log(message);
		else
			Log.w(TAG, message);
	}

	public static void logError(String message) {
		message = addStackTrace(message);
		if (mCrashlyticsLogger != null)
			mCrashlyticsLogger.log(message);
		else
			Log.e(TAG, message);
	}

	public static void logCrashlyticsNonFatal(String message) {
	}

	public static void setCrashlyticsLogger(CrashlyticsLogger crashlyticsLogger) {
	}

	public interface CrashlyticsLogger {
		public void log(String message);

		public void logNonFatal(String message);
	}
}
