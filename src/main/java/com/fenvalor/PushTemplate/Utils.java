/*
 * Helpers that fill a custom notification layout from a push payload Bundle and configure the
 * notification builder's icon. renderCommonView is the main path. It reads title, summary, body,
 * image and button fields from the bundle, then sets the app name, timestamp and icons. It loads
 * remote images through the downloader and image cache, and wires action buttons to content
 * intents built by the push service, writing each button's target URL into the same bundle first.
 * Other helpers gather carousel values from bundle keys, pick the small icon and its colour from
 * push data and preferences, and pin an intent to this app's package.
 */
package com.fenvalor.PushTemplate;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.fenvalor.FenvalorSdk;
import com.fenvalor.FenvalorSdkPushService;
import com.fenvalor.ImageDownloader;
import com.fenvalor.ImageManager;
import com.fenvalor.R;
import com.fenvalor.SharedPrefsHelper;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    // FUNCTIONS
    public static String getApplicationName(Context ctx) {
        ApplicationInfo applicationInfo = ctx.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A labelRes of 0 means the label has no string resource, so the raw nonLocalizedLabel is
        // used; otherwise the resource is resolved for the current locale.
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : ctx.getString(stringId);
    }

    public static int getColour(String color, String defaultColor) {
        try {
            // Any parse failure falls back to defaultColor, which is parsed without a guard; for
            // example getColour("not-a-colour", "#FFFFFF") yields white.
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.parseColor(defaultColor);
        }
    }

    /**
     * Collects the value of every key containing "carousel_dl", so keys such as "carousel_dl_list"
     * or "fenvalor_carousel_dl" match too; list order follows the bundle's key set iteration, not
     * any number in the key names.
     */
    public static ArrayList<String> getDeepLinkListFromExtras(Bundle bundle) {
        ArrayList<String> arrayList = new ArrayList<>();
        // Get the data from bundle
        Set<String> keys = bundle.keySet();
        // Loop through the keys
        for (String key : keys) {
            // Check if the key contains the specified keyword
            if (key.contains("carousel_dl")) {
                // Add the corresponding value to the arrayList
                arrayList.add(bundle.getString(key));
            }
        }
        return arrayList;
    }

    /**
     * Same substring scan, for keys containing "carousel_img".
     */
    public static ArrayList<String> getImageListFromExtras(Bundle bundle) {
        ArrayList<String> arrayList = new ArrayList<>();
        // Get the data from bundle
        Set<String> keys = bundle.keySet();
        // Loop through the keys
        for (String key : keys) {
            // Check if the key contains the specified keyword
            if (key.contains("carousel_img")) {
                // Add the corresponding value to the arrayList
                arrayList.add(bundle.getString(key));
            }
        }
        return arrayList;
    }

    public static String getTimeStamp(Context ctx) {
        // Formats only the current time of day, using the context's locale and clock settings.
        return DateUtils.formatDateTime(ctx, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
    }

    public static void loadImageBitmapIntoRemoteView(int id, Bitmap bitmap, RemoteViews remoteView) {
        remoteView.setImageViewBitmap(id, bitmap);
    }

    public static void loadImageRidIntoRemoteView(int id, int drawableRid, RemoteViews remoteView) {
        remoteView.setImageViewResource(id, drawableRid);
    }

    /**
     * Saves the image through ImageDownloader, then reads it back by the same URL under "fenvalor"
     * to set the bitmap.
     */
    public static void loadImageURLIntoRemoteView(int id, String imageURL, RemoteViews remoteView, Context ctx, Notification notification, int notificationId) {
        ArrayList<String> queue = new ArrayList<>();
        queue.add(imageURL);
        // The read on the next line relies on this call having stored the image under that URL by
        // the time it returns.
        ImageDownloader.downloadAndSaveImages(ctx, queue);
        remoteView.setImageViewBitmap(id, new ImageManager(ctx).getImageFromUrl("fenvalor", imageURL));
    }

    /**
     * Fills the view shared by the templates and returns the same RemoteViews instance.
     * templateType must be non-null, and only "big" loads the big image. pushData is modified: a
     * "buttonActionUrl" entry is written for each labelled button.
     */
    public static RemoteViews renderCommonView(Context ctx, RemoteViews remoteView, Bundle pushData, String templateType, Notification notification, int notificationId, boolean hideLargeIcon) {
        String iconColor = pushData.getString("iconColor");
        String pushId = pushData.getString("pushId");
        String title = pushData.getString("title");
        String subtitle = pushData.getString("summary");
        String message = pushData.getString("body");
        // The large icon URL comes from the push's "smallIcon" field, the same field setSmallIcon
        // resolves as a drawable name.
        String largeIconURL = pushData.getString("smallIcon");
        String bigImageURL = pushData.getString("image");
        String notURL = pushData.getString("url");
        String templateType1 = pushData.getString("templateType");


        remoteView.setTextViewText(R.id.app_name, getApplicationName(ctx));
        remoteView.setTextViewText(R.id.timestamp, getTimeStamp(ctx));
        if (!hideLargeIcon) {
            loadImageURLIntoRemoteView(R.id.large_icon, largeIconURL, remoteView, ctx, notification, notificationId);
        }

        ApplicationInfo applicationInfo = ctx.getApplicationInfo();
        // The small icon view always shows the app's own icon, whatever the push data holds.
        remoteView.setImageViewResource(R.id.small_icon, applicationInfo.icon);
        if (subtitle != null && !subtitle.isEmpty()) {
            // Flag 0 is Html.FROM_HTML_MODE_LEGACY, so the text may carry simple HTML tags.
            remoteView.setTextViewText(R.id.subtitle, Html.fromHtml(subtitle, 0));
        } else {
            // Without a subtitle, both the text and its separator are hidden; an empty title or
            // body instead leaves the layout's own text in place.
            remoteView.setViewVisibility(R.id.subtitle, View.GONE);
            remoteView.setViewVisibility(R.id.sep_subtitle, View.GONE);
        }

        if (title != null && !title.isEmpty()) {
            remoteView.setTextViewText(R.id.title, Html.fromHtml(title, 0));
        }

        if (message != null && !message.isEmpty()) {
            remoteView.setTextViewText(R.id.msg, Html.fromHtml(message, 0));
        }

        if (templateType.equals("big")) {
            if (bigImageURL != null && !TextUtils.isEmpty(bigImageURL)) {
                loadImageURLIntoRemoteView(R.id.big_image, bigImageURL, remoteView, ctx, notification, notificationId);
            } else {
                remoteView.setViewVisibility(R.id.big_image, View.GONE);
            }
        }

        // Push button event
        String strPb = pushData.getString("actionButtons");

        Gson gson = new Gson();
        // Both buttons come from one JSON string with "button1" and "button2" members, each parsed
        // into a PushButton. A missing member throws JSONException, caught by that button's own
        // try, so the other button is still set up; unparseable outer JSON skips both.
        if (!TextUtils.isEmpty(strPb)) {
            try {
                JSONObject objPb = com.fenvalor.Utils.toJsonObject(strPb);
                try {
                    String button1 = objPb.getString("button1");
                    if (!TextUtils.isEmpty(button1)) {
                        FenvalorSdkPushService.PushButton pb = gson.fromJson(button1, new TypeToken<FenvalorSdkPushService.PushButton>() {}.getType());
                        Log.d("button1.label", String.valueOf(pb.label));
                        if (!TextUtils.isEmpty(pb.label)) {
                            // A button is made visible only when it has a non-empty label;
                            // otherwise its layout visibility is kept.
                            remoteView.setViewVisibility(R.id.actionButton1, View.VISIBLE);
                            remoteView.setTextViewText(R.id.actionButton1, pb.label);

                            String buttonActionUrl = pushData.getString("url");
                            if (!TextUtils.isEmpty(pb.url)) {
                                buttonActionUrl = pb.url;
                            }

                            // The URL is put into pushData just before createContentIntent
                            // receives that bundle; because both buttons share the bundle, it ends
                            // up holding button2's URL when both are labelled.
                            pushData.putString("buttonActionUrl", buttonActionUrl);

                            // DeepLink
                            if (!TextUtils.isEmpty(buttonActionUrl)) {
                                // With no URL from either source, the button is shown but gets no
                                // click intent.
                                PendingIntent contentIntent = FenvalorSdkPushService.createContentIntent(ctx, pushData);
                                remoteView.setOnClickPendingIntent(R.id.actionButton1, contentIntent);
                            }
                        }
                    }
                }  catch(JSONException e) { }

                try {
                    String button2 = objPb.getString("button2");
                    if (!TextUtils.isEmpty(button2)) {
                        FenvalorSdkPushService.PushButton pb = gson.fromJson(button2, new TypeToken<FenvalorSdkPushService.PushButton>() {}.getType());
                        if (!TextUtils.isEmpty(pb.label)) {
                            remoteView.setViewVisibility(R.id.actionButton2, View.VISIBLE);
                            remoteView.setTextViewText(R.id.actionButton2, pb.label);

                            String buttonActionUrl = pushData.getString("url");
                            if (!TextUtils.isEmpty(pb.url)) {
                                buttonActionUrl = pb.url;
                            }
                            pushData.putString("buttonActionUrl", buttonActionUrl);

                            // DeepLink
                            if (!TextUtils.isEmpty(buttonActionUrl)) {
                                PendingIntent contentIntent = FenvalorSdkPushService.createContentIntent(ctx, pushData);
                                remoteView.setOnClickPendingIntent(R.id.actionButton2, contentIntent);
                            }
                        }
                    }
                } catch(JSONException e) { }

            } catch(JSONException e) { }
        }

        return remoteView;
    }

    /**
     * Pins the intent to this app's package only when one of the activities matching it (flags 0)
     * belongs to this app; otherwise the intent is left unchanged, and the first match ends the
     * loop.
     */
    public static void setPackageNameFromResolveInfoList(Context ctx, Intent i) {
        List<ResolveInfo> resolveInfos = ctx.getPackageManager().queryIntentActivities(i, 0);
        String thisPackageName = ctx.getPackageName();
        for (ResolveInfo ri : resolveInfos) {
            if (thisPackageName.equals(ri.activityInfo.packageName)) {
                i.setPackage(thisPackageName);
                break;
            }
        }
    }

    /**
     * Picks the small icon by fallback: first the push's "smallIcon" resource name, then the name
     * stored under "atDefaultIcon" in SDK preferences, then the bundled bell drawable. A result
     * above 0 from getResourceIcon counts as found, so an unknown push name with a valid stored
     * default uses the default.
     */
    public static void setSmallIcon(Context ctx, Bundle pushData, NotificationCompat.Builder b) {
        SharedPrefsHelper prefs = FenvalorSdk.getSharedPrefsHelper(ctx);

        String smallIcon = pushData.getString("smallIcon");
        if (!TextUtils.isEmpty(smallIcon)) {
            int iconResource = FenvalorSdkPushService.getResourceIcon(ctx, smallIcon);
            if (iconResource > 0) {
                b.setSmallIcon(iconResource);
            } else {
                int defaultIconResource = FenvalorSdkPushService.getResourceIcon(ctx, prefs.getString("atDefaultIcon"));
                if (defaultIconResource > 0) {
                    b.setSmallIcon(defaultIconResource);
                } else {
                    b.setSmallIcon(R.drawable.ic_bell_white_24dp);
                }
            }
        } else {
            int defaultIconResource = FenvalorSdkPushService.getResourceIcon(ctx, prefs.getString("atDefaultIcon"));
            if (defaultIconResource > 0) {
                b.setSmallIcon(defaultIconResource);
            } else {
                b.setSmallIcon(R.drawable.ic_bell_white_24dp);
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    public static void setSmallIconColor(Context ctx, NotificationCompat.Builder b) {
        // A stored hex colour that fails to parse gives white through getColour; with no stored
        // colour, the bundled purple_500 resource is used.
        SharedPrefsHelper prefs = FenvalorSdk.getSharedPrefsHelper(ctx);
        String hexColor = prefs.getString("atDefaultIconColor");
        if (!TextUtils.isEmpty(hexColor)) {
            b.setColor(Utils.getColour(hexColor, "#FFFFFF"));
        } else {
            b.setColor(ContextCompat.getColor(ctx, R.color.purple_500));
        }
    }
}
