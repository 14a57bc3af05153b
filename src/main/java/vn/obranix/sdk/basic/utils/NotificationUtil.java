/*
 * Posts a notification that opens the app's launch activity. generate trims the text and builds a
 * PendingIntent for the launch intent. It then builds the notification with getNotificationCompat
 * and posts it through NotificationManager under id 0, so each post replaces the one currently
 * shown. The singleton keeps the Context given on the first getInstance call.
 */
package vn.obranix.sdk.basic.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

public class NotificationUtil {
    private static NotificationUtil instance;
    /**
     * Set once by the constructor; later getInstance calls ignore their context argument.
     */
    private Context mContext;

    public NotificationUtil(Context mContext){
        this.mContext = mContext;
    }

    public static NotificationUtil getInstance(Context mContext) {
        if(instance==null) {
            instance=new NotificationUtil(mContext);
        }
        return instance;
    }

    @TargetApi(16)
    private Notification getNotification(PendingIntent pit, String text) {
        // Builds the notification fields directly: time of creation, ticker, auto-cancel, default
        // vibrate and sound, and low priority.
        Notification n = new Notification();
        n.when = System.currentTimeMillis();
        n.tickerText = text;
        // The |= keeps any flag and default bits already set.
        n.flags |= Notification.FLAG_AUTO_CANCEL;
        n.defaults |= Notification.DEFAULT_VIBRATE;
        n.defaults |= Notification.DEFAULT_SOUND;
        n.priority = Notification.PRIORITY_LOW;
        return n;
    }

    @SuppressLint("NewApi")
    @TargetApi(11)
    private Notification getNotificationCompat(PendingIntent pit, String text) {
        // Uses the app icon as the small icon and marks the notification as an auto-cancelling
        // group summary.
        NotificationCompat.Builder b = new NotificationCompat.Builder(mContext);
        b.setSmallIcon(mContext.getApplicationInfo().icon);
        b.setColor(Color.parseColor("#cc0000"));
        b.setContentIntent(pit).setTicker(text)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);

        b.setGroup("demo");
        b.setGroupSummary(true);
        b.setPriority(Notification.PRIORITY_LOW);
        b.setNumber(1);

        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        String[] values=new String[6];
        style.setBigContentTitle(text);
        for(int i=0;i<values.length;i++) {
            style.addLine(values[i]);
        }
        b.setStyle(style);

        Notification n = b.build();
        // Raised after build, so the count of 1 from setNumber ends up as 2.
        n.number++;
        return n;
    }

    @SuppressLint("NewApi")
    @TargetApi(11)
    private Notification getNotificationLevel(PendingIntent pit, String text) {
        Notification.Builder b=new Notification.Builder(mContext);
        b.setColor(Color.parseColor("#cc0000"));
        b.setContentIntent(pit).setTicker(text)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);

        b.setGroup("demo");
        Notification n=b.build();
        b.setPriority(Notification.PRIORITY_MIN);
        return n;
    }

    private int iconResources() {
        return 0;
    }

    public void generate(int nid, String desc) {
        // Null or empty text posts nothing; text of only spaces passes this check and is trimmed
        // to empty.
        if(TextUtils.isEmpty(desc)) {
            return;
        }

        desc=desc.trim();
        Intent intent=mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        // With no launch activity, a bare Intent is used instead.
        if(intent==null) {
            intent=new Intent();
        }
        // CLEAR_TOP together with SINGLE_TOP brings back a running instance of the activity
        // instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Request code 0 and flags 0 on every call, so repeated calls match the same
        // PendingIntent.
        PendingIntent pit=PendingIntent.getActivity(mContext, 0,
                intent, 0);

        Notification notification = getNotificationCompat(pit, desc);

        NotificationManager nm=(NotificationManager)mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        int nId=0;
        nm.notify(nId, notification);
    }
}
