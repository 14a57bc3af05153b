/*
 * One object serves HomeActivity in two roles, as an activity-result callback and as a Flutter
 * method-call handler, and each role forwards straight to a static HomeActivity method.
 */
package com.brivevex.app.ui.feature.tabhome;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class HomeResultHandler implements ActivityResultCallback, MethodChannel.MethodCallHandler {
    public final HomeActivity activity;

    public HomeResultHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        // The callback type is raw, so the result arrives as Object and is cast to ActivityResult.
        HomeActivity.handleActivityResult(activity, (ActivityResult) obj);
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        HomeActivity.handleMethodCallOf(activity, methodCall, result);
    }
}
