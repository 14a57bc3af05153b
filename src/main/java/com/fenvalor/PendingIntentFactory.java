package com.fenvalor;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenvalor.PushTemplate.Constants;

/**
 * Pending intents of the rating template's items: a tap sends the push's bundle back to
 * FenvalorPushHandler as a "click_rating" with the 1-based rating of the item (identifiers 8 to 12
 * from RatingSetting), so the notification is drawn again with that rating selected.
 */
class PendingIntentFactory {
    private static final int FIRST_IDENTIFIER = 8;

    static PendingIntent getPendingIntentNotification(Context context, int notificationId, Bundle bundle, Integer identifier) {
        Intent intent = new Intent(context, FenvalorPushHandler.class);
        intent.putExtras(bundle);
        intent.putExtra(FenvalorPushHandler.KEY_TYPE_PROCESS_NOTIFICATION, FenvalorPushHandler.HANDLE_RATING_CLICK);
        intent.putExtra(Constants.KEY_CLICKED_STAR, identifier - FIRST_IDENTIFIER + 1);
        intent.putExtra(Constants.NOTIFICATION_ID, notificationId);
        intent.putExtra(Constants.EXTRAS_FROM, "FenvalorPushReceiver");
        return PendingIntent.getBroadcast(context, notificationId * 31 + identifier, intent,
                BuildUtil.createIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
