/*
 * Gathers display, keyboard and locale helpers. Screen width and height come from the default
 * display's metrics the first time they are asked for and are cached in fields. The status bar
 * height comes from the platform dimen resource. getViewSize waits for the next global layout to
 * report a view's size, and the keyboard helpers go through InputMethodManager.
 */
package vn.obranix.sdk.basic.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

public class DeviceUtil {
    private static DeviceUtil instance;
    /**
     * Zero means not read yet; the cached size keeps the orientation in effect at the first read.
     */
    private int screenWidth;
    private int screenHeight;

    private DeviceUtil() {
    }

    public static DeviceUtil getInstance() {
        synchronized (DeviceUtil.class) {
            if (instance == null) {
                instance = new DeviceUtil();
            }
        }
        return instance;
    }

    private void getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
    }

    /**
     * 25 dp rounded up to pixels, e.g. a density of 2.75 gives 68.75, which becomes 69.
     */
    private int getStatusBarHeightFix(Context context) {
        int dpNumber = 25;
        int defaultHeight = (int) Math.ceil(getDensity(context) * dpNumber);
        return defaultHeight;
    }

    /**
     * Only "zh_CN" is kept; every other locale, such as "zh_TW", becomes "en_US".
     */
    public String getDefaultLocale() {
        String language = Locale.getDefault().toString();
        if (!"zh_CN".equals(language)) {
            language = "en_US";
        }
        return language;
    }

    public float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Returns four lines: OS version with incremental build, API level, device, and model with
     * product.
     */
    public String getDeviceInfo() {
        String sVer;
        sVer = "OS version: " + System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")";

        String sApi = "Api level: " + Build.VERSION.SDK_INT;
        String sDev = "Device: " + Build.DEVICE;
        String sModel = "Model: " + Build.MODEL + " (" + Build.PRODUCT + ")";
        String sMsg = sVer + "\n" + sApi + "\n" + sDev + "\n" + sModel;
        return sMsg;
    }

    public int getScreenHeight(Context context) {
        // Both sizes are filled by one call, so reading the height also caches the width.
        if (screenHeight == 0) {
            getScreenSize(context);
        }

        return screenHeight;
    }

    public int getScreenWidth(Context context) {
        if (screenWidth == 0) {
            getScreenSize(context);
        }

        return screenWidth;
    }

    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, and then the result stays 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    public void getViewSize(final View view, final DeviceListener listener) {
        if (view == null) {
            return;
        }

        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so the callback fires once, with the
                        // size from that layout pass.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (listener != null) {
                            listener.onCallback(view.getWidth(), view.getHeight());
                        }
                    }
                });
    }

    public void hideKeyboard(Context context, View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // HIDE_NOT_ALWAYS hides a keyboard the user opened implicitly, not one the user
                // forced open.
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void openKeyboard(final Context context, final View view) {
        if (view != null) {
            // Deferred through view.post, so focus and the keyboard request run on the UI thread
            // after the queued work.
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.requestFocus();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            });
        }
    }
}
