/*
 * Turns Firebase data messages into either in-app broadcasts or system notifications, and reports
 * refreshed FCM tokens to the backend. onMessageReceived hands any payload carrying pushId to the
 * superclass. For the rest it reads type, title, body and ids from the data map, records a
 * positive notification_id, and passes everything to sendNotification. sendNotification picks a
 * target Intent by type, sometimes broadcasting to the visible screen and returning early, then
 * wraps the Intent in a PendingIntent and posts a high-priority notification, loading a thumbnail
 * with Glide when one is given. A counter kept in SharedPreferences supplies request codes and
 * notification ids, and several branches also change stored values such as the voucher count or
 * the bus-tracking cache.
 */
package com.brivevex.app.fcm;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.DetailVOCActivity;
import com.brivevex.app.ui.feature.bustracking.MapsActivity;
import com.brivevex.app.ui.feature.bustracking.objects.BusRoute;
import com.brivevex.app.ui.feature.bustracking.objects.BusTrackingCache;
import com.brivevex.app.ui.feature.bustracking.objects.RoutePoint;
import com.brivevex.app.ui.feature.eventDetail.EventDetailActivity;
import com.brivevex.app.ui.feature.lifeStype.challenge.details.DetailChallengeLifeStyleActivity;
import com.brivevex.app.ui.feature.lifeStype.challenge.group.DetailMelveRoLifeStyleActivity;
import com.brivevex.app.ui.feature.lifeStype.events.details.DetailEventLifeStyleActivity;
import com.brivevex.app.ui.feature.lifeStype.fanclub.detail.DetailReviewActivity;
import com.brivevex.app.ui.feature.screen_evoucher.view.CampaignInfoActivity;
import com.brivevex.app.ui.feature.screen_evoucher.view.VoucherActivity;
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.WAONVoucherInfoActivity;
import com.brivevex.app.ui.feature.screen_evoucher.voucher_detail.VoucherDetailActivity;
import com.brivevex.app.ui.feature.screen_notification.view.Noti_MemberdayFragment;
import com.brivevex.app.ui.feature.screen_notification.view.NotificationActivity;
import com.brivevex.app.ui.feature.screen_select_location.Select_Location_Fragment;
import com.brivevex.app.ui.feature.screen_select_location.model.ConfigMallObj;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabhome.FacilityActivity;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabstores.liststores.view.StoreDetailActivity;
import com.brivevex.app.ui.feature.treegame.services.NotiGamePresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenvalor.FenvalorSdkPushService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Receives FCM data messages, shows a notification or updates a visible screen for each one, and
 * reports refreshed tokens to the backend. Fenvalor's pushes go to the Fenvalor SDK's own handling.
 */
public class MyFirebaseService extends FenvalorSdkPushService {
    private final String TAG = "MyFirebaseService";

    /**
     * Reads the counter under push_notification_id (0 when absent), adds one, stores the result
     * and returns it, so each call yields a new value: a stored 41 returns 42 and leaves 42
     * stored. sendNotification calls it once for the PendingIntent request code and again when
     * posting, so one notification uses two consecutive values such as 42 and 43. After
     * Integer.MAX_VALUE the int wraps to a negative number.
     */
    private int getNotificationId() {

        int newId = SharedPreferencesUtil.getInstance().preferences.getInt("push_notification_id", 0) + 1;
        SharedPreferencesUtil.getInstance().putInt(newId, "push_notification_id");
        Log.d("notifdebug", "getNotificationId " + newId);
        return newId;
    }

    /**
     * Maps the payload "type" to a target Intent and posts a notification for it. Many types check
     * whether the app is visible and the right screen is on top. If so, they send an app
     * broadcast and return without any notification. Types not matched below fall through to a
     * plain HomeActivity intent.
     */
    private void sendNotification(final String title, String body, final String type, String sourceId, final String urlImage, Map<String, String> data, String completedSurveyReward) {
        Log.d("SendNotificationData", "notifdebug " + title + " --- " + body + " --- " + type + " --- " + sourceId + " --- " + data.get("voucher") + "---" + completedSurveyReward);

        // Shared by every branch. It is either broadcast as it stands and the method returns, or
        // given a target class, action and extras and later wrapped in the PendingIntent.
        final Intent intent = new Intent();
        // Stays false in branches whose checks find nothing to open (the e-locker, treegame and
        // bustracking checks). The steps after the if-chain still run, but no notification is
        // posted.
        boolean hasImage = false;
        // Copied onto the launch intent near the end, only when the payload has it.
        String url = data.get("tracking_url");
        // With the app visible and HomeActivity current, the intent goes out as an implicit
        // broadcast carrying reward and body, and no notification is shown. The class is set only
        // afterwards, on the notification path.
        if ("e-survey-completed".equals(type)) {
            intent.setAction("ACTION_COMPLETED_SURVEY");
            intent.putExtra("reward", completedSurveyReward);
            intent.putExtra("body", body);
            if (isAppVisible() && AeonApplication.activity instanceof HomeActivity) {
                sendBroadcast(intent);
                return;
            }
            hasImage = true;
            intent.setClass(this, HomeActivity.class);
        } else if ("e-survey".equals(type)) {
            intent.setClass(this, HomeActivity.class);
            intent.setAction("ACTION_OPEN_SURVEY");
            hasImage = true;
        } else if ("store".equals(type) || "member".equals(type)) {
            intent.setClass(this, StoreDetailActivity.class);
            // source_id must be a decimal integer here. A missing or non-numeric value makes
            // Integer.parseInt throw NumberFormatException, which this method does not catch, so
            // nothing is posted. The same holds in every branch below that parses sourceId or
            // another payload field.
            intent.putExtra("PARAM_STORE_ID", Integer.parseInt(sourceId));
            hasImage = true;
        } else if ("promotion".equals(type)) {
            intent.setClass(this, HomeActivity.class);
            intent.setAction("ACTION_OPEN_PROMOTION_DETAIL");
            intent.putExtra("source_id", Integer.parseInt(sourceId));
            hasImage = true;
        } else if ("news".equals(type)) {
            intent.setClass(this, HomeActivity.class);
            intent.setAction("ACTION_OPEN_NEWS_DETAIL");
            intent.putExtra("source_id", Integer.parseInt(sourceId));
            hasImage = true;
        } else if ("event".equals(type)) {
            intent.setClass(this, HomeActivity.class);
            intent.setAction("ACTION_OPEN_EVENTS_DETAIL");
            intent.putExtra("source_id", Integer.parseInt(sourceId));
            hasImage = true;
        } else if ("bustracking".equals(type)){
            try {
                Gson gson = new Gson();
                // TypeToken keeps the generic List<ConfigMallObj> type, so Gson builds
                // ConfigMallObj elements rather than plain maps.
                Type mallConfigObjsType = new TypeToken<List<ConfigMallObj>>() {
                }.getType();
                // An absent mall_config leaves hasImage false, so no notification is posted for
                // this type.
                String mallConfigJson = SharedPreferencesUtil.getInstance().getString("mall_config", null);
                if (mallConfigJson != null) {
                    List<ConfigMallObj> mallConfigObjs = gson.fromJson(mallConfigJson, mallConfigObjsType);
                    for (ConfigMallObj mallConfigObj : mallConfigObjs) {
                        // Only the first entry keyed bustracking with status 1 counts, and the
                        // break ends the scan there. Any exception while parsing is swallowed by
                        // the empty catch below, leaving hasImage at whatever it had reached.
                        if ("bustracking".equals(mallConfigObj.key) && mallConfigObj.status == 1) {
                            hasImage = true;
                            // In the foreground, the reminder dialog is requested by broadcast and
                            // MapsActivity is the target without the flag. In the background,
                            // MapsActivity is opened with its static flag raised.
                            if (AeonApplication.isForeGround) {
                                final Intent intent_reminder = new Intent("show_remind_dialog");
                                sendBroadcast(intent_reminder);
                                intent.setClass(this, MapsActivity.class);
                            } else {
                                intent.setClass(this, MapsActivity.class);
                                MapsActivity.isShowRemind = true;
                            }
                            break;
                        }
                    }
                }
            } catch (Exception e) {
            }
        } else if ("bustracking_final".equals(type)){
            try {
                Gson gson = new Gson();
                Type mallConfigObjsType = new TypeToken<List<ConfigMallObj>>() {
                }.getType();
                String mallConfigJson = SharedPreferencesUtil.getInstance().getString("mall_config", null);
                if (mallConfigJson != null) {
                    List<ConfigMallObj> mallConfigObjs = gson.fromJson(mallConfigJson, mallConfigObjsType);
                    for (ConfigMallObj mallConfigObj : mallConfigObjs) {
                        if ("bustracking".equals(mallConfigObj.key) && mallConfigObj.status == 1) {
                            hasImage = true;
                            // In the foreground only show_remind_final_dialog is broadcast and the
                            // intent gets no target class. In the background MapsActivity is the
                            // target and isShowRemindFinal is raised.
                            if (AeonApplication.isForeGround) {
                                final Intent intent_reminder = new Intent("show_remind_final_dialog");
                                sendBroadcast(intent_reminder);
                            } else {
                                intent.setClass(this, MapsActivity.class);
                                MapsActivity.isShowRemindFinal = true;
                            }

                            //clear cache
                            String bustracking_cache_json = SharedPreferencesUtil.readString(getApplicationContext(), "BUS_TRACKING_CACHE", "");
                            // When no cache was stored the read returns "", which Gson parses to
                            // null, so the reset is skipped. Otherwise all routes and bus stops
                            // become empty lists and the selected route becomes null before the
                            // cache is written back as JSON.
                            BusTrackingCache cache = new Gson().fromJson(bustracking_cache_json, BusTrackingCache.class);
                            if (cache != null) {
                            ArrayList<BusRoute> allRoutes = new ArrayList<>();
                            ArrayList<RoutePoint> allBusStops = new ArrayList<>();
                            cache.setAllRoutes(allRoutes);
                            cache.setAllBusStop(allBusStops);
                            cache.setSelectedRoute(null);
                            SharedPreferencesUtil.saveString(getApplicationContext(), "BUS_TRACKING_CACHE", new Gson().toJson(cache));
                            }
                            // The point and route keys are blanked and the schedule time is set to
                            // the string "-1" whether or not a cache object existed.
                            SharedPreferencesUtil.saveString(getApplicationContext(), "BUS_TRACKING_POINT", "");
                            SharedPreferencesUtil.saveString(getApplicationContext(), "BUS_TRACKING_ROUTE", "");
                            SharedPreferencesUtil.saveString(getApplicationContext(), "BUS_SCHEDULE_TIME_CACHE", String.valueOf(-1));

                            break;
                        }
                    }
                }
            } catch (Exception e) {
            }
        } else if ("e-locker".equals(type)) {
            Gson gson = new Gson();
            // selected_mall holds the chosen mall as MallData JSON, and an empty string means none
            // is chosen. Only a selected mall id of 9 opens NotificationActivity; any other case
            // posts nothing.
            String json = SharedPreferencesUtil.getInstance().getString("selected_mall", "");
            if (!json.isEmpty() && gson.fromJson(json, MallData.class).id == 9) {
                // A static field, set as soon as the push arrives rather than when the
                // notification is tapped.
                NotificationActivity.openElockerTab = true;
                intent.setClass(this, NotificationActivity.class);

                hasImage = true;
            }
        } else if ("bt-e-locker".equals(type) || "hd-e-locker".equals(type)
                || "lb-e-locker".equals(type) || "hue-e-locker".equals(type)){
            Gson gson = new Gson();
            String json = SharedPreferencesUtil.getInstance().getString("selected_mall", "");
            if (!json.isEmpty()) {
            int id = gson.fromJson(json, MallData.class).id;
                        // Selected mall ids 15, 6, 20, 21 and 22 qualify for any of the four
                        // locker types; the type string itself does not pick the mall.
                        if (id == 15 || id == 6 || id == 20 ||
                                id == 21 || id == 22 ) {
                            NotificationActivity.openElockerTab = true;
                            intent.setClass(this, NotificationActivity.class);
                            hasImage = true;
                        }
                    }


        } else if ("treegame".equalsIgnoreCase(type)) {
            Gson gson = new Gson();
            String json = SharedPreferencesUtil.getInstance().getString("selected_mall", "");
            // Needs a selected mall id of 6 and a stored access_token. equalsIgnoreCase also
            // accepts spellings such as TreeGame or TREEGAME.
            if (!json.isEmpty() && gson.fromJson(json, MallData.class).id == 6 && SharedPreferencesUtil.getInstance().getString("access_token", null) != null) {
                NotificationActivity.openGameTab = true;
                intent.setClass(this, NotificationActivity.class);
                hasImage = true;
            }
        } else if ("e_voucher_scan_success".equals(type)) {
            // Decrements the cached voucher count with no lower bound: 5 becomes 4, and 0 becomes
            // -1. update_number_voucher then goes out so listeners can refresh the shown figure.
            int totalVoucher = SharedPreferencesUtil.getInstance().preferences.getInt("vouchers", 0) - 1;
            SharedPreferencesUtil.getInstance().putInt(totalVoucher, "vouchers");

            final Intent intent_voucher = new Intent("update_number_voucher");
            sendBroadcast(intent_voucher);


            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            // getRunningTasks(1) returns at most the front task, and its topActivity decides below
            // whether the voucher detail screen is showing.
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);

            if (taskInfo.size() > 0) {
                ComponentName componentInfo = taskInfo.get(0).topActivity;
                String topActivity = componentInfo.getClassName();
            }

            // When VoucherDetailActivity is on top (class names compared ignoring case), body and
            // title are handed over through its static fields, close_scane_voucher is broadcast,
            // and the intent gets no class. Otherwise the notification opens VoucherActivity with
            // see_voucher set. hasImage is set on both paths, so a notification is posted either
            // way.
            if (taskInfo.size() > 0 && taskInfo.get(0).topActivity.getClassName().equalsIgnoreCase(VoucherDetailActivity.class.getName())) {
                VoucherDetailActivity.message = body;
                VoucherDetailActivity.title = title;
                final Intent intent_notification = new Intent("close_scane_voucher");
                sendBroadcast(intent_notification);

            } else {
                intent.setClass(this, VoucherActivity.class);
                intent.putExtra("see_voucher", "refres_mine_tab_voucher");
            }
            new NotiGamePresenter(null);
            hasImage = true;
        } else if ("waon_voucher_used".equals(type)){
            // Same count decrement and update_number_voucher broadcast as e_voucher_scan_success.
            int totalVoucher = SharedPreferencesUtil.getInstance().preferences.getInt("vouchers", 0) - 1;
            SharedPreferencesUtil.getInstance().putInt(totalVoucher, "vouchers");

            final Intent intent_voucher = new Intent("update_number_voucher");
            sendBroadcast(intent_voucher);


            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);

            if (taskInfo.size() > 0) {
                ComponentName componentInfo = taskInfo.get(0).topActivity;
                String topActivity = componentInfo.getClassName();
            }

            // When WAONVoucherInfoActivity is on top, a waon_voucher_used broadcast limited by
            // setPackage to this app replaces the screen change. Otherwise VoucherActivity gets
            // the mine-tab extra. hasImage is set on both paths.
            if (taskInfo.size() > 0 && taskInfo.get(0).topActivity.getClassName().equalsIgnoreCase(WAONVoucherInfoActivity.class.getName())) {
                final Intent intent_notification = new Intent("waon_voucher_used");
                intent_notification.setPackage(getPackageName());
                sendBroadcast(intent_notification);

            } else {
                intent.setClass(this, VoucherActivity.class);
                intent.putExtra("see_voucher", "refres_mine_tab_voucher");
            }
            new NotiGamePresenter(null);
            hasImage = true;
        } else if ("event_lifestyle".equals(type)){
            // Any BaseActivity counts here, so the check-in result goes to whichever screen
            // listens for ACTION_CHECK_IN_LIFE_STYLE_EVENT_SUCCESS and no notification appears.
            // voucher and event_name are null when the payload lacks them.
            if (isAppVisible() && AeonApplication.activity instanceof BaseActivity) {
                final Intent intent_check_success = new Intent();
                intent_check_success.setAction("ACTION_CHECK_IN_LIFE_STYLE_EVENT_SUCCESS");
                intent_check_success.putExtra("PARAM_RESULT_CHECK_IN_SUCCESS", data.get("voucher"));
                intent_check_success.putExtra("PARAM_EVENT_NAME_SUCCESS", data.get("event_name"));
                sendBroadcast(intent_check_success);
                return;
            }
                // sourceId is parsed as the event id, and the voucher and event name ride along,
                // so the detail screen gets the same values the broadcast would carry.
                intent.setClass(this, DetailEventLifeStyleActivity.class);
                intent.putExtra("EVENT_ID_PARAM", Integer.parseInt(sourceId));
                intent.putExtra("PARAM_RESULT_CHECK_IN_SUCCESS", data.get("voucher"));
                intent.putExtra("PARAM_EVENT_NAME_SUCCESS", data.get("event_name"));
            hasImage = true;
        } else if ("voc_reply_message".equals(type)){
            // Only a visible DetailVOCActivity gets the reply, through a broadcast limited to this
            // package. Any other screen, or a hidden app, leads to a notification that opens the
            // ticket.
            if (isAppVisible() && AeonApplication.activity instanceof DetailVOCActivity) {
                final Intent intent_check_success = new Intent();
                intent_check_success.setAction("ACTION_REPLY_MESSAGE_VOC_SUCCESS");
                intent_check_success.putExtra("TICKET_ID_PARAM", Integer.parseInt(sourceId));
                intent_check_success.putExtra("PARAM_RESULT_SUPPORT_MESSAGE", body);
                intent_check_success.putExtra("PARAM_TITLE_SUPPORT_MESSAGE", title);
                intent_check_success.setPackage(getPackageName());
                sendBroadcast(intent_check_success);
                return;
            }
            intent.setClass(this, DetailVOCActivity.class);
            intent.putExtra("TICKET_ID_PARAM", Integer.parseInt(sourceId));
            intent.putExtra("PARAM_RESULT_SUPPORT_MESSAGE", body);
            intent.putExtra("PARAM_TITLE_SUPPORT_MESSAGE", title);
            hasImage = true;



        } else if ("upcomming_event".equals(type)){
            // Unlike most branches, the id stays a String under PARAM_EVENT_DETAIL_ID, so nothing
            // is parsed and a missing source_id passes on as null.
            intent.setClass(this, EventDetailActivity.class);
            intent.putExtra("PARAM_EVENT_DETAIL_ID", sourceId);
            hasImage = true;
        }else if("challenge_lifestyle_team_full".equals(type)){
            // The five challenge-team branches below share one pattern. A visible BaseActivity
            // gets a broadcast with the challenge id and details. Otherwise
            // DetailMelveRoLifeStyleActivity opens with the same action string and extras.
            if (isAppVisible() && AeonApplication.activity instanceof BaseActivity) {
                final Intent intent_check_success = new Intent();
                intent_check_success.setAction("ACTION_FULL_TEAM");
                intent_check_success.putExtra("CHALLENGE_ID_PARAM", Integer.parseInt(sourceId));
                intent_check_success.putExtra("PARAM_NAME_TEAM", data.get("team_name"));
                sendBroadcast(intent_check_success);
                return;
            }
            intent.setClass(this, DetailMelveRoLifeStyleActivity.class);
            intent.setAction("ACTION_FULL_TEAM");
            intent.putExtra("PARAM_NAME_TEAM", data.get("team_name"));
            intent.putExtra("CHALLENGE_ID_PARAM", Integer.parseInt(sourceId));
            hasImage = true;

        }else if("challenge_lifestyle_rejected_team".equals(type)){
            if (isAppVisible() && AeonApplication.activity instanceof BaseActivity) {
                final Intent intent_check_success = new Intent();
                intent_check_success.setAction("ACTION_REJECT_TEAM");
                intent_check_success.putExtra("CHALLENGE_ID_PARAM", Integer.parseInt(sourceId));
                intent_check_success.putExtra("PARAM_REASON_REJECT_TEAM", data.get("rejected_reason"));
                sendBroadcast(intent_check_success);
                return;
            }
            intent.setClass(this, DetailMelveRoLifeStyleActivity.class);
            intent.setAction("ACTION_REJECT_TEAM");
            intent.putExtra("PARAM_REASON_REJECT_TEAM", data.get("rejected_reason"));
            intent.putExtra("CHALLENGE_ID_PARAM", Integer.parseInt(sourceId));
            hasImage = true;

        }else if("team_received_voucher".equals(type)){
            if (isAppVisible() && AeonApplication.activity instanceof BaseActivity) {
                final Intent intent_check_success = new Intent();
                intent_check_success.setAction("ACTION_VOUCHER_TEAM_CHALLENGE");
                intent_check_success.putExtra("CHALLENGE_ID_PARAM", Integer.parseInt(sourceId));
                intent_check_success.putExtra("PARAM_CHALLENGE_NAME", data.get("challenge_name"));
                intent_check_success.putExtra("PARAM_CHALLENGE_VOUCHER_NAME", data.get("voucher"));
                intent_check_success.putExtra("PARAM_CHALLENGE_COIN_NAME", data.get("coin"));
                intent_check_success.putExtra("PARAM_CHALLENGE_TARGET_NAME", data.get("target_name"));
                intent_check_success.putExtra("PARAM_CHALLENGE_TOP", data.get("top"));

                sendBroadcast(intent_check_success);
                return;
            }
            intent.setClass(this, DetailMelveRoLifeStyleActivity.class);
            intent.setAction("ACTION_VOUCHER_TEAM_CHALLENGE");
            intent.putExtra("PARAM_CHALLENGE_NAME", data.get("challenge_name"));
            intent.putExtra("PARAM_CHALLENGE_VOUCHER_NAME", data.get("voucher"));
            intent.putExtra("PARAM_CHALLENGE_COIN_NAME", data.get("coin"));
            intent.putExtra("PARAM_CHALLENGE_TARGET_NAME", data.get("target_name"));
            intent.putExtra("PARAM_CHALLENGE_TOP", data.get("top"));
            intent.putExtra("CHALLENGE_ID_PARAM", Integer.parseInt(sourceId));
            hasImage = true;

        }else if("individual_received_voucher".equals(type)){
            if (isAppVisible() && AeonApplication.activity instanceof BaseActivity) {
                final Intent intent_check_success = new Intent();
                intent_check_success.setAction("ACTION_VOUCHER_INDIVIDUAL_TEAM_CHALLENGE");
                intent_check_success.putExtra("CHALLENGE_ID_PARAM", Integer.parseInt(sourceId));
                intent_check_success.putExtra("PARAM_CHALLENGE_NAME", data.get("challenge_name"));
                intent_check_success.putExtra("PARAM_CHALLENGE_VOUCHER_NAME", data.get("voucher"));
                intent_check_success.putExtra("PARAM_CHALLENGE_COIN_NAME", data.get("coin"));
                intent_check_success.putExtra("PARAM_CHALLENGE_TARGET_NAME", data.get("target_name"));
                intent_check_success.putExtra("PARAM_CHALLENGE_TOP", data.get("top"));

                sendBroadcast(intent_check_success);
                return;
            }
            intent.setClass(this, DetailMelveRoLifeStyleActivity.class);
            intent.setAction("ACTION_VOUCHER_INDIVIDUAL_TEAM_CHALLENGE");
            intent.putExtra("PARAM_CHALLENGE_NAME", data.get("challenge_name"));
            intent.putExtra("PARAM_CHALLENGE_VOUCHER_NAME", data.get("voucher"));
            intent.putExtra("PARAM_CHALLENGE_COIN_NAME", data.get("coin"));
            intent.putExtra("PARAM_CHALLENGE_TARGET_NAME", data.get("target_name"));
            intent.putExtra("PARAM_CHALLENGE_TOP", data.get("top"));
            intent.putExtra("CHALLENGE_ID_PARAM", Integer.parseInt(sourceId));
            hasImage = true;

        }else if("challenge_lifestyle_approved_team".equals(type)){
            if (isAppVisible() && AeonApplication.activity instanceof BaseActivity) {
                final Intent intent_check_success = new Intent();
                intent_check_success.setAction("ACTION_APPROVED_TEAM");
                intent_check_success.putExtra("CHALLENGE_ID_PARAM", Integer.parseInt(sourceId));
                // team_name travels under PARAM_CHALLENGE_NAME on both paths.
                intent_check_success.putExtra("PARAM_CHALLENGE_NAME", data.get("team_name"));

                sendBroadcast(intent_check_success);
                return;
            }
            intent.setClass(this, DetailMelveRoLifeStyleActivity.class);
            intent.setAction("ACTION_APPROVED_TEAM");
            intent.putExtra("PARAM_CHALLENGE_NAME", data.get("team_name"));
            intent.putExtra("CHALLENGE_ID_PARAM", Integer.parseInt(sourceId));
            hasImage = true;

        }else if("customer_review".equals(type)){
            // body is sent as content_top_review, with month and voucher_name taken straight from
            // the payload.
            if (isAppVisible() && AeonApplication.activity instanceof BaseActivity) {
                final Intent intent_check_success = new Intent();
                intent_check_success.setAction("ACTION_CONGRATULATION_TOP_REVIEW");
                intent_check_success.putExtra("content_top_review", body);
                intent_check_success.putExtra("month_top_review", data.get("month"));
                intent_check_success.putExtra("name_voucher", data.get("voucher_name"));
                sendBroadcast(intent_check_success);
                return;
            }
            intent.setClass(this, HomeActivity.class);
            intent.setAction("ACTION_CONGRATULATION_TOP_REVIEW");
            intent.putExtra("content_top_review", body);
            intent.putExtra("month_top_review", data.get("month"));
            intent.putExtra("name_voucher", data.get("voucher_name"));

            hasImage = true;

        } else if("challenge_image_approved".equals(type) || "challenge_image_rejected".equals(type)){
            if (isAppVisible() && AeonApplication.activity instanceof BaseActivity) {
                final Intent intent_check_success = new Intent();
                intent_check_success.setAction("ACTION_CHALLENGE_IMAGE_STATE");
                // The broadcast passes source_id as a String, while the notification path parses
                // it to an int. Title, reject reason, image url and type are put only on the
                // broadcast.
                intent_check_success.putExtra("CHALLENGE_ID_PARAM", data.get("source_id"));
                intent_check_success.putExtra("PARAM_CHALLENGE_TITLE", data.get("challenge_title"));
                intent_check_success.putExtra("PARAM_CHALLENGE_IMAGE_REJECT_REASON", data.get("rejected_reason"));
                intent_check_success.putExtra("PARAM_CHALLENGE_IMAGE_URL", data.get("uploaded_image"));
                intent_check_success.putExtra("PARAM_CHALLENGE_IMAGE_NOTI_TYPE", type);
                sendBroadcast(intent_check_success);
                return;
            }
            intent.setClass(this, DetailChallengeLifeStyleActivity.class);
            intent.setAction("ACTION_CHALLENGE_IMAGE_STATE");
            intent.putExtra("CHALLENGE_ID_PARAM", Integer.parseInt(data.get("source_id")));
            Log.d("MyFirebaseService", data.get("source_id"));
            hasImage = true;

        } else if("customer_review_approved".equals(type)){
            if (isAppVisible() && AeonApplication.activity instanceof BaseActivity) {
                final Intent intent_check_success = new Intent();
                // Carries no extras, so only the action tells listeners the outcome; the
                // notification path adds the review id.
                intent_check_success.setAction("ACTION_APPROVED_REVIEW");

                sendBroadcast(intent_check_success);
                return;
            }
            intent.setClass(this, DetailReviewActivity.class);
            intent.setAction("ACTION_APPROVED_REVIEW");
            intent.putExtra("id", Integer.parseInt(sourceId));
            hasImage = true;

        } else if("customer_review_rejected".equals(type)){
            if (isAppVisible() && AeonApplication.activity instanceof BaseActivity) {
                final Intent intent_check_success = new Intent();
                intent_check_success.setAction("ACTION_REJECTED_REVIEW");

                sendBroadcast(intent_check_success);
                return;
            }
            intent.setClass(this, DetailReviewActivity.class);
            intent.setAction("ACTION_REJECTED_REVIEW");
            intent.putExtra("id", Integer.parseInt(sourceId));
            hasImage = true;

        }else if("evoucher_published".equals(type)){

            intent.setClass(this, CampaignInfoActivity.class);
            intent.setAction("ACTION_VOUCHER_NOTIFICATION");
            intent.putExtra("campaign_id", Integer.parseInt(sourceId));
            // A missing tenant_id or notification_id becomes 0; a present but non-numeric value
            // still throws.
            intent.putExtra("tenant_id", (data.get("tenant_id") != null) ? Integer.parseInt(data.get("tenant_id")) : 0);
            intent.putExtra("id", (data.get("notification_id") != null) ? Integer.parseInt(data.get("notification_id")) : 0);
            hasImage = true;

        }else if("evoucher_expired".equals(type)){

            intent.setClass(this, VoucherDetailActivity.class);
            intent.setAction("ACTION_VOUCHER_NOTIFICATION");
            // A missing voucher_code becomes an empty string, while campaign_id is still parsed
            // from sourceId.
            intent.putExtra("voucher_code", (data.get("voucher_code") != null) ? data.get("voucher_code") : "");
            intent.putExtra("campaign_id", Integer.parseInt(sourceId));
            intent.putExtra("tenant_id", (data.get("tenant_id") != null) ? Integer.parseInt(data.get("tenant_id")) : 0);

            hasImage = true;

        }
        else if("register_membership".equals(type)){

            intent.setClass(this, HomeActivity.class);
            intent.setAction("ACTION_REGISTER_SUCCESS");
            hasImage = true;

        } else if("deduct_point_redemption".equals(type)){
            intent.setClass(this, HomeActivity.class);
            intent.setAction("ACTION_DEDUCT_POINT_REDEMPTION");
            intent.putExtra("ACTION_DEDUCT_POINT_REDEMPTION","ACTION_DEDUCT_POINT_REDEMPTION");
            // Refreshes notification lists through updateNotice before the notification is built,
            // so a visible list updates even if the user never taps.
            updateNotice();
            hasImage = true;

        }else if("add_point".equals(type)) {
            intent.setClass(this, HomeActivity.class);
            intent.setAction("ACTION_ADD_POINT");
            intent.putExtra("ACTION_ADD_POINT","ACTION_ADD_POINT");
            // Unlike most point branches, add_point and use_voucher do not call updateNotice.
            hasImage = true;

        }else if("add_point_invitation".equals(type)) {

            intent.setClass(this, HomeActivity.class);
            intent.setAction("ACTION_ADD_POINT_INVITATION");
            intent.putExtra("ACTION_ADD_POINT_INVITATION","ACTION_ADD_POINT_INVITATION");
            updateNotice();

            hasImage = true;

        }else if("add_point_birthday".equals(type)) {
            intent.setClass(this, HomeActivity.class);
            intent.setAction("ACTION_ADD_POINT_BIRTHDAY");
            intent.putExtra("ACTION_ADD_POINT_BIRTHDAY","ACTION_ADD_POINT_BIRTHDAY");
            updateNotice();
            hasImage = true;

        }else if("add_point_consumption".equals(type)) {
            // Boolean.parseBoolean gives true only for "true" in any case; null or any other text
            // gives false.
            boolean isFirstPurchase = Boolean.parseBoolean(data.get("first_purchase"));
            String messengerVi = data.get("first_purchase_vi");
            String messengerEn = data.get("first_purchase_en");

            // An absent first_purchase_mall becomes -1, which matches none of the mall ids tested
            // below.
            int mall_id = (data.get("first_purchase_mall") != null) ? Integer.parseInt(data.get("first_purchase_mall")) : -1;

            // All four conditions must hold for the foreground broadcast: a mall id of 8, 9, 20 or
            // 16, a visible app, a BaseActivity current, and a first purchase. Example: mall 9
            // with first_purchase "true" while a screen is open gives the broadcast and no
            // notification; mall 5 gives the HomeActivity notification.
            if((mall_id == 8 || mall_id == 9 || mall_id == 20 || mall_id == 16)
                    && isAppVisible() && AeonApplication.activity instanceof BaseActivity && isFirstPurchase){
                final Intent intent_check_success = new Intent();
                intent_check_success.setAction("ACTION_ADD_POINT_CONSUMPTION_FG");
                intent_check_success.putExtra("KEY_FIRST_PURCHASE_FG", true);
                intent_check_success.putExtra("KEY_MALL_ID", mall_id);


                // A saved language of vi picks first_purchase_vi. Any other saved language picks
                // first_purchase_en, which is null if the payload lacks it.
                if (LocaleManager.getInstance().getSavedLanguage().equals("vi")){
                    intent_check_success.putExtra("KEY_MALL_MESSENGER", messengerVi);
                }else {
                    intent_check_success.putExtra("KEY_MALL_MESSENGER", messengerEn);}

                sendBroadcast(intent_check_success);
                return;
            }
                // The notification path carries the first-purchase flag and mall id whatever their
                // values, leaving HomeActivity to decide what to show.
                intent.putExtra("KEY_FIRST_PURCHASE", isFirstPurchase);
                intent.setClass(this, HomeActivity.class);
                intent.setAction("ACTION_ADD_POINT_CONSUMPTION");
                intent.putExtra("KEY_MALL_ID", mall_id );
                intent.putExtra("ACTION_ADD_POINT_CONSUMPTION","ACTION_ADD_POINT_CONSUMPTION");

                if (LocaleManager.getInstance().getSavedLanguage().equals("vi")){
                    intent.putExtra("KEY_MALL_MESSENGER", messengerVi);
                }else {
                    intent.putExtra("KEY_MALL_MESSENGER", messengerEn);
                }

                updateNotice();
                hasImage = true;

        }else if("deduct_point_cancellation".equals(type)) {
            intent.setClass(this, HomeActivity.class);
            intent.setAction("ACTION_DEDUCT_POINT_CANCELLATION");
            intent.putExtra("ACTION_DEDUCT_POINT_CANCELLATION","ACTION_DEDUCT_POINT_CANCELLATION");
            updateNotice();
            hasImage = true;

        }else if("expire".equals(type)) {
            intent.setClass(this, HomeActivity.class);
            intent.setAction("ACTION_EXPIRE");
            intent.putExtra("ACTION_EXPIRE","ACTION_EXPIRE");
            updateNotice();
            hasImage = true;

        }else if("inform_expire".equals(type)) {
            intent.setClass(this, HomeActivity.class);
            intent.setAction("ACTION_EXPIRE_DAY");
            intent.putExtra("ACTION_EXPIRE_DAY","ACTION_EXPIRE_DAY");
            updateNotice();
            hasImage = true;

        }else if("use_voucher".equals(type)) {
            intent.setClass(this, HomeActivity.class);
            intent.setAction("ACTION_USE_VOUCHER");
            intent.putExtra("ACTION_USE_VOUCHER","ACTION_USE_VOUCHER");
            hasImage = true;

        }else if("add_point_first_purchase".equals(type)) {
            // add_point_first_purchase, add_point_first_redeem and add_point_register_membership
            // reuse ACTION_ADD_POINT, so HomeActivity cannot tell them apart by action or extra.
            intent.setClass(this, HomeActivity.class);
            intent.setAction("ACTION_ADD_POINT");
            intent.putExtra("ACTION_ADD_POINT","ACTION_ADD_POINT");
            updateNotice();
            hasImage = true;

        }else if("add_point_first_redeem".equals(type)) {
            intent.setClass(this, HomeActivity.class);
            intent.setAction("ACTION_ADD_POINT");
            intent.putExtra("ACTION_ADD_POINT","ACTION_ADD_POINT");
            updateNotice();
            hasImage = true;

        }else if("add_point_register_membership".equals(type)) {
            intent.setClass(this, HomeActivity.class);
            intent.setAction("ACTION_ADD_POINT");
            intent.putExtra("ACTION_ADD_POINT","ACTION_ADD_POINT");
            updateNotice();
            hasImage = true;

        } else if("man_html".equals(type)) {
            intent.setClass(this, HomeActivity.class);
            intent.setAction("ACTION_OPEN_MANUAL_PUSH_HTML");
            // url is passed unchanged and is null when the payload lacks it.
            intent.putExtra("KEY_URL", data.get("url"));
            hasImage = true;
        } else if("man_url".equals(type)) {
            intent.setClass(this, HomeActivity.class);
            intent.setAction("ACTION_OPEN_MANUAL_PUSH_URL");
            intent.putExtra("KEY_URL", data.get("url"));
            hasImage = true;

        } else if("unlock_account".equals(type)){
            // The three account-state types send the same ACTION_ACCOUNT broadcast and refresh the
            // list whether or not the app is visible. They then still post a notification that
            // opens NotificationActivity on the member card entry.
            final Intent intent_check_success = new Intent();
            intent_check_success.setAction("ACTION_ACCOUNT");

            sendBroadcast(intent_check_success);
            updateNotice();
            intent.setClass(this, NotificationActivity.class);
            intent.setAction("ACTION_OPEN_MEMBER_CARD_NOTI");
            // notification_id defaults to 0 when absent.
            intent.putExtra("PARAM_ID_NOTI", (data.get("notification_id") != null) ? Integer.parseInt(data.get("notification_id")) : 0);
            hasImage = true;

        }else if("terminate_account".equals(type)){

            final Intent intent_check_success = new Intent();
            intent_check_success.setAction("ACTION_ACCOUNT");

            sendBroadcast(intent_check_success);
            updateNotice();

            intent.setClass(this, NotificationActivity.class);
            intent.setAction("ACTION_OPEN_MEMBER_CARD_NOTI");
            intent.putExtra("PARAM_ID_NOTI", (data.get("notification_id") != null) ? Integer.parseInt(data.get("notification_id")) : 0);
            hasImage = true;

        }else if("freeze_account".equals(type)){

            final Intent intent_check_success = new Intent();
            intent_check_success.setAction("ACTION_ACCOUNT");
            sendBroadcast(intent_check_success);
            updateNotice();

            intent.setClass(this, NotificationActivity.class);
            intent.setAction("ACTION_OPEN_MEMBER_CARD_NOTI");
            intent.putExtra("PARAM_ID_NOTI", (data.get("notification_id") != null) ? Integer.parseInt(data.get("notification_id")) : 0);
            hasImage = true;

        }else if("update_membership".equals(type)){

            // No ACTION_ACCOUNT here; ACTION_UPDATE_INFO is broadcast after the intent is
            // prepared.
            updateNotice();
            intent.setClass(this, NotificationActivity.class);
            intent.setAction("ACTION_OPEN_MEMBER_CARD_NOTI");
            intent.putExtra("PARAM_ID_NOTI", (data.get("notification_id") != null) ? Integer.parseInt(data.get("notification_id")) : 0);
            hasImage = true;

            //update info
            final Intent intent_update_info = new Intent();
            intent_update_info.setAction("ACTION_UPDATE_INFO");
            sendBroadcast(intent_update_info);

        }else if("evoucher_manual_send".equals(type)){

            intent.setClass(this, VoucherDetailActivity.class);
            intent.setAction("ACTION_VOUCHER_NOTIFICATION");
            intent.putExtra("voucher_code", (data.get("voucher_code") != null) ? data.get("voucher_code") : "");
            intent.putExtra("campaign_id", Integer.parseInt(sourceId));
            intent.putExtra("tenant_id", (data.get("tenant_id") != null) ? Integer.parseInt(data.get("tenant_id")) : 0);

            hasImage = true;

        } else if("facility_booking_success".equals(type)||
                "facility_booking_cancel_admin".equals(type)||
                "facility_booking_cancel_timeout".equals(type)||
                "facility_booking_5_timeout".equals(type)||
                "facility_booking_return_timeout".equals(type)){

            // When visible, FacilityActivity is started straight from AeonApplication.activity
            // with the popup action and no notification is posted. body and type come from the
            // data map, so type repeats this branch's own type string.
            if (isAppVisible() && AeonApplication.activity instanceof BaseActivity) {
                intent.setClass(this, FacilityActivity.class);
                intent.setAction("ACTION_FACILITY_SHOW_POPUP");
                intent.putExtra("body", data.get("body"));
                intent.putExtra("type", data.get("type"));
                AeonApplication.activity.startActivity(intent);
                return;
            }
            intent.setClass(this, HomeActivity.class);
            intent.setAction("ACTION_FACILITY_SHOW_POPUP");
            intent.putExtra("body", data.get("body"));
            intent.putExtra("type", data.get("type"));
            hasImage = true;
        } else if ("order_detail".equals(type) ||
                "cancel_request".equals(type) ||
                "complaint_request".equals(type) ||
                "refund_request".equals(type) ||
                "return_request".equals(type)) {
            // The raw type, source_id and order_detail_id are passed as Strings for HomeActivity
            // to route; none is parsed.
            intent.setClass(this, HomeActivity.class);
            intent.setAction("ACTION_OPEN_ECOM");
            intent.putExtra("ecom_source_type", data.get("type"));
            intent.putExtra("ecom_source_id", data.get("source_id"));
            intent.putExtra("ecom_order_detail_id", data.get("order_detail_id"));
            hasImage = true;

        }
        else {
            // Any type not listed above, including a null type, opens HomeActivity with no action.
            intent.setClass(this, HomeActivity.class);
            hasImage = true;
        }

        // Reached by every path that did not return early, including those with hasImage false, so
        // this flag is set even when no notification follows.
        SharedPreferencesUtil.getInstance().putBoolean("home_frome_push", true);
        intent.putExtra("details_frome_push", true);
        // If the target activity is already in the task, the activities above it are cleared
        // before the intent is delivered.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if(url != null)
            intent.putExtra("tracking_url", url);

        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added there. FLAG_ONE_SHOT lets it fire once. A fresh request code keeps each
        // notification's PendingIntent distinct, since intents that differ only in extras would
        // otherwise match.
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(this, getNotificationId(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT) :
                PendingIntent.getActivity(this, getNotificationId(), intent, PendingIntent.FLAG_ONE_SHOT);

        String channelId = getString(R.string.notification_channel_id);

        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Channels exist only from Android 8 (O). Creating a channel that already exists with this
        // id does not reset the user's settings for it, so this can run for every message.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            NotificationChannel notificationChannel = new NotificationChannel(channelId, getString(R.string.notification_push_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(getString(R.string.notification_push_des));
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Before Android 8 the channel id is ignored and setPriority decides how intrusive the
        // notification is.
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id));
        notificationBuilder.setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setContentText(body)
                .setSmallIcon(R.drawable.icon_launcher)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setChannelId(getString(R.string.notification_channel_id))
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        // With hasImage false nothing is posted, and the PendingIntent and channel set up above go
        // unused.
        if (hasImage) {
            if (urlImage != null && !urlImage.isEmpty()) {
                // Glide loads the thumbnail asynchronously and calls back later, so the
                // notification is posted from the callback, after this method has returned.
                Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(urlImage)
                        .into(new CustomTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                notificationBuilder.setLargeIcon(resource);

                                // BigPictureStyle replaces the BigTextStyle set above, so the
                                // expanded view shows the picture instead of the full body.
                                // bigLargeIcon(null) hides the large icon while expanded.
                                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                                        .bigPicture(resource).bigLargeIcon((Bitmap) null));

                                notificationManager.notify(getNotificationId(), notificationBuilder.build());
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // A failed load still posts the notification, just without the
                                // picture.
                                notificationManager.notify(getNotificationId(), notificationBuilder.build());
                            }

                            // No cleanup is done when Glide clears the target.
                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                        });
            } else {
                // No thumbnail url, so the text-only notification is posted at once.
                notificationManager.notify(getNotificationId(), notificationBuilder.build());
            }
        }
    }

    /**
     * Sends the FCM token with the device's ANDROID_ID and the platform string aos through
     * IFCMService.update_FCM_token; the annotation silences the lint warning about reading
     * ANDROID_ID. The call is enqueued and runs asynchronously, and neither callback acts on the
     * result, so a failed upload is not retried here.
     */
    @SuppressLint("HardwareIds")
    private void sendRegistrationToServer(String token) {
        IFCMService registerService = RetrofitClient.getRetrofit().create(IFCMService.class);
        registerService.update_FCM_token(token,
                Settings.Secure.getString(AeonApplication.getContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID), "aos")
                .enqueue(new MyCallback<ApiObj>() {
                    @Override
                    public void onSuccess2(Call<ApiObj> call, Response<ApiObj> response) {
                        response.toString();
                    }

                    @Override
                    public void onError(final Call<ApiObj> call, final ApiObj response) {
                    }
                });
    }

    /**
     * Sends ACTION_UPDATE_LIST_NOTI with no extras and no package, so any receiver registered for
     * that action gets it.
     */
    private void updateNotice(){
        Intent intent = new Intent();
        intent.setAction("ACTION_UPDATE_LIST_NOTI");
        sendBroadcast(intent);
    }

    /**
     * STARTED on ProcessLifecycleOwner means at least one of the app's activities is started.
     * After the last one stops, the library reports the change after a short delay, so this can
     * still read true just after the app is left.
     */
    public boolean isAppVisible() {
        return ProcessLifecycleOwner
                .get()
                .getLifecycle()
                .getCurrentState()
                .isAtLeast(Lifecycle.State.STARTED);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // getData holds only the data payload; title, body and every other field are read from it,
        // not from a notification payload.
        Map<String, String> data = remoteMessage.getData();
        Log.d(TAG, "onMessageReceived: " + data.toString());
        // Fenvalor's pushes (they carry its pushId) go to the Fenvalor SDK; the app's keep the routing below.
        if (data.get("pushId") != null) {
            super.onMessageReceived(remoteMessage);
            return;
        }
        data.toString();
        String type = data.get("type");
        String title = data.get("title");
        String body = data.get("body");
        String sourceId = data.get("source_id");
        String notification_id = data.get("notification_id");
        String thumbUrl = data.get("thumb_url");
        String reward = data.get("reward");

        // notification_id defaults to 0. A missing or non-numeric value throws inside the try and
        // is ignored, and zero or negative ids are not saved. Example: "12" calls
        // saveReadNoti(12); null leaves 0 and skips it.
        int id = 0;
        try {
            id = Integer.parseInt(notification_id);
        }catch (Exception ex){}
        if(id > 0)
            Noti_MemberdayFragment.saveReadNoti(id);

        // The whole data map goes along too, since many branches read extra keys from it.
        sendNotification(title, body, type, sourceId, thumbUrl, data, reward);
    }

    @Override
    public void onNewToken(String s) {
        // Stored under devices_token before the uploads, so the latest token is kept locally
        // whatever the network calls return.
        SharedPreferencesUtil.getInstance().putString("devices_token", s);
        FenvalorManager.trackSubscribeFirebase(s);
        sendRegistrationToServer(s);
        // Topic registration runs last and takes no token argument.
        Select_Location_Fragment.registerTopic();
    }

}
