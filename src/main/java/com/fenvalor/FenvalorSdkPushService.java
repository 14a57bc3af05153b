/*
 * Turns Firebase Cloud Messaging data messages into system notifications. onMessageReceived copies
 * the payload into a Bundle with a random notification id and, unless silentPush is "true", passes
 * it to showSimpleNotification. That method picks a renderer by the "template" key and falls back
 * to the basic one when the key is absent or unknown, or when a renderer throws. Each renderer
 * attaches a tap intent from createContentIntent and posts on one channel under the bundle's id,
 * sometimes writing extra keys into the shared bundle first. openNotification handles a tap's
 * bundle: it picks a URL, starts the app or that URL, and cancels that id.
 */
package com.fenvalor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.fenvalor.PushTemplate.Constants;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every helper is static and takes a Context, so code outside a running service instance can
 * render notifications and handle taps. Only onMessageReceived, onNewToken and handleNotification
 * need the service object itself.
 */
public class FenvalorSdkPushService extends FirebaseMessagingService {
    private static final String OPEN_URL = "url";
    private static final String OPEN_ACTION = "Open";
    private static final String URL = "URL";
    /**
     * Zero means "absent" in two ways. Resources.getIdentifier returns 0 for an unknown name, and
     * this constant is also the default read for the notification id and the clicked rating. So a
     * stored notification id of 0 is treated as missing and replaced by a new random one.
     */
    private static final int RESOURCE_NOT_FOUND = 0;
    /**
     * This is the body length at or above which renderBasicNotification switches to BigTextStyle.
     * A 49-character body is expanded; a 48-character one keeps the single-line layout.
     */
    private static final int EXPANDED_TEXT_LENGTH = 49;
    private static Class<? extends Activity> callbackClass;
    private static final Logger logger = Logger.with(FenvalorSdk.LogLevel.DEBUG);
    /**
     * One parser is shared by the renderers; each action-button JSON string is read into a
     * PushButton with it.
     */
    static Gson gson  = new Gson();
    static Integer defaultNotificationIcon = R.drawable.ic_bell_white_24dp;
    static Integer defaultNotificationIconColor = 0x333333;
    /**
     * Every builder in this class posts on this one channel. createNotificationChannel and
     * getNotificationManager register it with different settings. Android keeps the sound,
     * vibration and lock-screen visibility of a channel that already exists, so whichever of the
     * two registers it first on a device fixes those settings for all later pushes.
     */
    private static final String channelId = "fenvalor_push";


    @TargetApi(31)
    private static Intent createActivityIntent(Context context, Bundle extras) {
        String notificationAction = extras.getString("action");
        if (notificationAction != null && !notificationAction.equals("")) {
            Intent intent = getDeepLinkIntent(extras);
            if (intent != null) {
                FenvalorSdkPushService.resolveIntentActivity(context, intent);
                // Extras travel with the deep link only when the payload has a pushId; without
                // one, the VIEW intent carries just the URI.
                if (extras.getString("pushId") != null) {
                    intent.putExtras(extras);
                }

                return intent;
            }
        }

        // This branch is reached for pushes with no usable action. The launcher activity receives
        // the full bundle, so the app can read the payload when it starts.
        Intent intent = getActionIntent(context);
        if (intent == null) {
            return null;
        } else {
            intent.putExtras(extras);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return intent;
        }
    }

    /**
     * The whole bundle is copied into the broadcast, so FenvalorPushReceiver sees every payload
     * key plus any key a renderer added before this call.
     */
    private static Intent createBroadcastIntent(Context context, Bundle extras) {
        Intent intent = new Intent(context, FenvalorPushReceiver.class);
        intent.putExtras(extras);
        return intent;
    }

    /**
     * Intent.putExtras copies the bundle's entries at call time, so each pending intent freezes
     * the bundle as it stood then. The carousel renderer relies on this: it puts a key, creates an
     * intent, then overwrites the key for the next image. The activity path asks for an immutable
     * intent with FLAG_UPDATE_CURRENT; the broadcast path passes 0 to BuildUtil.createIntentFlags.
     */
    public static PendingIntent createContentIntent(Context context, Bundle extras) {
        // When trampolines are disabled, the tap must start an activity directly. Otherwise it
        // goes through FenvalorPushReceiver as a broadcast. The random request code keeps pending
        // intents of different notifications from matching, so one does not replace the other's
        // extras.
        if (BuildUtil.shouldDisableTrampolines(context)) {
            Intent intent = createActivityIntent(context, extras);
            return PendingIntent.getActivity(
                    context,
                    new Random().nextInt(),
                    intent,
                    BuildUtil.createIntentFlags(PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)
            );
        } else {
            Intent intent = createBroadcastIntent(context, extras);
            return PendingIntent.getBroadcast(
                    context.getApplicationContext(),
                    new Random().nextInt(),
                    intent,
                    BuildUtil.createIntentFlags(0)
            );
        }
    }

    /**
     * Registers the channel before the basic renderer posts; it does nothing below Android 8.0,
     * where channels do not exist. The payload's lockscreenVisibility maps "private" and "secret"
     * to the matching Notification constants. A missing, empty or other value keeps
     * VISIBILITY_PUBLIC.
     */
    private static void createNotificationChannel(Context context,Bundle extras ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int lockscreenVisibility = Notification.VISIBILITY_PUBLIC;
            try {
                String localNode = extras.getString("lockscreenVisibility");
                if (!TextUtils.isEmpty(localNode)) {
                    if (localNode.equals("private")) {
                        lockscreenVisibility = Notification.VISIBILITY_PRIVATE;
                    } else if (localNode.equals("secret")) {
                        lockscreenVisibility = Notification.VISIBILITY_SECRET;
                    }
                }
            } catch (Throwable t) {
            }
            // IMPORTANCE_HIGH lets notifications on this channel appear as heads-up banners on
            // Android 8.0 and later.
            NotificationChannel channel = new NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setShowBadge(true);

            channel.setLockscreenVisibility(lockscreenVisibility);
            // Vibration timings are in milliseconds, alternating wait and vibrate and starting
            // with a 100 ms wait. The nine values sum to 2800 ms, so one pattern lasts 2.8
            // seconds. getNotificationManager uses the same array.
            channel.setVibrationPattern(new long[] { 100, 200, 300, 400, 500, 400, 300, 200, 400 });
            channel.enableVibration(true);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

            notificationManager.createNotificationChannel(channel);

        }
    }

    /**
     * Returns the launcher activity intent for this app, or null when the package declares none.
     * In that case createActivityIntent returns null and openNotification returns without opening
     * anything.
     */
    public static Intent getActionIntent(Context context) {

        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /**
     * Copies each string pair of the FCM payload into a Bundle; a null map still yields a bundle
     * that holds only the notification id. The id is stored under Constants.NOTIFICATION_ID so
     * that rendering and the cancel in openNotification read the same number.
     */
    private  static  Bundle getBundle(Map<String,String>data){
        Bundle bundle  = new Bundle();
        if(data != null){
            for(Map.Entry<String,String>entry : data.entrySet()){
                bundle.putString(entry.getKey(),entry.getValue());
            }
        }
        // Every renderer treats a random draw of 0 as absent and draws again. Two pushes that draw
        // the same value share one notification slot, and the later one replaces the earlier.
        bundle.putInt(Constants.NOTIFICATION_ID, new Random().nextInt());
        return bundle;
    }

    /**
     * Any non-null action is parsed as a URI, including an empty one; createActivityIntent filters
     * out the empty case before calling. NEW_TASK is needed because the intent is started from
     * outside any activity.
     */
    private static Intent getDeepLinkIntent(Bundle extras) {
        String optionalUrl = extras.getString("action");
        if (optionalUrl != null) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(optionalUrl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else {
            return null;
        }
    }

    /**
     * Returns the system NotificationManager after registering the shared channel with the default
     * notification sound and notification audio usage. The carousel, rating, small image, stylized
     * basic, timer and zero bezel renderers post through it, so on Android 8.0 and later the
     * channel exists before their notify call.
     */
    private static NotificationManager getNotificationManager(Context context) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // From Android 8.0 the channel, not the notification, decides which sound plays, so
            // the default notification sound is attached here.
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            NotificationChannel channel = new NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Notifications");
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[] { 100, 200, 300, 400, 500, 400, 300, 200, 400 });
            channel.enableLights(true);
            channel.setSound(sound, audioAttributes);
            notificationManager.createNotificationChannel(channel);
        }


        return notificationManager;
    }

    /**
     * Resolves an icon name to a drawable id. It first looks for the trimmed name among this app's
     * drawables, then, through reflection, for a public field of android.R.drawable with the name
     * as given. Returns 0 for null, for a name that OSUtils.isValidResourceName rejects, or when
     * neither lookup finds it. Example: "ic_menu_camera", absent from the app but present in
     * android.R.drawable, returns the framework id.
     */
    public  static  int getResourceIcon(Context context, String iconName) {
        if (iconName == null) {
            return RESOURCE_NOT_FOUND;
        } else {
            String pkgName = context.getPackageName();
            String trimmedName = iconName.trim();
            if (!OSUtils.isValidResourceName(trimmedName)) {
                return RESOURCE_NOT_FOUND;
            } else {
                Resources resources = context.getResources();
                // getIdentifier returns 0 when the app has no drawable of that name, and that 0
                // sends the lookup on to the framework resources.
                int iconId = resources.getIdentifier(trimmedName, "drawable", pkgName);
                if (iconId != RESOURCE_NOT_FOUND) {
                    return iconId;
                } else {
                    try {
                        Class<?> drawables = android.R.drawable.class;
                        Field f = drawables.getField(iconName);
                        return f.getInt(null);
                    } catch (Throwable t) {
                        return RESOURCE_NOT_FOUND;
                    }
                }
            }
        }
    }



    /**
     * Looks the trimmed name up among this app's raw resources and returns its id when found
     * there. Null, or a name that OSUtils.isValidResourceName rejects, gives 0.
     */
    private static int getResourceSound(Context context, String soundName) {
        if (soundName == null) {
            return RESOURCE_NOT_FOUND;
        } else {
            String pkgName = context.getPackageName();
            String trimmedName = soundName.trim();
            if (!OSUtils.isValidResourceName(trimmedName)) {
                return RESOURCE_NOT_FOUND;
            } else {
                Resources resources = context.getResources();
                int soundId = resources.getIdentifier(trimmedName, "raw", pkgName);
                if (soundId != RESOURCE_NOT_FOUND) {
                    return soundId;
                } else {
                    try {
                        Class<?> drawables = android.R.drawable.class;
                        Field f = drawables.getField(soundName);
                        return f.getInt(null);
                    } catch (Throwable t) {
                        return RESOURCE_NOT_FOUND;
                    }
                }
            }
        }
    }

    /**
     * Handles an intent whose extras ask for processing. Only proc_type "click_rating" does
     * anything: its extras go back through showSimpleNotification, so the template they name is
     * rendered again. Intents without extras are only logged.
     */
    public static void handleProcessNotification(Context context, Intent intent) throws JSONException {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // A missing proc_type reads as "", which matches no case, so such intents are ignored.
            switch (extras.getString("proc_type", "")){
                case "click_rating":
                    showSimpleNotification(context,extras);
                    break;
            }
        } else {
            Log.e("ERROR","Intent dont have any extra");
        }
    }

    /**
     * Unwraps the intent's extras and hands them to the Bundle overload; a null intent, or one
     * without extras, opens nothing.
     */
    public static void openNotification(Context context, Intent intent) {
        Bundle bundle = preHandlePushNotification(context, intent);
        if (bundle == null) {
            return;
        }
        openNotification(context, bundle);
    }

    /**
     * Plays one sound. It falls back from the given URI to the default notification sound and then
     * to the default ringtone. If no Ringtone can be made for the result, nothing plays.
     */
    private static void playRingtone(Context context, Uri soundUri) {
        if (soundUri == null) {
            soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }

        if (soundUri == null) {
            soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        }

        Ringtone ringtoneSound = RingtoneManager.getRingtone(context, soundUri);
        if (ringtoneSound != null) {
            ringtoneSound.play();
        }
    }

    /**
     * Returns the intent's extras, or null for a null intent or one that has no extras.
     */
    public static Bundle preHandlePushNotification(Context context, Intent intent) {
        if (intent == null) {
            return null;
        } else {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return null;
            } else {
                return bundle;
            }
        }
    }

    /**
     * Builds a standard NotificationCompat notification; this is the renderer that
     * showSimpleNotification falls back to. Title and body come straight from the payload, up to
     * two action buttons come from the actionButtons JSON, and optional largeIcon, image, groupKey
     * and groupMessage add decorations. Each setStyle replaces the previous one: groupMessage's
     * InboxStyle beats image's BigPictureStyle, which beats the long-body BigTextStyle. Example: a
     * 60-character body with an image shows the big picture, not the expanded text.
     */
    @SuppressLint({"NotificationTrampoline", "ResourceAsColor"})
    private static void renderBasicNotification(Context context,Bundle bundle){
        FenvalorSdk.getSharedPrefsHelper(context);
        String iconColor = bundle.getString("iconColor");
        String pushId  =  bundle.getString("pushId");
        String title = bundle.getString("title");
        String body =  bundle.getString("body");
        String image = bundle.getString("image");// image accept by customer
        String url = bundle.getString("url");
        String templateType = bundle.getString("templateType");
        String action = bundle.getString("action");
        OSUtils.getSoundUri(context, bundle.getString("sound"));
        int notificationId = bundle.getInt(Constants.NOTIFICATION_ID, RESOURCE_NOT_FOUND);
        if (notificationId == RESOURCE_NOT_FOUND) {
            notificationId = new Random().nextInt();
        }
        Intent cancelNotificationIntent = new Intent(context, FenvalorCancelReceiver.class);
        cancelNotificationIntent.putExtra("pushId", pushId);
        // The request code is taken from a newly created intent object. The dismiss intent carries
        // only the pushId to FenvalorCancelReceiver.
        PendingIntent dismissIntent = PendingIntent.getBroadcast(
                context,
                cancelNotificationIntent.hashCode(),
                cancelNotificationIntent,
                PendingIntent.FLAG_IMMUTABLE
        );
        // The tap intent is made from the bundle before the button code below adds
        // buttonActionUrl. So a tap on the body carries no button URL, and openNotification falls
        // back to action or url.
        PendingIntent pendingIntent = FenvalorSdkPushService.createContentIntent(context,bundle);
        // On Android 8.0 and later the channel must exist before notify. This renderer posts
        // through NotificationManagerCompat, so it registers the channel itself rather than
        // through getNotificationManager.
        createNotificationChannel(context,bundle);
        NotificationCompat.Builder builder =  new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(dismissIntent)
                .setChannelId(channelId)
                .setPriority(NotificationCompat.PRIORITY_MAX);
        com.fenvalor.PushTemplate.Utils.setSmallIcon(context,bundle,builder);
        // The app's purple_500 colour is the default accent, and a parseable iconColor such as
        // "#FF5722" replaces it. An unparseable value makes Color.parseColor throw
        // IllegalArgumentException, which is caught and leaves the default.
        builder.setColor(ContextCompat.getColor(context, R.color.purple_500));
        if(iconColor != null){
            try{
                Integer num = android.graphics.Color.parseColor(iconColor);
                if(num != null){
                    builder.setColor(num);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // actionButtons is a JSON object whose "button1" and "button2" values are each read into a
        // PushButton. The inner try lets a missing button1 still reach button2. A missing button2
        // throws to the outer catch, after button1 has already been added. A button with an empty
        // label is skipped.
        String actionButtons = bundle.getString("actionButtons");
        if(!TextUtils.isEmpty(actionButtons)){
            try{
                JSONObject iconJsonList = Utils.toJsonObject(actionButtons);
                try{
                    String  button1 = iconJsonList.getString("button1");
                    if(!TextUtils.isEmpty(button1)){
                        Type typeToken = new TypeToken<PushButton>(){}.getType();

                        PushButton pushButton = gson.fromJson(button1,typeToken);
                        if(!TextUtils.isEmpty(pushButton.getLabel())){
                            Intent buttonIntent1 = new Intent(context,FenvalorPushReceiver.class);
                            // The button's URL is written into the shared bundle and then copied
                            // into the broadcast intent, so the copy keeps this URL even after
                            // button2 overwrites the key. The request code is the new PushButton's
                            // identity hash, which keeps the two buttons' pending intents apart.
                            bundle.putString("buttonActionUrl",pushButton.getUrl());
                            buttonIntent1.putExtras(bundle);
                            PendingIntent pendingIntent1 = PendingIntent.getBroadcast(
                                    context,
                                    pushButton.hashCode(),
                                    buttonIntent1,
                                    PendingIntent.FLAG_IMMUTABLE
                            );
                            builder.addAction(R.drawable.ic_launcher_background,pushButton.getLabel(),pendingIntent1);
                        }
                    }
                }catch (JSONException ignored){
                }
                String  button2 = iconJsonList.getString("button2");
                if(!TextUtils.isEmpty(button2)){
                    Type typeToken = new TypeToken<PushButton>(){}.getType();

                    PushButton pushButton = gson.fromJson(button2,typeToken);
                    if(!TextUtils.isEmpty(pushButton.getLabel())){
                        Intent buttonIntent1 = new Intent(context,FenvalorPushReceiver.class);
                        // This overwrites button1's URL in the bundle. openNotification reads
                        // buttonActionUrl ahead of action and url, so a tap on this button opens
                        // its URL; a null URL falls through to the next choice.
                        bundle.putString("buttonActionUrl",pushButton.getUrl());
                        buttonIntent1.putExtras(bundle);
                        PendingIntent pendingIntent1 = PendingIntent.getBroadcast(
                                context,
                                pushButton.hashCode(),
                                buttonIntent1,
                                PendingIntent.FLAG_IMMUTABLE
                        );
                        builder.addAction(R.drawable.ic_launcher_background,pushButton.getLabel(),pendingIntent1);
                    }
                }
            }catch (JSONException ignored){
            }
        }
        if(body != null && body.length() >= EXPANDED_TEXT_LENGTH){
            NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
            bigStyle.bigText(body);
            builder.setStyle(bigStyle);
        }
        String largeIcon = bundle.getString("largeIcon");
        if(!TextUtils.isEmpty(largeIcon)){
            // When the download yields null, no large icon is set.
            Bitmap largeIconBitmap = ImageDownloader.getBitmapFromURL(largeIcon);
            if(largeIconBitmap !=  null){
                builder.setLargeIcon(largeIconBitmap);
            }
        }
        // The picture style replaces any BigTextStyle chosen above.
        if(image != null){
            Bitmap bitmap = ImageDownloader.getBitmapFromURL(image);
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
        }
        String groupKey = bundle.getString("groupKey");
        // With a groupKey, this notification joins that group and is also marked as the group's
        // summary.
        if(!TextUtils.isEmpty(groupKey)){
            builder.setGroup(groupKey);
            builder.setGroupSummary(true);
        }
        String groupMessage = bundle.getString("groupMessage");
        // InboxStyle replaces any picture or big-text style, and groupMessage becomes both the
        // expanded title and the summary line.
        if(!TextUtils.isEmpty(groupMessage)){
            builder.setStyle(new NotificationCompat.InboxStyle().setBigContentTitle(groupMessage)
                    .setSummaryText(groupMessage));
        }
        // The notification is posted under notificationId, so a repeated id replaces the earlier
        // notification.
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        notificationManagerCompat.notify(notificationId,builder.build());

    }

    /**
     * Shows up to five slide images in a custom expanded layout, with a multi-line message layout
     * when collapsed. The slide list is parsed from the imageCarouselSettings JSON, and an empty
     * list posts nothing. All slide URLs go to ImageDownloader.downloadAndSaveImages first. Each
     * image view then gets the URI that ImageManager returns for its slide's URL, plus a click
     * intent when the slide has a url. The notification is built first and its custom views are
     * assigned afterward.
     */
    @SuppressLint("RemoteViewLayout")
    private static void  renderCarouselNotification(Context context, Bundle bundle) throws JSONException {
        FenvalorSdk.getSharedPrefsHelper(context);
        String iconColor = bundle.getString("iconColor");
        String pushId  =  bundle.getString("pushId");
        String title = bundle.getString("title");
        String body =  bundle.getString("body");
        String image = bundle.getString("image");// image accept by customer
        String url = bundle.getString("url");
        String templateType = bundle.getString("templateType");
        String imageCarouselSettings = bundle.getString("imageCarouselSettings");
        String backgroundColor = bundle.getString("backgroundColor");
        Slides slides = GsonHelper.fromJson(Slides.class,imageCarouselSettings);
        int slideCount = slides.getSlides().size();
        // An empty slide list returns before any intent or channel is created, so nothing appears
        // for this push.
        if(slideCount == 0){
            return;
        }
        String action = bundle.getString("action");
        OSUtils.getSoundUri(context, bundle.getString("sound"));
        Intent cancelNotificationIntent = new Intent(context, FenvalorCancelReceiver.class);
        cancelNotificationIntent.putExtra("pushId", pushId);
        PendingIntent dismissIntent = PendingIntent.getBroadcast(
                context,
                cancelNotificationIntent.hashCode(),
                cancelNotificationIntent,
                PendingIntent.FLAG_IMMUTABLE
        );
        PendingIntent pendingIntent = FenvalorSdkPushService.createContentIntent(context,bundle);
        NotificationCompat.Builder builder =  new NotificationCompat.Builder(context, channelId)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(dismissIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        // DecoratedCustomViewStyle keeps the system header, icon and time around the custom views
        // assigned below.
        builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        com.fenvalor.PushTemplate.Utils.setSmallIcon(context,bundle,builder);
        com.fenvalor.PushTemplate.Utils.setSmallIconColor(context,builder);

        // Building here gives renderCommonView a Notification object. The RemoteViews are then
        // assigned straight to its bigContentView and contentView fields instead of through the
        // builder.
        Notification notification = builder.build();
        int notificationId = bundle.getInt(Constants.NOTIFICATION_ID, RESOURCE_NOT_FOUND);
        if(notificationId == RESOURCE_NOT_FOUND){
            notificationId = (new Random()).nextInt();
        }
        ArrayList<Integer>imageViews = new ArrayList<>();
        // This value is only a starting point; the switch below always assigns a layout.
        int	imageListLayout = R.layout.auto_carousel_five;
        logger.debug("slideCount %s",slideCount);
        // Each count from 1 to 4 picks a layout holding exactly that many image views. Five or
        // more use the five-view layout, and only the first five slides are shown. The views
        // are listed in display order, so slide i goes to imageViews.get(i).
        switch(slideCount){
            case 1:
                imageViews.add(R.id.big_image);
                imageListLayout = R.layout.image_only_big;
                break;
            case 2:
                imageViews.add(R.id.image21);
                imageViews.add(R.id.image22);
                imageListLayout = R.layout.auto_carousel_two;
                break;
            case 3:
                imageViews.add(R.id.image31);
                imageViews.add(R.id.image32);
                imageViews.add(R.id.image33);
                imageListLayout = R.layout.auto_carousel_three;
                break;
            case 4:
                imageViews.add(R.id.image41);
                imageViews.add(R.id.image42);
                imageViews.add(R.id.image43);
                imageViews.add(R.id.image44);
                imageListLayout = R.layout.auto_carousel_four;
                break;
            default:
                imageViews.add(R.id.image51);
                imageViews.add(R.id.image52);
                imageViews.add(R.id.image53);
                imageViews.add(R.id.image54);
                imageViews.add(R.id.image55);
                imageListLayout = R.layout.auto_carousel_five;
                break;
        }
        RemoteViews contentView = new RemoteViews(context.getPackageName(), imageListLayout);
        contentView = com.fenvalor.PushTemplate.Utils.renderCommonView(context,contentView,bundle,"big",notification,notificationId,true);
        // The slide loop below fills only the big view; the collapsed view gets only what
        // renderCommonView puts in it.
        RemoteViews contentViewSmall = new RemoteViews(context.getPackageName(), R.layout.content_view_small_multi_line_msg);
        contentViewSmall = com.fenvalor.PushTemplate.Utils.renderCommonView(context,contentViewSmall,bundle,"small",notification,notificationId,false);

        // Every slide URL is collected and downloaded, including slides past the fifth that have
        // no view to appear in.
        ArrayList<String> listLinkImage = new ArrayList<>();
        for (Slides.SlideInfo element : slides.getSlides()){
            listLinkImage.add(element.getImageUrl());
        }
        ImageDownloader.downloadAndSaveImages(context,listLinkImage);
        ImageManager imageManager = new ImageManager(context);

        int indexOfImageView = 0;
        for (Slides.SlideInfo slide : slides.getSlides()){
            if (indexOfImageView >= imageViews.size()) {
                break;
            }
            String imgUrl = slide.getImageUrl();
            String action_ =  slide.getAction();
            String url_ = slide.getUrl();
            Uri imgUri = imageManager.getImageURIFromURL(context, "fenvalor", imgUrl);
            logger.debug("imageUri %s",imgUri);
            contentView.setImageViewUri(imageViews.get(indexOfImageView), imgUri);
            contentView.setViewVisibility(imageViews.get(indexOfImageView), View.VISIBLE);
            // Each slide with a url puts it under KEY_CLICKED_IMAGE_CAROUSEL and then creates a
            // fresh content intent, which copies the bundle as it stands. This is how each image
            // tap opens a different URL. Example: on the three-image layout, slides with urls a,
            // none and c give image31 a tap intent for a, image32 none of its own, and image33 one
            // for c. Afterwards the key keeps the last slide's url, and openNotification gives
            // that key top priority.
            if (!TextUtils.isEmpty(url_)) {
                bundle.putString(Constants.KEY_CLICKED_IMAGE_CAROUSEL,url_);
                PendingIntent pendingIntent_ = createContentIntent(context,bundle);
                contentView.setOnClickPendingIntent(imageViews.get(indexOfImageView), pendingIntent_);
            }
            indexOfImageView++;
        }

        // Both views take their background from backgroundColor through Utils.getColour, with
        // "#FFFFFF" as the second argument.
        contentView.setInt(R.id.content_view_big,"setBackgroundColor",com.fenvalor.PushTemplate.Utils.getColour(backgroundColor,"#FFFFFF"));
        contentViewSmall.setInt(R.id.content_view_small,"setBackgroundColor",com.fenvalor.PushTemplate.Utils.getColour(backgroundColor,"#FFFFFF"));

        notification.bigContentView = contentView;
        notification.contentView = contentViewSmall;
        // The channel is registered here, after the views are built and before notify.
        NotificationManager notificationManager = getNotificationManager(context);
        notificationManager.notify(notificationId,notification);

    }

    /**
     * Shows a rating prompt built from ratingSettings. Each item view listed by RatingSetting gets
     * a system icon, a downloaded icon or a text label. Each also gets its own pending intent from
     * PendingIntentFactory, tied to this notificationId and the item's identifier. When the bundle
     * comes back marked as coming from FenvalorPushReceiver, the layout is drawn again under the
     * same id with the chosen rating highlighted.
     */
    @SuppressLint("RemoteViewLayout")
    private static void  renderRatingNotification(Context context, Bundle bundle){
        FenvalorSdk.getSharedPrefsHelper(context);
        NotificationManager notificationManager = getNotificationManager(context);
        String iconColor = bundle.getString("iconColor");
        String pushId  =  bundle.getString("pushId");
        String title = bundle.getString("title");
        String subTitle = bundle.getString("sub_title");
        String body =  bundle.getString("body");
        String image = bundle.getString("image");// image accept by customer
        String url = bundle.getString("url");
        String templateType = bundle.getString("templateType");
        String backgroundColor = bundle.getString("backgroundColor");
        String ratingSettings = bundle.getString("ratingSettings");
        Log.d("notification",bundle.toString());
        // The RatingSetting parsed from the ratingSettings JSON supplies the type, the item view
        // ids, their identifiers, the icons and the texts used below.
        RatingSetting ratingSetting = RatingSetting.fromJson(ratingSettings);
        String action = bundle.getString("action");
        OSUtils.getSoundUri(context, bundle.getString("sound"));
        Intent cancelNotificationIntent = new Intent(context, FenvalorCancelReceiver.class);
        cancelNotificationIntent.putExtra("pushId", pushId);
        PendingIntent dismissIntent = PendingIntent.getBroadcast(
                context,
                cancelNotificationIntent.hashCode(),
                cancelNotificationIntent,
                PendingIntent.FLAG_IMMUTABLE
        );
        PendingIntent pendingIntent = createContentIntent(context,bundle);
        // EXTRAS_FROM reads "" on a first render, which tells it apart from a redraw after a tap.
        String from = bundle.getString(Constants.EXTRAS_FROM,"");
        // setOnlyAlertOnce stops sound and vibration when the same id is posted again while it is
        // still showing, so the redraw after a tap updates silently.
        NotificationCompat.Builder builder =  new NotificationCompat.Builder(context, channelId)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(dismissIntent)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        com.fenvalor.PushTemplate.Utils.setSmallIcon(context,bundle,builder);
        com.fenvalor.PushTemplate.Utils.setSmallIconColor(context,builder);

        Notification notification = builder.build();
        int notificationId = bundle.getInt(Constants.NOTIFICATION_ID, RESOURCE_NOT_FOUND);
        if(notificationId == RESOURCE_NOT_FOUND){
            notificationId = (new Random()).nextInt();
        }

        // Five random request codes are kept in the bundle under KEY_REQUEST_CODES. A redraw of
        // the same bundle finds the array and keeps these values instead of drawing new ones.
        int[] intArray = bundle.getIntArray(Constants.KEY_REQUEST_CODES);

//        Khởi tạo request code nếu chưa được khởi tạo
        if(intArray == null || intArray.length ==0){
            int[] intArray_ = new int[5];
            Random random = new Random();
            for (int i = 0; i < intArray_.length; i++) {
                intArray_[i] = random.nextInt();
            }
            bundle.putIntArray(Constants.KEY_REQUEST_CODES, intArray_);
        }

        int	ratingTextLayout = R.layout.rating;


        // The item icons, texts and click intents below are written to ratingView, the view that
        // is passed to renderCommonView for the big layout.
        RemoteViews ratingView = new RemoteViews(context.getPackageName(),ratingTextLayout);

        RemoteViews contentView = com.fenvalor.PushTemplate.Utils.renderCommonView(context,ratingView,bundle,"big",notification,notificationId,false);
        // The collapsed view uses the same rating layout, so it has the same view ids as the big
        // one.
        RemoteViews contentViewSmall = new RemoteViews(context.getPackageName(),ratingTextLayout);
        contentViewSmall = com.fenvalor.PushTemplate.Utils.renderCommonView(context,contentViewSmall,bundle,"small",notification,notificationId,false);
        // Only button1 is read here. A non-empty label appears on tVRatingConfirmation, which
        // becomes tappable when the button's url, or else the payload's url, is non-empty.
        // Example: an empty button url with a payload url set makes it tappable, while both empty
        // leave it as plain text. The tap intent is the ordinary content intent and carries no
        // button URL.
        String actionButtons = bundle.getString("actionButtons");
        if(!TextUtils.isEmpty(actionButtons)){
            try{
                JSONObject iconJsonList = Utils.toJsonObject(actionButtons);
                String  button1 = iconJsonList.getString("button1");
                if(!TextUtils.isEmpty(button1)){
                    Type typeToken = new TypeToken<PushButton>(){}.getType();

                    PushButton pushButton = gson.fromJson(button1,typeToken);
                    if(!TextUtils.isEmpty(pushButton.getLabel())){
                        contentView.setTextViewText(R.id.tVRatingConfirmation, pushButton.getLabel());
                        contentView.setViewVisibility(R.id.tVRatingConfirmation, View.VISIBLE);
                        String url_ = bundle.getString("url");
                        if (!TextUtils.isEmpty(!TextUtils.isEmpty(pushButton.getUrl()) ? pushButton.getUrl() : url_)) {
                            PendingIntent pendingIntent_ = createContentIntent(context,bundle);
                            contentView.setOnClickPendingIntent(R.id.tVRatingConfirmation, pendingIntent_);
                        }
                    }
                }
            }catch (JSONException ignored){
            }
        }
        // The type decides how the items are drawn. The star drawables are defaults, and only
        // "systemIcon" replaces them with resources named in the settings. An unrecognised type
        // draws no items. A null type makes the String switch throw NullPointerException, which
        // showSimpleNotification catches by rendering the basic notification instead.
        String ratingIcon = ratingSetting.getType();
        ArrayList<Integer> listResourceActive_ = ratingSetting.getListResourceActive();
        ArrayList<Integer> listIdentifier = ratingSetting.getListIdentifier();
        int itemIndex_ = 0;
        int selectedIcon = R.drawable.pt_star_filled;
        int unSelectedIcon = R.drawable.pt_star_outline;
        switch (ratingIcon){
            case "systemIcon":
                unSelectedIcon  = ratingSetting.getIconResource(ratingSetting.getUnselectedIcon());
                selectedIcon  = ratingSetting.getIconResource(ratingSetting.getSelectedIcon());
                // Items are paired with identifiers by position: the n-th active view gets the
                // n-th identifier. listIdentifier must therefore hold at least as many entries as
                // listResourceActive_.
                for(Integer item : listResourceActive_){
                    ratingView.setViewVisibility(item, View.VISIBLE);
                    ratingView.setImageViewResource(item, unSelectedIcon);
                    PendingIntent pendingIntent_ = PendingIntentFactory.getPendingIntentNotification(context,notificationId,bundle,listIdentifier.get(itemIndex_));
                    ratingView.setOnClickPendingIntent(item, pendingIntent_);
                    itemIndex_++;
                }
                break;
            case "uploadIcon":
                for(Integer item : listResourceActive_){
                    ratingView.setViewVisibility(item, View.VISIBLE);
                    com.fenvalor.PushTemplate.Utils.loadImageURLIntoRemoteView(item,ratingSetting.getUnselectedIcon(),ratingView,context,notification,notificationId);
                    // Tạo sự kiện khi người dùng ấn vào item đó
                    PendingIntent pendingIntent_ = PendingIntentFactory.getPendingIntentNotification(context,notificationId,bundle,listIdentifier.get(itemIndex_));
                    ratingView.setOnClickPendingIntent(item, pendingIntent_);
                    itemIndex_++;
                }
                break;
            // Text items take ratingText and listIdentifier at the same position, so ratingText
            // also needs at least as many entries as there are active views.
            case "textEmoji":
                ArrayList<String> ratingText = ratingSetting.getRatingText();
                int i = 0;
                for(Integer item : listResourceActive_){
                    ratingView.setViewVisibility(item, View.VISIBLE);
                    ratingView.setTextViewText(item,ratingText.get(i));
                    PendingIntent pendingIntent_ = PendingIntentFactory.getPendingIntentNotification(context,notificationId,bundle,listIdentifier.get(i));
                    ratingView.setOnClickPendingIntent(item, pendingIntent_);
                    i++;
                }
                break;

            default:
                break;
        }
        // This is true when the same bundle comes back from FenvalorPushReceiver after an item was
        // tapped. The view is drawn again under the same notificationId, with the clicked item and
        // the ones before it marked as selected.
        if("FenvalorPushReceiver".equals(from)){
            // The clicked rating comes from KEY_CLICKED_STAR and is 0 when absent. RatingSetting
            // turns it into the item views to show as selected and unselected. For "textEmoji",
            // only the selected texts are recoloured, using the selectedIcon value as a colour
            // with "#CCCCCC" as the second argument.
            int rating = bundle.getInt(Constants.KEY_CLICKED_STAR, RESOURCE_NOT_FOUND);
            if(TextUtils.equals(ratingSetting.getType(), "textEmoji")){
                for(Integer item : ratingSetting.getListResourceSelected(rating)){
                    ratingView.setTextColor(item,com.fenvalor.PushTemplate.Utils.getColour(ratingSetting.getSelectedIcon(),"#CCCCCC"));
                }
            }else{
                ArrayList<Integer> listResourceSelected = ratingSetting.getListResourceSelected(rating);
                ArrayList<Integer> listResourceUnSelected = ratingSetting.getListResourceUnSelected(rating);
                // "systemIcon" swaps in the resource ids worked out above. Any other non-text type
                // reloads the selected or unselected image URL into each item.
                if(TextUtils.equals(ratingSetting.getType(), "systemIcon")){
                    for(Integer item : listResourceSelected){
                        ratingView.setImageViewResource(item, selectedIcon);
                    }
                    for(Integer item : listResourceUnSelected){
                        ratingView.setImageViewResource(item, unSelectedIcon);
                    }
                }else{
                    for(Integer item : listResourceSelected){
                        com.fenvalor.PushTemplate.Utils.loadImageURLIntoRemoteView(item,ratingSetting.getSelectedIcon(),ratingView,context,notification,notificationId);
                    }
                    for(Integer item : listResourceUnSelected){
                        com.fenvalor.PushTemplate.Utils.loadImageURLIntoRemoteView(item,ratingSetting.getUnselectedIcon(),ratingView,context,notification,notificationId);
                    }
                }
            }
        }
        contentView.setInt(R.id.content_view_big,"setBackgroundColor",com.fenvalor.PushTemplate.Utils.getColour(backgroundColor,"#FFFFFF"));
        // The collapsed view shares the big view's layout, so its background is set on
        // content_view_big, not content_view_small.
        contentViewSmall.setInt(R.id.content_view_big,"setBackgroundColor",com.fenvalor.PushTemplate.Utils.getColour(backgroundColor,"#FFFFFF"));
        notification.bigContentView = contentView;
        notification.contentView = contentViewSmall;
        // Posting under the same id replaces the notification on screen, and that is how a tap's
        // redraw takes effect.
        notificationManager.notify(notificationId,notification);

    }


    /**
     * Shows the message beside a small image. The image goes on the right when smallImageSettings
     * has imageAlignment "right", and on the left for any other value. A missing imageAlignment
     * key makes getString throw JSONException out of this method, and showSimpleNotification then
     * renders the basic notification instead.
     */
    private static void  renderSmallImageNotification(Context context, Bundle bundle) throws JSONException {
        FenvalorSdk.getSharedPrefsHelper(context);
        NotificationManager notificationManager = getNotificationManager(context);
        String iconColor = bundle.getString("iconColor");
        String pushId  =  bundle.getString("pushId");
        String title = bundle.getString("title");
        String title_2 = bundle.getString("title");
        String body =  bundle.getString("body");
        String image = bundle.getString("image");// image accept by customer
        String url = bundle.getString("url");
        String backgroundColor_ = bundle.getString("backgroundColor");
        String templateType = bundle.getString("templateType");
        String smallImageSettings = bundle.getString("smallImageSettings");
        JSONObject jsonObject_ = Utils.toJsonObject(smallImageSettings);
        String imageAlignment = jsonObject_.getString("imageAlignment");
        Log.d("notification",bundle.toString());
        String action = bundle.getString("action");
        OSUtils.getSoundUri(context, bundle.getString("sound"));
        Intent cancelNotificationIntent = new Intent(context, FenvalorCancelReceiver.class);
        cancelNotificationIntent.putExtra("pushId", pushId);
        PendingIntent dismissIntent = PendingIntent.getBroadcast(
                context,
                cancelNotificationIntent.hashCode(),
                cancelNotificationIntent,
                PendingIntent.FLAG_IMMUTABLE
        );
        PendingIntent pendingIntent = createContentIntent(context,bundle);
        NotificationCompat.Builder builder =  new NotificationCompat.Builder(context, channelId)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(dismissIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        com.fenvalor.PushTemplate.Utils.setSmallIcon(context,bundle,builder);
        com.fenvalor.PushTemplate.Utils.setSmallIconColor(context,builder);

        int notificationId = bundle.getInt(Constants.NOTIFICATION_ID, RESOURCE_NOT_FOUND);
        if(notificationId == RESOURCE_NOT_FOUND){
            notificationId = (new Random()).nextInt();
        }
        Notification notification = builder.build();
        int smallImageLayout = R.layout.layout_small_image_left;
        if(TextUtils.equals(imageAlignment, "right")){
            smallImageLayout = R.layout.layout_small_image_right;
        }
        // The big view uses the chosen small-image layout; the collapsed view uses the multi-line
        // message layout that the carousel also uses.
        RemoteViews contentView = new RemoteViews(context.getPackageName(), smallImageLayout);
        contentView = com.fenvalor.PushTemplate.Utils.renderCommonView(context,contentView,bundle,"big",notification,notificationId,true);
        RemoteViews contentViewSmall = new RemoteViews(context.getPackageName(), R.layout.content_view_small_multi_line_msg);
        contentViewSmall = com.fenvalor.PushTemplate.Utils.renderCommonView(context,contentViewSmall,bundle,"small",notification,notificationId,true);
        contentView.setInt(R.id.content_view_big,"setBackgroundColor",com.fenvalor.PushTemplate.Utils.getColour(backgroundColor_,"#FFFFFF"));
        contentViewSmall.setInt(R.id.content_view_small,"setBackgroundColor",com.fenvalor.PushTemplate.Utils.getColour(backgroundColor_,"#FFFFFF"));
        notification.bigContentView = contentView;
        notification.contentView = contentViewSmall;
        notificationManager.notify(notificationId,notification);
    }

    /**
     * Draws the message in the style_basic layout for both the collapsed and the expanded view,
     * coloured by backgroundColor. Because both views use one layout, the collapsed view's
     * background is also set on content_view_big.
     */
    private static void renderStyleBasicNotification(Context context,Bundle bundle) {
        FenvalorSdk.getSharedPrefsHelper(context);
        NotificationManager notificationManager = getNotificationManager(context);
        String iconColor = bundle.getString("iconColor");
        String pushId  =  bundle.getString("pushId");
        String title = bundle.getString("title");
        String title_2 = bundle.getString("title");
        String body =  bundle.getString("body");
        String image = bundle.getString("image");// image accept by customer
        String url = bundle.getString("url");
        String backgroundColor = bundle.getString("backgroundColor");
        String templateType = bundle.getString("templateType");
        String action = bundle.getString("action");
        OSUtils.getSoundUri(context, bundle.getString("sound"));
        Intent cancelNotificationIntent = new Intent(context, FenvalorCancelReceiver.class);
        cancelNotificationIntent.putExtra("pushId", pushId);
        PendingIntent dismissIntent = PendingIntent.getBroadcast(
                context,
                cancelNotificationIntent.hashCode(),
                cancelNotificationIntent,
                PendingIntent.FLAG_IMMUTABLE
        );

        Log.d("PushDebug","1");
        PendingIntent pendingIntent = createContentIntent(context,bundle);
        NotificationCompat.Builder builder =  new NotificationCompat.Builder(context, channelId)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(dismissIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        com.fenvalor.PushTemplate.Utils.setSmallIcon(context,bundle,builder);
        com.fenvalor.PushTemplate.Utils.setSmallIconColor(context,builder);

        int notificationId = bundle.getInt(Constants.NOTIFICATION_ID, RESOURCE_NOT_FOUND);
        if(notificationId == RESOURCE_NOT_FOUND){
            notificationId = (new Random()).nextInt();
        }
        Notification notification = builder.build();

        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.style_basic);
        contentView = com.fenvalor.PushTemplate.Utils.renderCommonView(context,contentView,bundle,"big",notification,notificationId,true);
        RemoteViews contentViewSmall = new RemoteViews(context.getPackageName(), R.layout.style_basic);
        contentViewSmall = com.fenvalor.PushTemplate.Utils.renderCommonView(context,contentViewSmall,bundle,"small",notification,notificationId,true);
        contentView.setInt(R.id.content_view_big,"setBackgroundColor",com.fenvalor.PushTemplate.Utils.getColour(backgroundColor,"#FFFFFF"));
        contentViewSmall.setInt(R.id.content_view_big,"setBackgroundColor",com.fenvalor.PushTemplate.Utils.getColour(backgroundColor,"#FFFFFF"));
        notification.bigContentView = contentView;
        notification.contentView = contentViewSmall;
        notificationManager.notify(notificationId,notification);
    }

    /**
     * Shows a countdown that starts at 20 seconds in both the collapsed and the expanded view.
     * setTimeoutAfter asks the system to remove the notification after the same 20 seconds. The
     * small icon is the app's own icon rather than the one that Utils.setSmallIcon would choose.
     */
    private static void renderTimerNotification(Context context, Bundle bundle) {
        FenvalorSdk.getSharedPrefsHelper(context);
        NotificationManager notificationManager = getNotificationManager(context);
        String iconColor = bundle.getString("iconColor");
        String pushId  =  bundle.getString("pushId");
        String title = bundle.getString("title");
        String body =  bundle.getString("body");
        String image = bundle.getString("image");// image accept by customer
        String url = bundle.getString("url");
        String templateType = bundle.getString("templateType");
        String action = bundle.getString("action");
        OSUtils.getSoundUri(context, bundle.getString("sound"));
        Intent cancelNotificationIntent = new Intent(context, FenvalorCancelReceiver.class);
        cancelNotificationIntent.putExtra("pushId", pushId);
        PendingIntent dismissIntent = PendingIntent.getBroadcast(
                context,
                cancelNotificationIntent.hashCode(),
                cancelNotificationIntent,
                PendingIntent.FLAG_IMMUTABLE
        );

        // One duration drives both the on-screen countdown and the timeout, which keeps the two in
        // step.
        final long timerTime = 20000L;
        // Chronometer bases use the elapsedRealtime clock, not wall time. Example: at
        // elapsedRealtime 1,000,000 ms the base is 1,020,000, and a counting-down chronometer
        // shows 00:20 falling to 00:00 as the clock reaches it.
        final long when = SystemClock.elapsedRealtime() + timerTime;
        PendingIntent pendingIntent = FenvalorSdkPushService.createContentIntent(context,bundle);
        // ApplicationInfo.icon is the app's manifest icon resource.
        ApplicationInfo appInfo = context.getApplicationInfo();
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(appInfo.icon) //set the small icon
                .setContentIntent(pendingIntent)
                .setDeleteIntent(dismissIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setTimeoutAfter(timerTime)
                .build();
        int notificationId = bundle.getInt(Constants.NOTIFICATION_ID, RESOURCE_NOT_FOUND);
        if(notificationId == RESOURCE_NOT_FOUND){
            notificationId = (new Random()).nextInt();
        }
        RemoteViews timerView = new RemoteViews(context.getPackageName(), R.layout.timer);
        RemoteViews contentView = com.fenvalor.PushTemplate.Utils.renderCommonView(context,timerView,bundle,"big",notification,notificationId,true);
        RemoteViews timerCollapsedView = new RemoteViews(context.getPackageName(), R.layout.timer_collapsed);
        RemoteViews contentViewSmall = com.fenvalor.PushTemplate.Utils.renderCommonView(context,timerCollapsedView,bundle,"small",notification,notificationId,true);
        // Countdown mode is switched on separately for each view, and the last argument of
        // setChronometer starts it running. setChronometerCountDown exists from Android 7.0 (API
        // 24).
        timerView.setChronometer(R.id.chronometer, when,null,true);
        timerView.setChronometerCountDown(R.id.chronometer, true);
        timerCollapsedView.setChronometer(R.id.chronometer, when,null,true);
        timerCollapsedView.setChronometerCountDown(R.id.chronometer, true);

        notification.bigContentView = contentView;
        notification.contentView = contentViewSmall;
        notificationManager.notify(notificationId,notification);
    }

    /**
     * Uses the zero_bezel layout and assigns the same RemoteViews object to both fields, so the
     * collapsed and expanded states look identical. The small icon is the app's own icon.
     */
    private static void  renderZeroBezelNotification(Context context, Bundle bundle){
        FenvalorSdk.getSharedPrefsHelper(context);
        NotificationManager notificationManager = getNotificationManager(context);
        String iconColor = bundle.getString("iconColor");
        String pushId  =  bundle.getString("pushId");
        String title = bundle.getString("title");
        String body =  bundle.getString("body");
        String image = bundle.getString("image");// image accept by customer
        String url = bundle.getString("url");
        String templateType = bundle.getString("templateType");
        String action = bundle.getString("action");
        OSUtils.getSoundUri(context, bundle.getString("sound"));
        Intent cancelNotificationIntent = new Intent(context, FenvalorCancelReceiver.class);
        cancelNotificationIntent.putExtra("pushId", pushId);
        PendingIntent dismissIntent = PendingIntent.getBroadcast(
                context,
                cancelNotificationIntent.hashCode(),
                cancelNotificationIntent,
                PendingIntent.FLAG_IMMUTABLE
        );
        PendingIntent pendingIntent = FenvalorSdkPushService.createContentIntent(context,bundle);
        ApplicationInfo appInfo = context.getApplicationInfo();
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(appInfo.icon) //set the small icon
                .setContentIntent(pendingIntent)
                .setDeleteIntent(dismissIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .build();
        int notificationId = bundle.getInt(Constants.NOTIFICATION_ID, RESOURCE_NOT_FOUND);
        if(notificationId == RESOURCE_NOT_FOUND){
            notificationId = (new Random()).nextInt();
        }
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.zero_bezel);
        contentView = com.fenvalor.PushTemplate.Utils.renderCommonView(context,contentView,bundle,"big",notification,notificationId,true);
        notification.contentView = notification.bigContentView = contentView;
        notificationManager.notify(notificationId,notification);

    }

    /**
     * Pins a deep-link intent to this app when the app itself handles it. It takes the activities
     * that can answer the intent, skips null entries and entries without activityInfo, and stops
     * at the first one with a class name. If that name contains this app's package name, the
     * intent is restricted to that activity's package; otherwise it is left open. Example: for
     * package com.example.app, a first match named com.example.app.LinkActivity pins the intent,
     * while another app listed first leaves it unpinned.
     */
    private static void resolveIntentActivity(Context context, Intent intent) {
        List<ResolveInfo> activityList = context.getPackageManager().queryIntentActivities(intent, 0);
        if (activityList != null && !activityList.isEmpty()) {
            Iterator iterator = activityList.iterator();

            // The nested do-while loops only skip null entries. break search leaves when the list
            // runs out, and the plain break leaves after the first named entry, whether or not it
            // matched.
            search:
            while(true) {
                ResolveInfo activity;
                do {
                    do {
                        if (!iterator.hasNext()) {
                            break search;
                        }

                        activity = (ResolveInfo)iterator.next();
                    } while(activity == null);
                } while(activity.activityInfo == null);

                if (activity.activityInfo.name != null) {
                    if (activity.activityInfo.name.contains(context.getPackageName())) {
                        intent.setPackage(activity.activityInfo.packageName);
                    }
                    break;
                }
            }
        }

    }


    /**
     * This is the display entry point, and it does nothing unless POST_NOTIFICATIONS is granted.
     * The renderer is chosen by the "template" key. A null template and any unknown value both go
     * to renderBasicNotification, and so does any exception a template renderer throws, such as a
     * JSONException from its settings.
     */
    @SuppressLint({"NotificationTrampoline", "ResourceAsColor"})
    public static void showSimpleNotification(Context context,Bundle bundle) throws JSONException {
        int res = ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS);
        if(res == PackageManager.PERMISSION_GRANTED) {
            Log.d("notification",bundle.toString());
            FenvalorSdk.getSharedPrefsHelper(context);
            String iconColor = bundle.getString("iconColor");
            String pushId  =  bundle.getString("pushId");
            String title = bundle.getString("title");
            String body =  bundle.getString("body");
            String image = bundle.getString("image");// image accept by customer
            String url = bundle.getString("url");
            String templateType = bundle.getString("template");
            String action = bundle.getString("action");
            OSUtils.getSoundUri(context, bundle.getString("sound"));
            try {
                if (templateType != null) switch (templateType) {
                    case "simple_image_carousel":
                        renderCarouselNotification(context, bundle);
                        return;
                    case "rating":
                        renderRatingNotification(context, bundle);
                        return;
                    case "timer":
                        renderTimerNotification(context, bundle);
                        return;
                    case "zero_bezel":
                        renderZeroBezelNotification(context, bundle);
                        return;
                    case "stylized_basic":
                        renderStyleBasicNotification(context, bundle);
                        return;
                    case "small_image":
                        renderSmallImageNotification(context, bundle);
                        return;
                    default:
                        renderBasicNotification(context, bundle);
                        return;
                }
                // This is reached only when template is null, because every switch branch returns.
                renderBasicNotification(context, bundle);
            } catch (Exception e) {
                renderBasicNotification(context, bundle);
            }
        }
    }

    /**
     * Sends the payload's trackingClickUrl through FenvalorSdk.handleTrackingUrl; an empty or
     * missing value does nothing.
     */
    private static void trackingOpenedNotification(Bundle bundle){
        String trackingUrl = bundle.getString("trackingClickUrl");
        if(!TextUtils.isEmpty(trackingUrl)){
            FenvalorSdk.handleTrackingUrl(trackingUrl);
        }
    }

    /**
     * Handles a tap. The URL opened is the first non-null of the clicked carousel image URL, the
     * button URL, the action and the url, so a push with both action and url opens action. Rating
     * pushes first send a "submit_rating" event. If no activity is current, the app's launcher
     * activity is started with the bundle, and then the chosen URL, if any, is started too, so
     * both can open. Finally the click tracking URL is sent, the opened handler runs and the
     * notification is cancelled.
     */
    public static void openNotification(Context context, Bundle bundle) {
        String finalUrl;
        String appStoreUrl = bundle.getString(Constants.KEY_CLICKED_IMAGE_CAROUSEL);
        String intentDeeplink = bundle.getString("action");
        String buttonClickUrl = bundle.getString("buttonActionUrl");
        if(appStoreUrl != null){
            finalUrl = appStoreUrl;
        }else if(buttonClickUrl != null){
           finalUrl = buttonClickUrl;
        }else if(intentDeeplink != null){
            finalUrl = intentDeeplink;
        }else {
            finalUrl = bundle.getString("url");
        }
        // track is clicked
        if (TextUtils.equals(bundle.getString("template"), "rating")) {
            int rating = bundle.getInt(Constants.KEY_CLICKED_STAR, RESOURCE_NOT_FOUND);
            String ratingSettings = bundle.getString("ratingSettings");
            String leadSourceId = bundle.getString("leadSourceId", "123");
            RatingSetting ratingSetting_ = RatingSetting.fromJson(ratingSettings);
            String ratingString = rating + "";
            if(rating > 0 && TextUtils.equals(ratingSetting_.getType(), "textEmoji")){
                ArrayList<String> ratingText = ratingSetting_.getRatingText();
                ratingString = ratingText.get(rating - 1);
            }
            FenvalorTrackEvent event_ = new FenvalorTrackEvent("submit_rating");
            event_.setPropsId(leadSourceId);
            Bundle ratingBundle = new Bundle();
            ratingBundle.putInt("rating_scale",ratingSetting_.getScale());
            ratingBundle.putString("selected_rating",ratingString );
            event_.setEventProperties(ratingBundle);
            Bundle objectProps = new Bundle();
            Bundle storyBun = new Bundle();
            storyBun.putString("id",bundle.getString("storyId","") );
            Bundle campaignBun = new Bundle();
            campaignBun.putString("id",bundle.getString("campaignId","") );
            Bundle variantBun = new Bundle();
            variantBun.putString("id",bundle.getString("variantId","") );

            objectProps.putBundle("story",storyBun);
            objectProps.putBundle("campaign",campaignBun);
            objectProps.putBundle("variant",variantBun);
            event_.setObjectProperties(objectProps);
            FenvalorSdk.getInstance().track(event_);
        }
        // A null from getCurrentActivity is taken to mean no activity of the app is on screen, so
        // the launcher activity is started with the bundle's extras. When an activity is current,
        // the app is not relaunched. A package without a launcher activity returns here, which
        // skips the URL, tracking, handler and cancel steps.
        Activity isApplication = ActivityLifecycleCallbacks.getCurrentActivity();
        if(isApplication == null){
            Intent openReceiver = getActionIntent(context);
            if(openReceiver == null){
                return;
            }
            openReceiver.putExtras(bundle);
            openReceiver.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(openReceiver);
        }
        if(finalUrl != null){
            Log.d("finalUrl",finalUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        // Tracking is sent before the key is removed, so fireNotificationOpenedHandler receives
        // the bundle without trackingClickUrl.
        trackingOpenedNotification(bundle);
        bundle.remove("trackingClickUrl");
        FenvalorSdk.fireNotificationOpenedHandler(context, bundle);
        // The id is the one stored in the bundle, 0 when absent. cancel removes whatever is posted
        // under that id and does nothing if none is showing.
        int notifyId = bundle.getInt(Constants.NOTIFICATION_ID, 0);
        Log.d("notifyId",String.valueOf(notifyId));
        Log.d("notification",bundle.toString());
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notifyId);
    }


    /**
     * Instance wrapper around the static showSimpleNotification, with the same permission check
     * and template choice.
     */
    public void handleNotification(Context context,Bundle bundle) throws JSONException {
        this.showSimpleNotification(context,bundle);
    }

    /**
     * Only data messages that carry a pushId are handled; all others are ignored. A silentPush of
     * "true", in any letter case, skips the display, but the received handler fires with the
     * bundle either way. A JSONException while showing is swallowed, so the handler is still
     * called.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        if(message.getData().size()>0){
            Map data =  message.getData();
            Bundle bundle =   getBundle(data);
            // pushId is read from the raw map; the bundle holds the same value because getBundle
            // copies every entry.
            String pushId = (String) data.get("pushId");
            if(pushId != null){
                String silentPush = (String) data.get("silentPush");
                // equalsIgnoreCase with a null argument returns false, so a missing silentPush
                // flag shows the notification.
                if(!"true".equalsIgnoreCase(silentPush)){
                    try {
                        this.showSimpleNotification(this.getApplicationContext(),bundle);
                    } catch (JSONException exception){
                    }
                }
                FenvalorSdk.fireNotificationReceivedHandler(this.getApplicationContext(), bundle);
            }
        }
    }

        /**
         * A new registration token is only logged; nothing here stores it or sends it anywhere.
         */
        @Override
    public void onNewToken(@NonNull String token) {
            Log.d("token",token);
    }

        /**
         * Gson target for one action button: the JSON keys id, label, iconPath, clickAction and
         * url map to fields of the same names. The renderers in this class read only label and
         * url, plus the instance's hash as a request code.
         */
        public class  PushButton {
            @SerializedName("id")
            public String id;
            @SerializedName("label")
            public String label;
            @SerializedName("iconPath")
            public String iconPath;
            @SerializedName("clickAction")
            public String clickAction;
            @SerializedName("url")
            public String url;

            public PushButton(String id, String label, String iconPath, String clickAction, String url) {
                this.id = id;
                this.label = label;
                this.iconPath = iconPath;
                this.clickAction = clickAction;
                this.url = url;
            }

            public String getClickAction() {
                return clickAction;
            }

            public String getIconPath() {
                return iconPath;
            }

            public String getId() {
                return id;
            }

            public String getLabel() {
                return label;
            }

            public String getUrl() {
                return url;
            }

            public void setClickAction(String clickAction) {
                this.clickAction = clickAction;
            }

            public void setIconPath(String iconPath) {
                this.iconPath = iconPath;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
