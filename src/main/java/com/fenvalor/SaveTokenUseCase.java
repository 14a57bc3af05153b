/*
 * Decides whether a push token needs a fresh identify request and, when it does, sends it and
 * records the result. run calls processToken, which compares the given token with the stored
 * token, uid and save time. If any of these is missing, different or stale, it calls identify,
 * which sends the request on a new thread and handles the reply on the main thread. A successful
 * reply stores the returned uid and the current time and tracks an app_push_subscribe event.
 */
package com.fenvalor;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import retrofit2.HttpException;

class SaveTokenUseCase extends BaseUC {
    private static final Logger logger = Logger.with(FenvalorSdk.getInstance().getLogLevel());
    private HelpersPackage helpers;
    private Context ctx;
    private String deviceId;
    /**
     * Prefix for the debug log of the identify reply.
     */
    private String event = "Identify => ";
    final int PERMISSION_REQUEST_CODE = 112;
    private FenvalorSdk instance;

    public SaveTokenUseCase(Context ctx, HelpersPackage helpers, String deviceId, FenvalorSdk sdk) {
        super(helpers);
        this.helpers = helpers;
        this.deviceId = deviceId;
        this.ctx = ctx;
        this.instance = sdk;
    }

    private static void handleIdentifyError(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {
            logger.error(throwable, "Unable to fire event to CDP");
        } else {
            logger.error(throwable, "Unable to fire event to CDP");
        }

    }

    /**
     * Expects the reply to hold a data object with a uid; if data or uid is missing, it throws
     * before anything is saved. The local event declared below shadows the prefix field, so the
     * prefix is only used before that declaration.
     */
    private void handleIdentifySuccess(JsonObject res) throws Exception {
        logger.debug(event + res.toString());
        JsonObject identify = (JsonObject) (res.get("data"));
        JsonElement uid = identify.get("uid");
        FenvalorTrackEvent event = new FenvalorTrackEvent("app_push_subscribe");
        Bundle bundle = new Bundle();
        bundle.putString("fenvalor_apppush_uid",uid.getAsString());
        event.setUserProperties(bundle);
        // Customer properties are added only once a customer id is known, which ties the uid to
        // that customer.
        if (this.instance.getCustomerId() != null) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("customer_id", this.instance.getCustomerId());
            bundle2.putString("fenvalor_apppush_uid", uid.getAsString());
            bundle2.putString("update_mode","1");
            event.setCustomerProperties(bundle2);
        }
        logger.debug("event",event.toString());
        FenvalorSdk.getInstance().track(event);
        // The uid and its time are saved only on success, so a failed request leaves the previous
        // uid and time in place.
        sharedPrefsHelper.saveData(SharedPrefsHelper.KEY_UID_PUSH_TOKEN, uid.getAsString());
        long time = new Date().getTime();
        sharedPrefsHelper.saveData(SharedPrefsHelper.KEY_PROCESS_PUSH_TOKEN,time);
    }

    public void identify(String token) {
        Disposable supscription = networkRepository.identify(token, deviceId, "fcm")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> handleIdentifySuccess(res), throwable -> handleIdentifyError(throwable));
        trackSubscription(supscription);
    }

    public void processToken(String pushToken) {
        String uidPushToken = sharedPrefsHelper.getString(SharedPrefsHelper.KEY_UID_PUSH_TOKEN);
        String PushToken = sharedPrefsHelper.getString(SharedPrefsHelper.KEY_PUSH_TOKEN);
        // With no saved time, getLong returns its default of -31, so the time check below is
        // already true and identify runs.
        long processPushToken = sharedPrefsHelper.getLong(SharedPrefsHelper.KEY_PROCESS_PUSH_TOKEN);
        long curTime = new Date().getTime();
        // A stored uid for the same token is reused for five minutes.
        if (uidPushToken.equals("") || PushToken.equals("") || !PushToken.equals(pushToken) || curTime >= processPushToken + 300000L) {
            identify(pushToken);
            // The token is stored as soon as the request is started, before any reply arrives.
            sharedPrefsHelper.saveData(SharedPrefsHelper.KEY_PUSH_TOKEN, pushToken);
            logger.debug("Push token persisted\n" + pushToken);
        } else {
            logger.debug("uid exist, don't need to fetch new uid");
            logger.debug("uid: " + uidPushToken);
            logger.debug("Token: " + pushToken);
        }
    }

    public void run(String pushToken) {
        this.processToken(pushToken);
    }
}
