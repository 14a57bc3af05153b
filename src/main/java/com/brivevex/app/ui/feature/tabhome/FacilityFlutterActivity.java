/*
 * Hosts a Flutter screen on a cached engine and links it to native code over the com.amvn.facility
 * channel. Calls from Dart go through handleFlutterCall: closeFacility finishes the activity, and
 * everything else reaches a FacilityMethodHandler built with the stored language. A back press
 * first asks Dart whether it is on its root route: yes finishes the activity, while any other
 * answer, an error or a missing handler falls back to the default back handling through
 * ActivityActionRunnable.
 */
package com.brivevex.app.ui.feature.tabhome;

import android.content.Context;
import android.content.Intent;

import com.brivevex.app.common.utils.FacilityMethodHandler;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FacilityFlutterActivity extends FlutterActivity {

    private MethodChannel facilityChannel;

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return the newest intent rather than the launching
        // one.
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        MethodChannel methodChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "com.amvn.facility");
        // The language is read once, when the engine is configured, and is empty if none is
        // stored.
        FacilityMethodHandler handler = new FacilityMethodHandler(getSharedPreferences("CURRENT_LANGUAGE", Context.MODE_PRIVATE).getString("CURRENT_LANGUAGE", ""));
        methodChannel.setMethodCallHandler((call, result) -> handleFlutterCall(this, handler, call, result));

    }


    @Override
    public String getCachedEngineId() {
        return "facilityEngineId";
    }


    @Override
    public void onBackPressed() {
        FlutterEngine engine = getFlutterEngine();

        if (engine == null) {
            super.onBackPressed();
            return;
        }

        // Created once and reused; it only sends calls, so the handler set in
        // configureFlutterEngine stays in place.
        if (facilityChannel == null) {
            facilityChannel = new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "com.amvn.facility");
        }

        facilityChannel.invokeMethod(
                "checkIsRootRoute",
                null,
                new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        // A null reply counts as not root, and a reply that is not a Boolean
                        // throws ClassCastException.
                        Boolean isRootRoute = (Boolean) result;

                        if (Boolean.TRUE.equals(isRootRoute)) {
                            finish();
                            return;
                        }

                        runOnUiThread(new ActivityActionRunnable(FacilityFlutterActivity.this, 1));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        runOnUiThread(new ActivityActionRunnable(FacilityFlutterActivity.this, 2));
                    }

                    @Override
                    public void notImplemented() {
                        runOnUiThread(new ActivityActionRunnable(FacilityFlutterActivity.this, 0));
                    }
                }
        );
    }


    // Closes the screen on "closeFacility"; every other call goes to the facility handler.
    public static void handleFlutterCall(FacilityFlutterActivity activity, FacilityMethodHandler handler, MethodCall call, MethodChannel.Result result) {
        String method = call.method;
        if ("closeFacility".equals(method)) {
            activity.finish();
            result.success(null);
        } else {
            handler.onMethodCall(call, result);
        }
    }

    /**
     * Static bridge that lets ActivityActionRunnable reach the private super call.
     */
    public static void callSuperOnBackPressed(FacilityFlutterActivity activity) {
        activity.superOnBackPressed();
    }

    // Default back handling, bypassing the Flutter root-route check above.
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
