package com.fenvalor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Decides how to ask for a runtime permission: granted already, never asked (ask now), denied
 * before (the system would show a rationale), or denied for good.
 */
class PermissionUtils {

    interface PermissionAskListener {
        void onPermissionAsk();

        void onPermissionPreviouslyDenied();

        void onPermissionDisabled();

        void onPermissionGranted();
    }

    static void checkPermission(Context context, String permission, PermissionAskListener listener) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted();
            return;
        }
        Activity activity = Utils.getCurrentActivityWithContext(context);
        if (activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            listener.onPermissionPreviouslyDenied();
        } else if (SharedPrefsHelper.isFirstTimeAskingPermission(context, permission)) {
            SharedPrefsHelper.firstTimeAskingPermission(context, permission, false);
            listener.onPermissionAsk();
        } else {
            listener.onPermissionDisabled();
        }
    }
}
