/*
 * Shows a template as a WebView inside a PopupWindow, over a full-screen transparent overlay, and
 * relays messages from the page back to the app. The constructor classifies the template by its
 * "template" name. showPopupWindow builds both windows, sets up the WebView and schedules a
 * delayed first show. The page then calls OSJavaScriptInterface.postMessage: size messages resize
 * and place the popup or show it, close messages dismiss it, and route messages count a click,
 * send tracking and open a link. dismissPopup tears everything down and clears MediaTemplate's
 * isShowingTemplate flag.
 */
package com.fenvalor.MediaTemplate;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import com.fenvalor.FenvalorSdk;
import com.fenvalor.OSUtils;
import com.fenvalor.R;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewPopupWindow {
    private static final String TEMPLATE_URL = "https://media-template.example/html/index-mobile-border.html?v=2224";
    private View popupView;
    private View overlayView;
    /**
     * Both windows are created in showPopupWindow and set to null by dismissPopup; the delayed
     * show checks for null, so a popup dismissed early is not shown afterwards.
     */
    private PopupWindow popupWindow;
    private PopupWindow overlayPopup;
    private final Context context;
    private WebView webView;
    /**
     * Shared by the delayed show in showPopupWindow and the size handler for non-popup templates,
     * so whichever runs first shows the windows and the other does nothing.
     */
    private boolean isShowing = false;
    private final JsonObject template;
    /**
     * True for floating_bar and slide_in, which get no overlay, bottom anchoring and a slide
     * animation.
     */
    private boolean isFloating = false;
    /**
     * True for full_screen and gamified, whose popup fills the screen in both directions.
     */
    private boolean isFullScreen = false;

    public WebviewPopupWindow(Context context, JsonObject template) {
        this.context = context;
        this.template = template;
        String[] FLOATING_ARRAY = {
                "floating_bar",
                "slide_in",
        };
        String[] FULL_SCREEN = {
                "full_screen",
                "gamified",
        };

        // The template JSON must carry a string "template"; if the key is missing, get returns
        // null and getAsString throws. A name in neither array, such as pop_up, leaves both flags
        // false.
        if (Arrays.asList(FLOATING_ARRAY).contains(template.get("template").getAsString())) {
            isFloating = true;
        }

        if (Arrays.asList(FULL_SCREEN).contains(template.get("template").getAsString())) {
            isFullScreen = true;
        }
    }

    private void initializeWebView(View popupView) {
        // Finds the WebView in the inflated dialog layout before the no-argument overload
        // configures it.
        webView = popupView.findViewById(R.id.fenvalorDialogWebView);
        initializeWebView();
    }

    /**
     * Also runs from the popup's OnDismissListener set in showPopupWindow, for example after an
     * outside touch closes a non-floating popup, so it has to cope with windows that are already
     * dismissed or null. Clearing MediaTemplate's flag lets the next showTemplate call go ahead.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (overlayPopup != null && overlayPopup.isShowing()) {
            overlayPopup.dismiss();
        }

        // Once these are null, the delayed show in showPopupWindow skips if it has not run yet.
        overlayPopup = null;
        popupWindow = null;
        webView.destroy();
        MediaTemplate.getInstance().isShowingTemplate = false;
    }

    /**
     * Exposed to page scripts as the FenvalorAndroid object. The page calls postMessage with a
     * JSON string whose "type" picks the action. WebView calls such methods off the main thread,
     * so each view change below is posted with OSUtils.runOnMainUIThread.
     */
    public class OSJavaScriptInterface {
        static final String EVENT_CAMPAIGN_CLOSE = "fenvalor-cdp-webview-closed";
        static final String EVENT_CAMPAIGN_CHANGE_ROUTE = "fenvalor-cdp-campaign-change-route";
        static final String EVENT_TYPE_KEY = "type";

        private Runnable myRunnable;
        private JsonObject template;

        public OSJavaScriptInterface(JsonObject template) {
            this.template = template;
        }

        static final String EVENT_CHANGE_SIZE = "fenvalor-cdp-campaign-size";
        static final String EVENT_CHANGE_BORDER_RADIUS = "fenvalor-cdp-campaign-change-border-radius";
        static final String JS_OBJ_NAME = "FenvalorAndroid";
        private final Handler handler = new Handler(Looper.getMainLooper());

        /**
         * Expects {"type": ..., "data": {...}}. An unknown type does nothing. Malformed JSON or a
         * missing required key raises JSONException, which is only printed, so the popup stays as
         * it was.
         */
        @JavascriptInterface
        public void postMessage(String message) {
            try {
                String templateName = template.get("template").getAsString();
                JSONObject json = new JSONObject(message);
                String messageType = json.getString(EVENT_TYPE_KEY);
                // Converts the page's dp sizes to pixels, for example 300 dp × 2.5 = 750 px.
                float density = context.getResources().getDisplayMetrics().density;
                FenvalorSdk.logger.debug("messageType %s", messageType);
                switch (messageType) {
                    case EVENT_CHANGE_SIZE:
                        JSONObject data = json.getJSONObject("data");
                        // Popup-style templates are sized and placed here but first shown by the
                        // delayed runnable in showPopupWindow; every other template is shown by
                        // the else branch as soon as the page reports its size.
                        String[] POPUP_ARRAY = {"pop_up", "floating_bar", "slide_in"};
                        if (Arrays.asList(POPUP_ARRAY).contains(templateName)) {
                            // Both keys are required and are in dp.
                            int DEFAULT_HEIGHT = data.getInt("height");
                            int DEFAULT_WIDTH = data.getInt("width");
                            int DEFAULT_BOTTOM = 0;
                            int DEFAULT_TOP = 0;
                            String POSITION_SUFFIX = "px";
                            String FLOATING_BAR_DEFAULT = "bottom";
                            String FLOATING_BAR_POSITION = FLOATING_BAR_DEFAULT;

                            Log.d("positionSetting", data.toString());

                            // positionSettings is optional; a suffix that is not a string, or
                            // offsets that are not whole numbers, keep the defaults px and 0.
                            if (data.has("positionSettings")) {
                                JSONObject positionSettings = data.getJSONObject("positionSettings");
                                if (positionSettings.has("positionSuffix") && positionSettings.get("positionSuffix") instanceof String) {
                                    POSITION_SUFFIX = positionSettings.getString("positionSuffix");
                                }
                                if (positionSettings.has("bottom") && positionSettings.get("bottom") instanceof Integer) {
                                    DEFAULT_BOTTOM = positionSettings.getInt("bottom");
                                }
                                if (positionSettings.has("top") && positionSettings.get("top") instanceof Integer) {
                                    DEFAULT_TOP = positionSettings.getInt("top");
                                }
                            }


                            // Only floating_bar uses this value; anything other than "bottom"
                            // places the bar by its top offset.
                            if (data.has("floatingBarPosition")) {
                                Object floationgBadPosition = data.get("floatingBarPosition");
                                if (floationgBadPosition instanceof String) {
                                    FLOATING_BAR_POSITION = (String) floationgBadPosition;
                                }
                            }

                            // Effectively final copies, so the anonymous Runnable below can
                            // capture them.
                            String FINAL_POSITION_SUFFIX = POSITION_SUFFIX;
                            String finalPosition = FLOATING_BAR_POSITION;

                            int finalBottom = DEFAULT_BOTTOM;
                            int finalTop = DEFAULT_TOP;
                            // Screen height in pixels despite the name; the popup height is capped
                            // to it, e.g. 1200 dp × 2.5 = 3000 px becomes 2400 on a 2400 px
                            // screen.
                            int DPI = context.getResources().getDisplayMetrics().heightPixels;
                            int DPI_Horizontal = context.getResources().getDisplayMetrics().widthPixels;
                            float finalDp = Math.min((DEFAULT_HEIGHT * density), DPI);
                            float finalWidthDp = DEFAULT_WIDTH * density;
                            Resources resources = context.getResources();
                            // Reads the platform navigation_bar_height dimension into
                            // statusBarHeight; it stays 0 when the resource is not found.
                            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                            int statusBarHeight = 0;
                            if (resourceId > 0) {
                                statusBarHeight = resources.getDimensionPixelSize(resourceId);
                            }

                            // With the default px suffix, offsets are treated as dp: bottom 16 at
                            // density 2.0 gives 32 px.
                            int bottomHeightRender = Math.round(finalBottom * density);


                            int finalStatusBarHeight = statusBarHeight;
                            int finalTopHeightRender = Math.round(finalTop * density);

                            // A % suffix makes the offsets a share of screen height: bottom 10 on
                            // a 2400 px screen gives 240 px.
                            if(FINAL_POSITION_SUFFIX.equals("%")) {
                                bottomHeightRender = (int) (finalBottom * DPI / 100.0F);
                                finalTopHeightRender = (int) (finalTop * DPI / 100.0F);
                            }

                            FenvalorSdk.logger.debug("positionSuffix %s", FINAL_POSITION_SUFFIX);
                            FenvalorSdk.logger.debug("bottomRender %s", bottomHeightRender);
                            FenvalorSdk.logger.debug("topHeightRender %s", finalTopHeightRender);
                            FenvalorSdk.logger.debug("finalDp %s", finalDp);
                            FenvalorSdk.logger.debug("statusBarHeight %s", statusBarHeight);

                            int finalBottomHeightRender = bottomHeightRender;
                            int finalTopHeightRender1 = finalTopHeightRender;
                            OSUtils.runOnMainUIThread(new Runnable(){
                                public void run(){
                                    // Get the existing LayoutParams or create a new one if null
                                    ViewGroup.LayoutParams params = webView.getLayoutParams();
                                    // Keeps the view's existing params when present and changes
                                    // only their height; new params get both sizes.
                                    if (params == null) {
                                        params = new ViewGroup.LayoutParams((int) finalWidthDp, (int) finalDp);
                                    } else {
                                        params.height = (int) finalDp;
                                    }

                                    // A width of 0 or less skips both repositioning and applying
                                    // the params.
                                    if (finalWidthDp > 0) {
                                        // Set the updated width
                                        params.width = (int) finalWidthDp;

                                        // Horizontal offset that centres the popup, e.g. (1080 −
                                        // 840) / 2 = 120 px for an 840 px wide popup on a 1080 px
                                        // wide screen.
                                        int centerX = (int) (DPI_Horizontal - finalWidthDp) / 2;

                                        // floating_bar is shown with Gravity.BOTTOM, so y counts
                                        // up from the bottom edge. At the bottom it sits above its
                                        // offset plus the navigation bar height. Otherwise y =
                                        // screen height − popup height − top offset puts its top
                                        // edge that offset below the screen top, e.g. 2400 − 750 −
                                        // 100 = 1550. Passing −1 for width and height leaves the
                                        // window size unchanged.
                                        if (templateName.equals("floating_bar")) {
                                            if (!finalPosition.equals("bottom")) {
                                                int finalPositionHeight = (int) ((DPI - finalDp) - finalTopHeightRender1);
                                                popupWindow.update(centerX,finalPositionHeight, -1, -1);
                                            } else {
                                                int finalPositionHeight = finalBottomHeightRender + finalStatusBarHeight;
                                                popupWindow.update(centerX,finalPositionHeight, -1, -1);
                                            }
                                        } else {
                                            // pop_up and slide_in keep y at 0 relative to their
                                            // gravity and only move horizontally.
                                            popupWindow.update(centerX,0, -1, -1);
                                        }

                                        // Set the new LayoutParams back to the view
                                        webView.setLayoutParams(params);
                                        // Lets the page lay itself out again for the new WebView
                                        // size.
                                        webView.evaluateJavascript("resizeView();", null);
                                    }
                                }
                            });
                        } else {
                            OSUtils.runOnMainUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Shows both windows on the first size message instead of
                                    // waiting for the delayed show; isShowing stops a second show.
                                    if (!isShowing) {
                                        isShowing = true;
                                        overlayPopup.showAtLocation(overlayView, Gravity.CENTER, 0, 0);
                                        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                                    }
                                }});
                        }
                        break;
                    case EVENT_CAMPAIGN_CLOSE:
                        OSUtils.runOnMainUIThread(new Runnable(){
                            public void run(){
                                dismissPopup();
                                webView.destroy();
                                MediaTemplate.getInstance().isShowingTemplate = false;
                            }
                        });
                        break;
                    // A click inside the template counts a click for capping, sends the tracking
                    // URL, then follows the route and closes the popup. route and trackingUrl are
                    // both required keys. An empty string skips its step, and an empty route also
                    // leaves the popup open.
                    case EVENT_CAMPAIGN_CHANGE_ROUTE:
                        JSONObject routeData = json.getJSONObject("data");
                        String routeUrl = routeData.getString("route");
                        String trackingUrl = routeData.getString("trackingUrl");
                        Frequency frequency = new Frequency();
                        // The template must hold storyId, destinationId and zoneId as numbers, or
                        // getAsInt throws.
                        int storyId = template.get("storyId").getAsInt();
                        int destinationId = template.get("destinationId").getAsInt();
                        int zoneId = template.get("zoneId").getAsInt();
                        JsonObject frequencyCapping = null;
                        JsonObject destinationFrequencyCapping = null;
                        JsonObject zoneFrequencyCapping = null;
                        // Each capping object may be absent (get returns null) or JSON null; both
                        // leave it null. The click is counted only when at least one of the three
                        // exists.
                        if(template.get("frequencyCapping") != null && !(template.get("frequencyCapping") instanceof JsonNull)) {
                            frequencyCapping = template.get("frequencyCapping").getAsJsonObject();
                        }
                        if(template.get("destinationFrequencyCapping") != null && !(template.get("destinationFrequencyCapping") instanceof JsonNull)) {
                            destinationFrequencyCapping = template.get("destinationFrequencyCapping").getAsJsonObject();
                        }
                        if(template.get("zoneFrequencyCapping") != null && !(template.get("zoneFrequencyCapping") instanceof JsonNull)) {
                            zoneFrequencyCapping = template.get("zoneFrequencyCapping").getAsJsonObject();
                        }
                        if (frequencyCapping != null || destinationFrequencyCapping != null || zoneFrequencyCapping != null) {
                            frequency.processIncreaseFreq(storyId, destinationId, zoneId, "click", frequencyCapping, destinationFrequencyCapping, zoneFrequencyCapping);
                        }

                        if (!TextUtils.isEmpty(trackingUrl)) {
                            // The tracking request is sent with resp_type=json in place of
                            // resp_type=pixel whenever the URL carries that parameter.
                            FenvalorSdk.handleTrackingUrl(trackingUrl.replace("resp_type=pixel", "resp_type=json"));
                        }

                        if (!TextUtils.isEmpty(routeUrl)) {
                            // Handle deeplink URL
                            FenvalorSdk.getInstance().handleDeeplinkURL(routeUrl);

                            // Redirect URL when click on object
                            if (FenvalorSdk.osHandleChangeRouteTemplate != null) {
                                // When the app has registered a route callback, the route goes to
                                // it and no intent is launched.
                                FenvalorSdk.osHandleChangeRouteTemplate.callbackRoute(routeUrl);
                            } else {
                                // Without a callback, the route opens through a VIEW intent.
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a
                                // non-Activity context, and a route that no app can handle is only
                                // printed.
                                Intent myIntent = new Intent("android.intent.action.VIEW", Uri.parse(routeUrl));
                                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    context.startActivity(myIntent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }

                            // The popup closes after any non-empty route, whichever way it was
                            // opened.
                            OSUtils.runOnMainUIThread(new Runnable(){
                                public void run(){
                                    dismissPopup();
                                    webView.destroy();
                                    MediaTemplate.getInstance().isShowingTemplate = false;
                                }
                            });
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds both windows but shows neither at once; the first show comes from the delayed
     * runnable below or from a size message. It must run on a thread with a Looper, because new
     * Handler() at the end binds to the calling thread.
     */
    public void showPopupWindow() {
        overlayView = LayoutInflater.from(context).inflate(R.layout.overlay, null);
        overlayPopup = new PopupWindow(overlayView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        overlayPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupView = LayoutInflater.from(context).inflate(R.layout.dialog_webview, null);
        popupView.setBackgroundColor(Color.TRANSPARENT);

        // Full-screen templates fill the screen; the others wrap the WebView's height, which the
        // size message sets later.
        if (isFullScreen) {
            popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } else {
            popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        String[] FLOATING_ARRAY = {
                "floating_bar",
                "slide_in",
        };
        String templateName = template.get("template").getAsString();
        // Floating templates leave the app usable behind them: they take no focus and outside
        // touches do not close them. Other templates take focus, and an outside touch dismisses
        // them, which runs dismissPopup through the listener below.
        if (Arrays.asList(FLOATING_ARRAY).contains(templateName)) {
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(false);
        } else {
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
        }

        // A background drawable lets the popup handle outside touches while it stays see-through
        // around the page.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        // With clipping disabled, the y offsets computed in postMessage can place the window
        // without it being pushed back inside the screen.
        popupWindow.setClippingEnabled(false);

        if(isFloating) {
            Animation slideUp = AnimationUtils.loadAnimation(context, R.anim.slide_up);
            popupView.startAnimation(slideUp);
            popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        }

        // The page starts loading now, during the delay before the first show.
        initializeWebView(popupView);

        // Any dismissal, including a back press or an outside touch, runs the full teardown.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
              dismissPopup();
            }
        });

        // Shows the windows 2000 ms later, unless a size message has already shown them or the
        // popup was dismissed in the meantime.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (!isShowing && popupWindow != null && overlayPopup != null) {
                    isShowing = true;
                    String[] FLOATING_ARRAY = {
                            "floating_bar",
                            "slide_in",
                    };
                    String templateName = template.get("template").getAsString();
                    // Floating templates get no overlay, so the app behind them stays visible and
                    // touchable.
                    if (!Arrays.asList(FLOATING_ARRAY).contains(templateName)) {
                        overlayPopup.showAtLocation(overlayView, Gravity.CENTER, 0, 0);
                    }
                    // Floating templates are anchored to the bottom edge, which the floating_bar
                    // offsets in postMessage depend on; the others are centred.
                    if(isFloating) {
                        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
                    } else {
                        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                    }
                }
            }
        }, 2000);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initializeWebView() {
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setJavaScriptEnabled(true);
        // Transparent, so only what the page itself draws shows above the overlay.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.loadUrl(TEMPLATE_URL);
        webView.addJavascriptInterface(new OSJavaScriptInterface(template), OSJavaScriptInterface.JS_OBJ_NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Each finished load injects the template's required "javascript" string and
                // counts an impression. Same-origin links loaded by shouldOverrideUrlLoading also
                // finish as loads, so each of them counts one too.
                String javascript = template.get("javascript").getAsString();
                webView.evaluateJavascript(javascript, null);

                Frequency frequency = new Frequency();
                int storyId = template.get("storyId").getAsInt();
                int destinationId = template.get("destinationId").getAsInt();
                int zoneId = template.get("zoneId").getAsInt();
                JsonObject frequencyCapping = null;
                JsonObject destinationFrequencyCapping = null;
                JsonObject zoneFrequencyCapping = null;
                // Follows the same null and JsonNull rules as the click path; with no capping
                // object at all, no impression is counted.
                if(template.get("frequencyCapping") != null && !(template.get("frequencyCapping") instanceof JsonNull)) {
                    frequencyCapping = template.get("frequencyCapping").getAsJsonObject();
                }
                if(template.get("destinationFrequencyCapping") != null && !(template.get("destinationFrequencyCapping") instanceof JsonNull)) {
                    destinationFrequencyCapping = template.get("destinationFrequencyCapping").getAsJsonObject();
                }
                if(template.get("zoneFrequencyCapping") != null && !(template.get("zoneFrequencyCapping") instanceof JsonNull)) {
                    zoneFrequencyCapping = template.get("zoneFrequencyCapping").getAsJsonObject();
                }
                if (frequencyCapping != null || destinationFrequencyCapping != null || zoneFrequencyCapping != null) {
                    frequency.processIncreaseFreq(storyId, destinationId, zoneId, "impression", frequencyCapping, destinationFrequencyCapping, zoneFrequencyCapping);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
            {
                Uri uri = request.getUrl();
                // Links on the template's host stay in the WebView, and every other link opens
                // outside the app. Returning true in both branches means the WebView does not
                // follow a link on its own.
                if (isTemplateOrigin(uri)) {
                    view.loadUrl(uri.toString());
                    return true;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Matches scheme and host ignoring case, and the port exactly; path and query are ignored.
     * Uri.getPort returns −1 when no port is written, so a link that spells out the default port
     * does not match a base URL written without one.
     */
    private static boolean isTemplateOrigin(Uri uri) {
        Uri base = Uri.parse(TEMPLATE_URL);
        return uri != null
                && base.getScheme().equalsIgnoreCase(uri.getScheme())
                && base.getHost().equalsIgnoreCase(uri.getHost())
                && base.getPort() == uri.getPort();
    }
}
