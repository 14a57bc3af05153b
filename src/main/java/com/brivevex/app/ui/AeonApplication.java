package com.brivevex.app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.network.base.RetrofitClient;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

/**
 * The app's Application: holds the application context, the activity in front, whether the app is
 * in the foreground, the locale manager and the Flutter engine the mini apps run in.
 */
public class AeonApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static AeonApplication instance;

    /** The activity most recently resumed; screens set it too when they start. */
    public static Activity activity;

    public static boolean isForeGround;

    public static LocaleManager localeManager;

    public static FlutterEngine flutterEngine;

    public static RetrofitBuilder retrofitBuilder = new RetrofitBuilder();

    /** The id under which the Flutter engine of the facility mini app is cached. */
    public static final String FACILITY_ENGINE_ID = "facilityEngineId";

    private int startedActivities;

    private boolean wentToBackground;

    public static Context getContext() {
        return instance;
    }

    public static AeonApplication getInstance() {
        return instance;
    }

    /**
     * Cancels every call queued or running on the main API client and drops the client, so the
     * next call is built with the session as it is now (after a sign-in or sign-out).
     */
    public static void cancelAllRequest() {
        if (RetrofitClient.okHttpClient != null) {
            RetrofitClient.okHttpClient.dispatcher().cancelAll();
        }
        RetrofitClient.retrofit = null;
        RetrofitClient.okHttpClient = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        localeManager = LocaleManager.getInstance();
        flutterEngine = new FlutterEngine(this);
        FlutterEngineCache.getInstance().put(FACILITY_ENGINE_ID, flutterEngine);
        registerActivityLifecycleCallbacks(this);
    }

    /** True once the app went to the background, until resetBackgroundFlag is called. */
    public boolean wasInBackground() {
        return wentToBackground;
    }

    public void resetBackgroundFlag() {
        wentToBackground = false;
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        activity = a;
    }

    @Override
    public void onActivityStarted(Activity a) {
        startedActivities++;
        isForeGround = true;
    }

    @Override
    public void onActivityResumed(Activity a) {
        activity = a;
        isForeGround = true;
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
        startedActivities--;
        if (startedActivities <= 0) {
            startedActivities = 0;
            isForeGround = false;
            wentToBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (activity == a) {
            activity = null;
        }
    }

    /** Builds API services on the main server's Retrofit client. */
    public static class RetrofitBuilder {
        public <T> T build(Class<T> service) {
            return RetrofitClient.getRetrofit().create(service);
        }
    }
}
