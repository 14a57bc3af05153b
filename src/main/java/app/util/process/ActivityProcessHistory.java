/*
 * Returns the app's recorded process exit reasons. A null package means the caller's own, and pid
 * 0 with max 0 means all processes with no limit.
 */
package app.util.process;

import android.app.ActivityManager;

import java.util.List;

public abstract class ActivityProcessHistory {
    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
