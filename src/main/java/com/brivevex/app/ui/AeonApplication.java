package com.brivevex.app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.brivevex.app.BuildConfig;
import com.brivevex.app.R;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.network.base.RetrofitClient;

import com.fenvalor.FenvalorSdk;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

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

    /** The id of the engine the online-shop tab (EComFragment) shows. */
    public static final String ECOM_ENGINE_ID = "ecom_flutter_engine";

    /** The id of the engine the online-shop screen (MallActivity) shows. */
    public static final String MALL_ENGINE_ID = "new_engine";

    /** The Fenvalor portal and property the app's events are tracked under. */
    private static final String FENVALOR_PORTAL_ID = "33167";
    private static final String FENVALOR_PROPS_ID = "565003962";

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
        // the clients below keep the token and language they were made with: the next sign-in builds them anew
        com.brivevex.app.network.redeem.PointSystemApiManager.instance = null;
        com.brivevex.app.network.base.VoucherRetrofitClient.retrofit = null;
        com.brivevex.app.network.base.VoucherRetrofitClient.okHttpClient = null;
        com.brivevex.app.network.base.RetrofitClientNotification.retrofit = null;
        com.brivevex.app.network.base.RetrofitClientNotification.okHttpClient = null;
        com.brivevex.app.network.base.FavRetrofitClient.retrofit = null;
        com.brivevex.app.network.lifeStyle.LifeStyleApiManager.instance = null;
        com.brivevex.app.network.longbien.LBApiManager.instance = null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Lines read through getContext() take the saved language, as the screens do.
        super.attachBaseContext(LocaleManager.getInstance().wrapContext(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        localeManager = LocaleManager.getInstance();
        FirebaseApp.initializeApp(this);
        // Log-out and account deletion sign out of Facebook (LoginManager), which needs a started
        // SDK; the app's own Facebook id and client token are resources of the app.
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        FacebookSdk.setClientToken(getString(R.string.facebook_client_token));
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        FacebookSdk.sdkInitialize(this);
        try {
            // Screens call FenvalorSdk.getInstance() to track; the builder makes the instance.
            new FenvalorSdk.Builder(this, FENVALOR_PORTAL_ID, FENVALOR_PROPS_ID, BuildConfig.APPLICATION_ID).build();
        } catch (Exception e) {
            Log.e("AeonApplication", "Fenvalor SDK not started", e);
        }
        flutterEngine = new FlutterEngine(this);
        FlutterEngineCache.getInstance().put(FACILITY_ENGINE_ID, new FlutterEngine(this));
        FlutterEngineCache.getInstance().put(ECOM_ENGINE_ID, flutterEngine);
        FlutterEngineCache.getInstance().put(MALL_ENGINE_ID, new FlutterEngine(this));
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
