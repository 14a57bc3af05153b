/*
 * Serves as the app-wide entry point for an Android analytics and push-messaging SDK, kept as one
 * static instance. The Builder constructor creates that instance, and build() fills in its ids,
 * helpers, network repository, device tracking context and inbox, then sends a one-time
 * app_install event. track() posts events and, when delivery is on, may show one randomly chosen
 * eligible media template from the reply. requestNotificationPermission() starts the chain
 * getInfoApplication → saveToken → initFirebaseApp → a background token fetch with retries.
 * Identifiers, UTM data and flags live in the "FenvalorSDK" shared preferences file, so static and
 * instance callers see the same values. Most members need build() to have run first.
 */
package com.fenvalor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.fenvalor.AppInbox.AppInbox;
import com.fenvalor.MediaTemplate.Frequency;
import com.fenvalor.MediaTemplate.MediaTemplate;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builder creates instances with new instead of launching them as an activity, so the code reads
 * its Context from the ctx field and never from the activity itself.
 */
public class FenvalorSdk extends AppCompatActivity {
    /**
     * Sent as the library version inside the tracking context bundle.
     */
    public static final String version = "1.1.52";
    /**
     * Set only by the Builder constructor, and only when it is still null. Many instance methods
     * go through this static reference rather than this, so they act on the singleton even when
     * called on another object.
     */
    private static FenvalorSdk instance;
    /**
     * Built in build(); getInstanceAppInbox() throws until then.
     */
    private static AppInbox appInbox;
    private String appId;
    private String appVersion;
    private String portalId;
    private String propsId;
    private String deviceId;
    private FirebaseMessaging firebaseMessaging;
    private Uri customSound;
    /**
     * Built once during build() and never refreshed, so later changes to network, locale or screen
     * are not reflected until the next build().
     */
    private Bundle trackingContext;
    /**
     * Static single slots: each setter replaces the previous handler, and the fire methods skip
     * the call while a slot is null.
     */
    static OSNotificationReceivedHandler osNotificationReceivedHandler = null;
    static OSNotificationOpenedHandler osNotificationOpenedHandler = null;
    public static OSHandleChangeRouteTemplate osHandleChangeRouteTemplate = null;
    private FirebaseApp firebaseApp;
    private HelpersPackage hp;
    private Context ctx;
    /**
     * Defaults to true; the code here only stores and returns it.
     */
    private boolean trackingScreenView = true;
    /**
     * Written by setIsAssociateUtm, which also persists it. The deep-link and tracking-URL
     * handlers read the persisted "atAssociate" preference, not this field.
     */
    private boolean isAssociateUtm = true;
    /**
     * Defaults to false. Delivery replies are still filtered and one template picked, but nothing
     * is shown until this is set to true.
     */
    private boolean isShowTemplate = false;
    /**
     * Defaults to true, so each track() call sends a second, delivery request unless it is turned
     * off.
     */
    private boolean isDelivery = true;
    /**
     * Passed to requestPermissions; a permission-result handler would match on 112 to recognise
     * this request.
     */
    final int PERMISSION_REQUEST_CODE = 112;

    private String customerId;
    private String applicationKey;
    private String uid;
    private static final String CAMPAIGN_KEY = "campaign";
    private static final String REFERRER_KEY = "referrer";
    private static final String OS_KEY = "os";
    private static final String OS_NAME_KEY = "name";
    private static final String OS_VERSION_KEY = "version";
    private static final String LIBRARY_KEY = "library";
    private static final String LIBRARY_NAME_KEY = "name";
    private static final String LIBRARY_VERSION_KEY = "version";
    private static final String NETWORK_KEY = "network";
    private static final String NETWORK_WIFI_KEY = "wifi";
    private static final String NETWORK_BLUETOOTH_KEY = "bluetooth";
    private static final String NETWORK_CELLULAR_KEY = "cellular";
    private static final String NETWORK_CARRIER_KEY = "carrier";
    private static final String LOCALE_KEY = "locale";
    private static final String TIMEZONE_KEY = "timezone";
    private static final String USER_AGENT_KEY = "userAgent";
    private static final String LOCATION_KEY = "location";
    private static final String LOCATION_LAT_KEY = "lat";
    private static final String LOCATION_LONG_KEY = "long";
    private static final String LOCATION_TYPE_KEY = "type";
    private static final String SCREEN_KEY = "screen";
    private static final String SCREEN_DENSITY_KEY = "density";
    private static final String SCREEN_WIDTH_KEY = "width";
    private static final String SCREEN_HEIGHT_KEY = "height";
    private static final String APP_KEY = "app";
    private static final String APP_NAME_KEY = "name";
    private static final String APP_VERSION_KEY = "version";
    private static final String APP_BUILD_KEY = "build";
    private static final String APP_NAMESPACE_KEY = "namespace";
    private static final String TRAITS_KEY = "traits";
    private static final String INSTANCE_ID_KEY = "instanceId";
    private String pushId;
    static final String DEVICE_KEY = "device";

    private static LogLevel logLevel;
    /**
     * The field initialiser sets logLevel to NONE and builds the first logger from it. setLogLevel
     * later replaces both, and every static reference to logger then uses the new instance.
     */
    public static Logger logger = Logger.with(logLevel = LogLevel.NONE);
    public static String sdkSource = "FenvalorAndroid";

    public FenvalorSdk(){}
    public Context getContext() {
        return ctx;
    }

    /**
     * Sends the event body to the tracking endpoint, then, if delivery is on, sends its delivery
     * body to a second endpoint. Both calls are asynchronous and independent, so the delivery
     * request does not wait for the tracking reply. It reaches the network repository through the
     * singleton's helpers, so build() must have run.
     */
    public void track(FenvalorTrackEvent event){
        FenvalorNetworkRepository fenvalorNetworkRepository = instance.hp.getNetworkRepository();
        String temPropsId = event.getPropsId();
        String tagetPropsId = propsId;
        // A non-empty props id on the event overrides the SDK default. For example, event "p2"
        // with default "p1" targets "p2", while an empty or null event value targets "p1".
        if(!TextUtils.isEmpty(temPropsId)){
            tagetPropsId = temPropsId;
        }

        fenvalorNetworkRepository.trackEvent(portalId, tagetPropsId, event.getEventBody()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject respJson = response.body();
                if (respJson != null){
                   // Only a non-empty session id from the reply is stored, under "atSession". An
                   // empty value leaves the earlier session in place.
                   String session_id = respJson.get("session_id").getAsString();
                   if(!TextUtils.isEmpty(session_id)){
                       instance.hp.getSharedPrefsHelper().saveData("atSession", session_id);
                   }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
            }
        });

        // Reads the flag from the singleton, not from this, matching the rest of the method.
        if(instance.isDelivery) {
            logger.debug("event %s", event.getEventDeliveryBody().toString());
            fenvalorNetworkRepository
                    .trackEventDelivery(portalId, tagetPropsId, event.getEventDeliveryBody()).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    JsonObject jsonObject = response.body();
                    logger.debug("response delivery: %s", jsonObject);
                    if (jsonObject != null) {
                        JsonObject webContent = jsonObject.getAsJsonObject("webContents");
                        if (webContent != null) {
                            ArrayList<JsonObject> temp = new ArrayList<>();
                            // Each entry under "webContents" is one content object. Frequency
                            // decides whether it may be shown now, and only those that pass are
                            // kept as candidates.
                            for (Map.Entry<String, JsonElement> entry : webContent.entrySet()) {
                                JsonElement campWebContent = entry.getValue();
                                JsonObject content = campWebContent.getAsJsonObject();
                                boolean check = new Frequency().checkFrequencyTemplate(content);
                                if (check) {
                                    temp.add(content);
                                }
                            }
                            // With no eligible candidates nothing happens. For example, with three
                            // candidates nextInt(3) yields 0, 1 or 2, and that object is the one
                            // considered for display.
                            if (!temp.isEmpty()) {
                                Random random = new Random();
                                int position = random.nextInt(temp.size()); // Tạo ngẫu nhiên không lớn hơn size
                                JsonObject imageInstance = temp.get(position);
                                // The chosen template is shown with the singleton's current
                                // context: the Builder's context, or whatever setContext set
                                // later.
                                if (instance.isShowTemplate) {
                                    MediaTemplate.getInstance().showTemplate(instance.getContext(), imageInstance);
                                }
                            }
                        } else {
                            logger.debug("Delivery Template empty");
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Wraps the three screen values in a "view_screenview" event and sends it through the
     * singleton's track().
     */
    public void trackingScreen(String screenName, String screenLabel, String screenType) {
        FenvalorTrackEvent event = new FenvalorTrackEvent("view_screenview");
        Bundle properties = new Bundle();
        properties.putString("screen_label", screenLabel);
        properties.putString("screen_name", screenName);
        properties.putString("screen_type", screenType);
        event.setEventProperties(properties);
        getInstance().track(event);
    }

    public void setTrackingScreenView(Boolean check) {
        trackingScreenView = check;
    }

    /**
     * Replaces the context later used for template display, location lookup and the ANDROID_ID
     * read.
     */
    public void setContext(Context context) {
        ctx = context;
    }

    public void setIsDelivery(boolean check) {
        this.isDelivery = check;
    }
    public boolean getIsDelivery() {
        return this.isDelivery;
    }

    public void setIsShowTemplate(boolean check) {
        this.isShowTemplate = check;
    }

    public boolean getIsShowTemplate() {
        return this.isShowTemplate;
    }

    public void trackAppLaunch(){
    }

    /**
     * Assembles one nested Bundle holding app, device, library, locale, network, os, screen,
     * userAgent, timezone and location entries, then stores it as trackingContext. Each section is
     * added independently, so a missing permission or service removes or defaults only its own
     * part.
     */
    private void buildTrackingContext(Context ctx){
        Bundle context = new Bundle();

        // tracking app
        try {
            // If the package lookup fails, the whole "app" section is left out and the rest of the
            // context is still built.
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(ctx.getPackageName(), 0);
            Bundle appBundle = new Bundle();
            // putUndefinedIfNull turns a missing label, version name or package name into
            // "undefined" instead of dropping the key.
            putUndefinedIfNull(appBundle, APP_NAME_KEY, pInfo.applicationInfo.loadLabel(ctx.getPackageManager()));
            putUndefinedIfNull(appBundle, APP_VERSION_KEY, pInfo.versionName);
            putUndefinedIfNull(appBundle, APP_NAMESPACE_KEY, pInfo.packageName);
            // The integer version code is stored as text, for example 42 becomes "42".
            appBundle.putString(APP_BUILD_KEY, String.valueOf(pInfo.versionCode));
            context.putBundle(APP_KEY, appBundle);
        } catch (PackageManager.NameNotFoundException e) {

        }

        Bundle device = new Bundle();
        // getDeviceStringId reads through getInstance().ctx, so build() must set instance.ctx
        // before calling this method; it does.
        device.putString("id", getDeviceStringId());
        device.putString("manufacturer", Build.MANUFACTURER);
        device.putString("model", Build.MODEL);
        device.putString("name", Build.DEVICE);
        device.putString("type", "android");
        context.putBundle(DEVICE_KEY, device);

        Bundle library = new Bundle();
        library.putString("name", "FenvalorSDK-Android");
        library.putString("version", version);
        context.putBundle(LIBRARY_KEY,library);

        // Joins language and country with a dash, for example "en" and "US" give "en-US". A locale
        // with no country gives "en-".
        context.putString(LOCALE_KEY, Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());

        Bundle network = new Bundle();
        // The wifi, bluetooth and cellular flags are added only when ACCESS_NETWORK_STATE is
        // granted. Otherwise the network bundle holds only the carrier.
        if(Utils.hasPermission(ctx, Manifest.permission.ACCESS_NETWORK_STATE)){
            ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getSystemServices(ctx, Context.CONNECTIVITY_SERVICE);
            if(connectivityManager != null){
                NetworkInfo networkInfo  = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // Each flag is true only when that network type exists and is connected. A null
                // NetworkInfo counts as false.
                network.putBoolean(NETWORK_WIFI_KEY, networkInfo != null && networkInfo.isConnected());
                networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_BLUETOOTH);
                network.putBoolean(NETWORK_BLUETOOTH_KEY, networkInfo != null && networkInfo.isConnected());
                networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                network.putBoolean(NETWORK_CELLULAR_KEY, networkInfo != null && networkInfo.isConnected());
            }
        }
        TelephonyManager telephonyManager = (TelephonyManager) Utils.getSystemServices(ctx,Context.TELEPHONY_SERVICE);
        if(telephonyManager != null){
            // The literal key matches NETWORK_CARRIER_KEY. The value is "unknown" only when the
            // telephony service is unavailable.
            network.putString("carrier", telephonyManager.getNetworkOperatorName());
        } else {
            network.putString("carrier", "unknown");
        }

        context.putBundle(NETWORK_KEY, network);

        Bundle os = new Bundle();
        os.putString(OS_NAME_KEY, "Android");
        os.putString(OS_VERSION_KEY, Build.VERSION.RELEASE);

        context.putBundle(OS_KEY, os);

        Bundle screenDetails = new Bundle();
        // Density is the display scale factor; width and height are in pixels as reported for the
        // current configuration.
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        screenDetails.putFloat(SCREEN_DENSITY_KEY, metrics.density);
        screenDetails.putInt(SCREEN_HEIGHT_KEY, metrics.heightPixels);
        screenDetails.putInt(SCREEN_WIDTH_KEY, metrics.widthPixels);

        context.putBundle(SCREEN_KEY, screenDetails);

        // tracking user agent
        putUndefinedIfNull(context, USER_AGENT_KEY, System.getProperty("http.agent"));

        // tracking timezone
        putUndefinedIfNull(context, TIMEZONE_KEY, TimeZone.getDefault().getID());

        // Any exception raised in the location section is caught and printed, so the bundle built
        // so far is still stored below.
        try {
            FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());
            double lon;
            double lat;
            String type = "Unknown";
            // Either fine or coarse location permission is enough to ask the fused provider for
            // the last known location.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                fusedLocationClient.getLastLocation().addOnSuccessListener(lastLocation -> {
                    if (lastLocation != null) {
                        Bundle locationBundle = new Bundle();
                        locationBundle.putDouble(LOCATION_LAT_KEY, lastLocation.getLatitude());
                        locationBundle.putDouble(LOCATION_LONG_KEY, lastLocation.getLongitude());
                        locationBundle.putString(LOCATION_TYPE_KEY, "Identify");
                        context.putBundle(LOCATION_KEY, locationBundle);
                    }
                });
                lon = 0;
                lat = 0;
            } else {
                // Handle the case where the required permission is not granted
                lon = 0;
                lat = 0;
            }
            Bundle location = new Bundle();
            location.putDouble(LOCATION_LAT_KEY, lat);
            location.putDouble(LOCATION_LONG_KEY, lon);
            location.putString(LOCATION_TYPE_KEY, type);
            context.putBundle(LOCATION_KEY, location);
        }catch (Exception e){
            e.printStackTrace();
        }

        // getTrackingContext() returns this same Bundle object.
        trackingContext = context;
    }

    // util of tracking
    public static void putUndefinedIfNull(Bundle bundle, String key, CharSequence str) {
        // Both branches write the key, so it is always present. Values that Utils.isNullOrEmpty
        // rejects become the string "undefined".
        if (Utils.isNullOrEmpty(str)) {
            bundle.putString(key, "undefined");
        } else {
            bundle.putString(key, str.toString());
        }
    }

    /**
     * Blocks on the token task with Tasks.await, so it must run off the main thread; saveToken
     * calls it from a worker thread. It uses the named FirebaseApp created by initFirebaseApp,
     * which must run first. When the task fails, the task's own exception is rethrown instead of
     * the ExecutionException wrapper.
     */
    private String getTokenWithClassFirebaseMessaging() throws Exception{
        Task<String> task = firebaseApp.get(FirebaseMessaging.class).getToken();
        try {
            String PushToken = Tasks.await(task);
            return PushToken;
        } catch (ExecutionException e) {
            throw task.getException();
        }
    }

    /**
     * Fetches application settings for the portal and app, reads data.FCMSetting.senderId, and
     * hands it to saveToken with the current uid. A failed request is only printed, so no token
     * registration happens in that case.
     */
    private void getInfoApplication(String portalId, String appId) {
        instance.hp.getNetworkRepository().getApplicationInfo(portalId, appId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject jsonObject = response.body();
                // Each map step yields empty when its object is absent, so a null body, or a
                // missing "data" or "FCMSetting" object, all end as null and the sender-id branch
                // is skipped.
                JsonObject appInfo = Optional.ofNullable(jsonObject)
                        .map(protoMember -> jsonObject.getAsJsonObject("data"))
                        .map(protoMember -> protoMember.getAsJsonObject("FCMSetting"))
                        .orElse(null);
                if (appInfo != null){
                    String senderId = appInfo.get("senderId").getAsString();
                    // An empty sender id skips token registration entirely.
                    if (!TextUtils.isEmpty(senderId)){
                        try {
                            saveToken(instance.getUid(),senderId);
                        }catch (Exception e){
                            // saveToken declares a checked exception, so it is wrapped here to
                            // satisfy the callback signature.
                            throw new RuntimeException(e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Synchronized so concurrent callers see the instance the Builder constructor stored. It
     * throws until a Builder has been constructed.
     */
    public synchronized static FenvalorSdk getInstance() throws IllegalStateException {
        if (instance == null) {
            throw new IllegalStateException("Fenvalor SDK was not initialized properly. Use FenvalorSdk.Builder to init SDK.");
        }
        return instance;
    }

    public synchronized static AppInbox getInstanceAppInbox() throws IllegalStateException {
        if (appInbox == null) {
            throw new IllegalStateException("AppInbox was not initialized properly..");
        }
        return appInbox;
    }

    /**
     * Holds the constructor arguments plus the app version. build() then copies them onto the
     * shared singleton and wires its helpers.
     */
    public static class Builder {
        Context ctx;
        String portalId, propsId, uid, deviceId, appVersion, appId;
        FirebaseMessaging firebaseMessaging;
        public Builder(Context ctx,String portalId, String propsId, String appId) {
            this.ctx = ctx;
            this.portalId = portalId;
            this.propsId = propsId;
            this.appId = appId;
            PackageManager pm = ctx.getPackageManager();
            try {
                // The version name falls back to "" if the package lookup fails.
                PackageInfo pInfo = pm.getPackageInfo(ctx.getPackageName(), 0);
                this.appVersion = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                this.appVersion = "";
            }

            // Only the first Builder creates the singleton. Later Builders reuse it, and their
            // build() overwrites its fields.
            if (instance == null) {
                instance = new FenvalorSdk();
            }
        }
        /**
         * The steps run in a fixed order: helpers and preferences first, because the network
         * repository is built from the stored "PushToken"; ctx before buildTrackingContext and
         * getDeviceStringId, which read it; and hp before the app_install track() call, which uses
         * it.
         */
        public void build() throws Exception{
            instance.propsId = this.propsId;
            instance.portalId = this.portalId;
            instance.appVersion = this.appVersion;
            instance.appId = this.appId;
            instance.ctx = this.ctx;
            instance.hp = new HelpersPackage();
            instance.hp.setSharedPrefsHelper(new SharedPrefsHelper(ctx.getSharedPreferences("FenvalorSDK", 0)));
            // The push token passed in is whatever an earlier run stored in preferences, possibly
            // none. A token obtained later in this run is not given to this repository object
            // here.
            instance.hp.setNetworkRepository(new FenvalorNetworkRepositoryImpl(portalId,propsId, instance.hp.getSharedPrefsHelper().getString("PushToken")));
            instance.buildTrackingContext(instance.ctx);
            // The inbox shares the same helpers and preferences as the SDK.
            appInbox = new AppInbox(instance.hp,  instance.portalId);
            instance.deviceId = getDeviceStringId();

            // Portal and props ids are persisted so that code reading preferences can find them
            // without the singleton.
            instance.hp.getSharedPrefsHelper().saveData("atPortalId", portalId);
            instance.hp.getSharedPrefsHelper().saveData("atPropsId", propsId);
            // The application context of an Android app is its Application object, which is what
            // the cast relies on.
            ActivityLifecycleCallbacks.registerActivityLifecycleCallbacks((Application) instance.ctx.getApplicationContext());

            //check first time install app and tracking app install
            if(instance.hp.getSharedPrefsHelper().getInteger("atFirstTimeRunApp").intValue() < 0){
                // Runs only while the stored "atFirstTimeRunApp" value is below zero. Storing 1
                // right after sending app_install keeps every later build() from sending it again.
                FenvalorTrackEvent eventAppInstall = new FenvalorTrackEvent("app_install");
                Bundle propertiesAppInstall = new Bundle();
                propertiesAppInstall.putString("visitor_type", "new");
                eventAppInstall.setEventProperties(propertiesAppInstall);
                getInstance().track(eventAppInstall);
                instance.hp.getSharedPrefsHelper().saveData("atFirstTimeRunApp", Integer.valueOf(1));
            }
        }
    }

    /**
     * Opens the same "FenvalorSDK" file in private mode (0) that build() uses, so static callers
     * see the same stored values.
     */
    public static SharedPrefsHelper getSharedPrefsHelper(Context ctx) {
        return new SharedPrefsHelper(ctx.getSharedPreferences("FenvalorSDK", 0));
    }
    /**
     * Returns early once the app exists, so only the first sender id ever used takes effect.
     * Preconditions.checkNotEmpty returns its argument or throws, and the options combine fixed
     * ids with the given sender id. The app is registered under its own name, separate from the
     * default FirebaseApp.
     */
    private void initFirebaseApp(String senderId) {
        if(instance.firebaseApp != null) return;

        String checkNotEmpty = Preconditions.checkNotEmpty("YOUR_FIREBASE_APPLICATION_ID", "ApplicationId must be set.");
        String checkNotEmpty2 = Preconditions.checkNotEmpty("YOUR_FIREBASE_API_KEY", "ApiKey must be set.");
        FirebaseOptions cardState = new FirebaseOptions.Builder().setApplicationId(checkNotEmpty).setApiKey(checkNotEmpty2).setGcmSenderId(senderId).setProjectId("YOUR_FIREBASE_PROJECT_ID").build();
        instance.firebaseApp = FirebaseApp.initializeApp(instance.getContext(), cardState, "default_app_name1");
    }

    private boolean isRegistered() {
        return instance.hp.getSharedPrefsHelper().getBoolean("TokenRegistered");
    }

    public String getAppId() {
        return appId;
    }

    public String getPortalId() {
        return portalId;
    }

    public String getPropsId() {
        return propsId;
    }

    public void setCustomSound(Uri customSound) {
        instance.customSound = customSound;
    }

    /**
     * Null until build() has run buildTrackingContext.
     */
    public Bundle getTrackingContext() {
        return trackingContext;
    }

    public Uri getSound() {
        return instance.customSound;
    }

    /**
     * After this call getSound() returns null until setCustomSound is called again.
     */
    public void useDefaultSound() {
        customSound = null;
    }

    public Boolean getTrackingScreenView() {
        return this.trackingScreenView;
    }

    /**
     * Posts the delivery-style body to the media endpoint and parses the reply into MediaJson. The
     * completion handler runs only on a non-null, parseable reply; on network failure it is never
     * called, so callers must not wait on it indefinitely.
     */
    private void processGetMediaJson(HashMap<String, Object> body, APICallback<MediaJson> completionHandler) {
        logger.debug("event media json: %s",Utils.convertNestedMapToJson(body));
        instance.hp.getNetworkRepository().getMediaJson(portalId, propsId, body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject jsonObject = response.body();
                logger.debug("response json %s", jsonObject);
                if(jsonObject != null) {
                    MediaJson mediaJson = MediaJson.fromJson(jsonObject);
                    if (mediaJson != null) {
                        completionHandler.onResponse(mediaJson);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public void getMediaJson(FenvalorTrackEvent event, APICallback<MediaJson> completionHandler) {
        // Uses the same delivery body that track() sends for the delivery request.
        HashMap<String, Object> body = event.getEventDeliveryBody();
        processGetMediaJson(body, completionHandler);
    }

    public void getMediaJson(FenvalorTrackEvent event, String electronicWalletId, APICallback<MediaJson> completionHandler) {
        HashMap<String, Object> body = event.getEventDeliveryBody();
        // The journey id is added under "asm_journey_id" before the request is built.
        body.put("asm_journey_id", electronicWalletId);
        processGetMediaJson(body, completionHandler);
    }

    /**
     * TIRAMISU is compared against Build.VERSION.SDK_INT before asking for POST_NOTIFICATIONS, the
     * permission string requested on those versions.
     */
    public static class Constant {
        public static final int Q = 29;
        public static final int TIRAMISU = 33;
        public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    }

    /**
     * log() is true for every level except NONE; finer control is up to Logger.
     */
    public enum LogLevel {
        NONE, INFO, DEBUG, VERBOSE;

        public boolean log() {
            return (this != NONE);
        }
    }

    public interface OSNotificationOpenedHandler {
        public void notificationOpened(Bundle properties);
    }

    public interface OSNotificationReceivedHandler {
        public void notificationReceived(Bundle properties);
    }

    public interface OSHandleChangeRouteTemplate {
        public void callbackRoute(String properties);
    }

    /**
     * The context argument is not used; the handler simply replaces any previous one.
     */
    public static void setOpenedNotificationHandler(Context ctx, OSNotificationOpenedHandler osNotificationOpenedHandler) {
        FenvalorSdk.osNotificationOpenedHandler = osNotificationOpenedHandler;
    }
    public static void setHandleChangeRouteTemplate(OSHandleChangeRouteTemplate handleChangeRouteTemplate) {
        FenvalorSdk.osHandleChangeRouteTemplate = handleChangeRouteTemplate;
    }

    public static void setReceivedNotificationHandler(Context ctx, OSNotificationReceivedHandler osNotificationReceivedHandler) {
        FenvalorSdk.osNotificationReceivedHandler = osNotificationReceivedHandler;
    }

    /**
     * Persists the icon name under "atDefaultIcon", so it applies even before build(), because
     * getSharedPrefsHelper opens the preferences file directly.
     */
    public static void setDefaultNotificationIcon(Context ctx, String iconName){
        // save icon to shared prefs
        getSharedPrefsHelper(ctx).saveData("atDefaultIcon", iconName);
    }

    /**
     * Persisted under "atDefaultIconColor" in the same file.
     */
    public static void setDefaultNotificationIconColor(Context ctx, String color){
        // save icon color to shared prefs
        getSharedPrefsHelper(ctx).saveData("atDefaultIconColor", color);
    }

    /**
     * The handler is called on the main thread. The null check runs inside the posted Runnable, so
     * it sees whichever handler is set when that Runnable actually runs.
     */
    public static void fireNotificationReceivedHandler(Context context, Bundle properties){
        OSUtils.runOnMainUIThread(new Runnable() {
            @Override
            public void run() {
                if (osNotificationReceivedHandler != null) {
                    osNotificationReceivedHandler.notificationReceived(properties);
                }
            }
        });
    }

    /**
     * Same main-thread dispatch as the received handler, but for the opened-notification slot.
     */
    public static void fireNotificationOpenedHandler(Context context, Bundle properties){
        OSUtils.runOnMainUIThread(new Runnable() {
            @Override
            public void run() {
                if (osNotificationOpenedHandler != null) {
                    osNotificationOpenedHandler.notificationOpened(properties);
                }
            }
        });
    }

    /**
     * Reads UTM parameters and the click beacon from the URL query. Each is stored only when
     * present, so an empty result leaves the earlier "atUTM" or "atBeacon" value untouched. The
     * association flag comes from preferences, so it follows the last setIsAssociateUtm call even
     * across restarts.
     */
    public void handleDeeplinkURL(String url){
        Uri uri = Uri.parse(url);
        SharedPrefsHelper sharedPrefsHelper = getSharedPrefsHelper(getInstance().getContext());
        Boolean isAssociateUtm = sharedPrefsHelper.getBoolean("atAssociate");
        // utm tracking
        Map<String, String> utmMap = Utils.getUTMMap(uri.getQuery(), isAssociateUtm);
        String beaconString = Utils.getClickBeacon(uri.getQuery());
        if(!utmMap.isEmpty()) {
            // The UTM map is stored as a JSON string, for example {"utm_source":"news"}.
            JSONObject jsonObject = new JSONObject(utmMap);
            sharedPrefsHelper.saveData("atUTM", jsonObject.toString());
        }
        if(!TextUtils.isEmpty(beaconString)){
            sharedPrefsHelper.saveData("atBeacon", beaconString);
        }
    }

    /**
     * Requests the URL in the background and expects a JSON reply with "_clk_url" and "_clk_bc".
     * UTM values are taken from the redirect URL's query, and the beacon is stored as is. An empty
     * url does nothing.
     */
    public static void handleTrackingUrl(String url){
        if(!TextUtils.isEmpty(url)){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    OkHttpClient client = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(url)
                            .build();
                        // enqueue is itself asynchronous, so the callback runs on an OkHttp worker
                        // thread, not on the thread started above.
                        client.newCall(request).enqueue(new okhttp3.Callback() {
                            @Override
                            public void onFailure(okhttp3.Call call, IOException e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                                if (response.isSuccessful()) {
                                    // string() reads the whole body and closes it, so the
                                    // successful path needs no separate close.
                                    String responseBody = response.body().string();
                                    logger.debug("responseBody %s", responseBody);
                                    HashMap<String , Object> resquestUrl = Utils.convertJsonToHashMap(responseBody);
                                    SharedPrefsHelper sharedPrefsHelper = getSharedPrefsHelper(getInstance().getContext());
                                    Boolean isAssociateUtm = sharedPrefsHelper.getBoolean("atAssociate");
                                    String beaconString = (String)resquestUrl.get("_clk_bc");
                                    String urlRedirect = (String)resquestUrl.get("_clk_url");
                                    if(!TextUtils.isEmpty(urlRedirect)) {
                                        Map<String, String> utmMap = Utils.getUTMMap(Uri.parse(urlRedirect).getQuery(), isAssociateUtm);
                                        if(!utmMap.isEmpty()) {
                                            JSONObject jsonObject = new JSONObject(utmMap);
                                            sharedPrefsHelper.saveData("atUTM", jsonObject.toString());
                                        }
                                    }
                                    if(!TextUtils.isEmpty(beaconString)){
                                        sharedPrefsHelper.saveData("atBeacon", beaconString);
                                    }
                                } else {
                                    // Unsuccessful responses are closed without any parsing, and
                                    // the stored values stay unchanged.
                                    response.close();
                                }
                            }
                        });
                }
            }).start();
        }
    }

    /**
     * Reads ANDROID_ID through the singleton's context, so it throws IllegalStateException if no
     * Builder has been constructed.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceStringId() {
        String androidId = Settings.Secure.getString(getInstance().ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId;
    }

    /**
     * A non-empty visitor id stored under "atVisitorId" wins; otherwise the device's ANDROID_ID is
     * used. For example, after resetUid() this returns the device id.
     */
    public String getUid() {
        String userId = getSharedPrefsHelper(getInstance().getContext()).getString("atVisitorId");
        if (!TextUtils.isEmpty(userId)) {
            return userId;
        }
        return FenvalorSdk.getDeviceStringId();
    }

    /**
     * getUid reads the preferences, not this field, so the persisted value is what takes effect.
     */
    public void setUid(String uid) {
        this.uid = uid;
        getSharedPrefsHelper(getInstance().getContext()).saveData("atVisitorId", uid);
    }

    /**
     * Persisting the flag is what lets the static URL handlers, which read "atAssociate", follow
     * it.
     */
    public void setIsAssociateUtm(Boolean isAssociateUtm) {
        this.isAssociateUtm = isAssociateUtm;
        getSharedPrefsHelper(getInstance().getContext()).saveData("atAssociate", isAssociateUtm);
    }

    /**
     * Only the stored visitor id is removed; the uid field keeps its old value, but getUid does
     * not read it.
     */
    public void resetUid() {
        SharedPrefsHelper sharedPrefsHelper = getSharedPrefsHelper(getInstance().getContext());
        sharedPrefsHelper.removeData("atVisitorId");
    }

    /**
     * The in-memory id is checked first, then "atCustomerId" in preferences. The result is null
     * only when neither holds a value.
     */
    public String getCustomerId() {
        if(this.customerId != null) return this.customerId;

        String customerId = getSharedPrefsHelper(getInstance().getContext()).getString("atCustomerId");

        if(customerId != null) return customerId;

        return null;
    }

    public void setCustomerId(String id) {
        customerId = id;
        getSharedPrefsHelper(getInstance().getContext()).saveData("atCustomerId", id);
    }

    /**
     * Clears both the field and the stored value, so getCustomerId then falls through to null.
     */
    public void resetCustomer() {
        this.customerId = null;
        SharedPrefsHelper sharedPrefsHelper = getSharedPrefsHelper(getInstance().getContext());
        sharedPrefsHelper.removeData("atCustomerId");
    }

    /**
     * Reads through the helpers created in build(), so it needs build() to have run.
     */
    public String getUidPush() {
        SharedPrefsHelper sharedPrefsHelper = instance.hp.getSharedPrefsHelper();
        return sharedPrefsHelper.getString("uidPushToken");
    }

    /**
     * Returns the token as last persisted in preferences, which is also what build() hands to the
     * network repository.
     */
    public String getPushToken() {
        SharedPrefsHelper sharedPrefsHelper = instance.hp.getSharedPrefsHelper();
        return sharedPrefsHelper.getString("PushToken");
    }
    /**
     * initFirebaseApp runs on the calling thread; the blocking token fetch runs on a new thread.
     * The loop makes up to five attempts and stops at the first non-null token, which is passed to
     * SaveTokenUseCase.
     */
    private void saveToken(final String uid, final String senderId) throws Exception {
        initFirebaseApp(senderId);
        new Thread(new Runnable() {
            @Override
            public void run() {
                for(int i=0; i<5; i++) {
                    try {
                        String PushToken = getTokenWithClassFirebaseMessaging();
                        if (PushToken != null) {
                            SaveTokenUseCase saveTokenUseCase = new SaveTokenUseCase(instance.ctx,instance.hp, uid, instance);
                            saveTokenUseCase.run(PushToken);
                            break;
                        }
                        // The wait grows after each null token: i=0 waits 300 ms, i=1 600 ms, up
                        // to i=4 at 1500 ms, so at most 4500 ms of waiting in total.
                        OSUtils.sleep((i + 1) * 300);
                    } catch (Exception e) {
                        // Any exception, including a failed token task, ends the retries at once
                        // rather than counting as one attempt.
                        break;
                    }
                }
            }
        }).start();
    }

    /**
     * Static, so the new logger applies to every later log call, including those from callbacks
     * already queued.
     */
    public static void setLogLevel(LogLevel level) {
        logLevel = level;
        logger = Logger.with(logLevel);
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Does nothing without a current activity, because a permission request needs one.
     * PermissionUtils decides which callback runs, and only onPermissionAsk actually requests the
     * permission; the other three only log.
     */
    private void checkPermissionDevice() {
        Activity activity = Utils.getCurrentActivityWithContext(ctx);
        if (activity != null){
            PermissionUtils.checkPermission(instance.ctx, Constant.POST_NOTIFICATIONS, new PermissionUtils.PermissionAskListener() {
                @Override
                public void onPermissionAsk() {
                    // The activity is looked up again here rather than reusing the one found
                    // above.
                    ActivityCompat
                            .requestPermissions(Utils.getCurrentActivityWithContext(ctx),
                                    new String[]{Constant.POST_NOTIFICATIONS},
                                    PERMISSION_REQUEST_CODE);
                }

                @Override
                public void onPermissionPreviouslyDenied() {
                    logger.debug("PERMISSION DENIED");
                }

                @Override
                public void onPermissionDisabled() {
                    logger.debug("PERMISSION DISABLE");
                }

                @Override
                public void onPermissionGranted() {
                    logger.debug("PERMISSION OK");
                }
            });
        }
    }

    /**
     * Asks for the permission only on API 33 (Android 13) and above, where POST_NOTIFICATIONS is a
     * runtime permission. The application info lookup, and with it push token registration, starts
     * only from here, on every API level.
     */
    public void requestNotificationPermission(){
        if (Build.VERSION.SDK_INT >= Constant.TIRAMISU) {
            checkPermissionDevice();
        }
        instance.getInfoApplication(instance.portalId, instance.appId);
    }
    /**
     * cancelAll removes every notification this app has shown, not only those posted by the SDK.
     */
    public void hideNotification(Context context){
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.cancelAll();
    }
}
