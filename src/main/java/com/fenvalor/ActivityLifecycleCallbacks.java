/*
 * Tracks activity lifecycle events once registered on an Application. Static fields hold the
 * current activity, the last foreground activity and a paused flag, while the instance holds a
 * foreground flag; every lifecycle callback updates them. On create, an activity with a data URI
 * has its query's UTM map and click beacon saved to shared preferences. On start, a screen-view
 * event is tracked when screen tracking is on. On resume, extras with a new, non-empty pushId are
 * queued as a DeferredActionRunner, and handleResumePayload routes extras on to
 * FenvalorSdkPushService.openNotification.
 */
package com.fenvalor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;

public class ActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
  /**
   * The logger for {@link ActivityLifecycleCallbacks}.
   */
  private static final Logger logger = Logger.with(FenvalorSdk.LogLevel.DEBUG);

  private static boolean registeredCallbacks;

  /**
   * Instance of {@link ActivityLifecycleCallbacks}.
   */
  private static ActivityLifecycleCallbacks instance;

  /**
   * Whether the application is in the foreground.
   */
  private boolean isForeground = false;

  /**
   * Activity most recently created, started or resumed; cleared when that same activity pauses,
   * stops or is destroyed.
   */
  private static Activity currentActivity;

  /**
   * Set from currentActivity when the current activity stops, and cleared if it is destroyed while
   * the paused flag is still set.
   */
  private static Activity lastForegroundActivity;

  /**
   * Push id of the last queued payload. If an activity resumes again with the same pushId extra,
   * the payload is not queued a second time.
   */
  private String lastNotificationId = "";

  private ActivityLifecycleCallbacks() {
  }

  /**
   * Static entry point that runs the given instance's resume-payload handling, which ends in the
   * push service's openNotification.
   */
  public static void handleResumePayload(ActivityLifecycleCallbacks ac, Activity activity, Bundle bundle) {
    ac.processResumePayload(activity, bundle);
  }

  public static Activity getCurrentActivity() {
    return currentActivity;
  }

  public static Uri getReferrer(Activity activity) {
    return activity.getReferrer();
  }

  /**
   * Prefers the EXTRA_REFERRER Uri. Otherwise it parses EXTRA_REFERRER_NAME, returning null when
   * neither extra exists or the parse throws.
   */
  private static Uri getReferrerCompatible(Activity activity) {
    Intent intent = activity.getIntent();
    Uri referrer = intent.getParcelableExtra(Intent.EXTRA_REFERRER);

    if (referrer != null) return referrer;

    String referrerName = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME);

    if (referrerName != null) {
      try {
        return Uri.parse(referrerName);
      } catch (ParseException e) {
        return null;
      }
    }

    return null;
  }

  // Helpers

  static boolean isActivityPaused;

  /**
   * Shared across all activities; true from any pause until the next resume.
   */
  public static boolean isActivityPaused() {
    return isActivityPaused;
  }

  private void processResumePayload(Activity activity, Bundle extras) {
    Context context = activity.getApplicationContext();
    handleNotificationPayload(context, extras);
  }

  // Activity Lifecycle

  private static void onDestroy(Activity activity) {
    logger.debug("onDestroy %s", activity.getComponentName());

    if (isActivityPaused) {
      // If the last paused activity gets destroyed without having resumed,
      // set last foreground activity to null.
      if (null != lastForegroundActivity && lastForegroundActivity.equals(activity)) {
        lastForegroundActivity = null;
      }
    }

    // Identity check, so only the activity still held as current is cleared.
    if (activity == currentActivity) {
      currentActivity = null;
    }
  }

  /**
   * Clears the paused flag first, so a later destroy of this activity no longer resets
   * lastForegroundActivity.
   */
  private void onResume(Activity activity){
    isActivityPaused = false;

    // set the current foreground activity.
    currentActivity = activity;

    if( activity.getIntent() != null) {
      Bundle extras = activity.getIntent().getExtras();
      if( extras != null && ! extras.isEmpty()) {
        // The empty default makes a missing pushId fail the check below. For example, resuming
        // twice with pushId "42" queues work only on the first resume.
        String pushId = extras.getString("pushId", "");
        if (!lastNotificationId.equals(pushId)
                && !pushId.equals("")
                && extras.getString("pushId") != null) {
          lastNotificationId = pushId;
          // The payload is handed to the shared operation queue instead of being opened inside the
          // lifecycle callback; the runner gets this instance, the activity, the extras and 0.
          OperationQueue.sharedInstance()
                  .addParallelOperation(new DeferredActionRunner(this,activity,extras,0));
        }
      }
    }
  }

  private static void onStop(Activity activity) {
    // If the last activity to trigger an active state gets stopped,
    // set last foreground activity to null.
    if (null != currentActivity && currentActivity.equals(activity)) {
      lastForegroundActivity = currentActivity;
      currentActivity = null;
    }
  }

  /**
   * Creates and registers the single instance on the first call; later calls do nothing, even with
   * another Application.
   */
  public static void registerActivityLifecycleCallbacks(Application application) {
    if (instance == null) {
      application.registerActivityLifecycleCallbacks(instance = new ActivityLifecycleCallbacks());
    }
  }

  public void handleNotificationPayload(Context context, Bundle extras) {
    // Any throwable from opening the notification is printed and swallowed, so a bad payload does
    // not propagate out of this handler.
    try{
      FenvalorSdkPushService.openNotification(context, extras);
    }catch (Throwable e){
      e.printStackTrace();
    }
  }

  /**
   * True between an activity's resume and the next pause of any activity.
   */
  public boolean isForeground() {
    return isForeground;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    currentActivity = activity;
    ActivityLifecycleCallbacks.logger.debug("onActivityCreated %s", activity.getComponentName());
    Intent intent = activity.getIntent();
    if(null != intent){
      if(intent.getData() != null) {
        Uri data = intent.getData();
        SharedPrefsHelper sharedPrefsHelper = FenvalorSdk.getSharedPrefsHelper(FenvalorSdk.getInstance().getContext());
        // The stored atAssociate flag is passed to getUTMMap along with the query.
        Boolean enableAttribute = sharedPrefsHelper.getBoolean("atAssociate");
        Map<String, String> map = Utils.getUTMMap(data.getQuery(), enableAttribute);
        String beacon = Utils.getClickBeacon(data.getQuery());
        // Each value is written only when present, so a link without UTM data or a beacon keeps
        // the values stored earlier.
        if(!map.isEmpty()) sharedPrefsHelper.saveData("atUTM", new JSONObject(map).toString());
        if(!TextUtils.isEmpty(beacon)) sharedPrefsHelper.saveData("atBeacon", beacon);
      }
    }
  }

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
    ActivityLifecycleCallbacks.logger.debug("onActivityStarted %s", activity.getComponentName());
    PackageManager pm = activity.getPackageManager();
    try {
      // Screen views are tracked only when the SDK flag is on. The event carries the manifest
      // label and the activity's fully qualified class name.
      if(FenvalorSdk.getInstance().getTrackingScreenView()){
        ActivityInfo info = pm.getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);

        CharSequence activityLabel = info.loadLabel(pm);
        String screenName = info.name;
        FenvalorTrackEvent event = new FenvalorTrackEvent("view_screenview");
        Bundle bundle = new Bundle();
        bundle.putString("screen_label",activityLabel.toString());
        bundle.putString("screen_name",screenName);
        event.setEventProperties(bundle);
        FenvalorSdk.getInstance().track(event);
      }

    } catch (PackageManager.NameNotFoundException e) {
      // Rethrown as an AssertionError, which is an Error and so is not caught by the Exception
      // handler below.
      throw new AssertionError("Activity Not Found: " + e.toString());
    }catch (Exception e){
      // Any other exception only logs, so screen tracking never stops the activity from starting.
      ActivityLifecycleCallbacks.logger.debug("Unable to track screen view for %s", activity.toString());
    }

  }

  @Override
  public void onActivityResumed(Activity activity) {
    // Marks the app foreground before onResume updates the current activity and checks for push
    // extras.
    isForeground = true;
    onResume(activity);
    ActivityLifecycleCallbacks.logger.debug("onActivityStarted %s", activity.getComponentName());
  }

  @Override
  public void onActivityPaused(Activity activity) {
    ActivityLifecycleCallbacks.logger.debug("onActivityPaused %s", activity.getComponentName());
    isForeground = false;
    isActivityPaused = true;
    // if the paused activity is the last foreground activity,
    // clear the current foreground activity field.
    if (activity == currentActivity) {
      currentActivity = null;
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {
    onStop(activity);
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    onDestroy(activity);
  }
}
