/*
 * Shows at most one web-based media template popup at a time. One shared instance holds the
 * isShowingTemplate flag. showTemplate picks an Activity to show the popup on, sets the flag and
 * passes the template to WebviewPopupWindow, whose dismissPopup clears the flag again.
 */
package com.fenvalor.MediaTemplate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.fenvalor.ActivityLifecycleCallbacks;
import com.fenvalor.FenvalorSdk;
import com.fenvalor.Logger;
import com.google.gson.JsonObject;

public class MediaTemplate {
    @SuppressLint("StaticFieldLeak")
    private static MediaTemplate instance;
    private static final Logger logger = Logger.with(FenvalorSdk.getInstance().getLogLevel());
    /**
     * Left package-visible because WebviewPopupWindow clears it when the popup closes.
     */
    boolean isShowingTemplate = false;

    public static synchronized MediaTemplate getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = new MediaTemplate();
        return instance;
    }

    public static boolean isActivityFullyReady(Activity activity) {
        // Both values are non-null only once the activity's decor view is attached to a window,
        // which a PopupWindow needs before it can be shown.
        boolean isTokenAvailable = activity.getWindow().getDecorView().getApplicationWindowToken() != null;
        boolean isInsetsAvailable = activity.getWindow().getDecorView().getRootWindowInsets() != null;
        return isTokenAvailable && isInsetsAvailable;
    }

    public synchronized void showTemplate(Context context, JsonObject template) {
        if (instance.isShowingTemplate) return;
        // An Activity that is not ready is dropped, not retried, and the flag stays false.
        if (context instanceof Activity && !isActivityFullyReady((Activity) context)) return;
        logger.debug("ActivityLifecycleCallbacks.getCurrentActivity %s", ActivityLifecycleCallbacks.getCurrentActivity());
        // Only a ready Activity passes here. Any other context, such as the application context,
        // is replaced by the activity tracked by ActivityLifecycleCallbacks, or by null when none
        // is tracked.
        if (context instanceof Activity && isActivityFullyReady((Activity) context)) {
            logger.debug("isActivityFullyReady %s", ActivityLifecycleCallbacks.getCurrentActivity());
        } else if (ActivityLifecycleCallbacks.getCurrentActivity() != null) {
            context = ActivityLifecycleCallbacks.getCurrentActivity();
            logger.debug("ActivityLifecycleCallbacks.getCurrentActivity %s", ActivityLifecycleCallbacks.getCurrentActivity());
        } else {
            context = null;
        }

        if (context == null) {
            logger.debug("Popup context is null.");
            return;
        }

        // Set before the window is built so a second call is refused at once.
        isShowingTemplate = true;
        WebviewPopupWindow webviewPopupWindow = new WebviewPopupWindow(context, template);
        webviewPopupWindow.showPopupWindow();

    }

}
