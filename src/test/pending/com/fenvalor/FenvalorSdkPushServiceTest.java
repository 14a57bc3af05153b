package com.fenvalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Fenvalor pushes delivered to the SDK's messaging service the way FCM hands them over: a visible
 * push is shown and its tap opens the push's link, a silent one shows nothing but still reaches
 * the app's received handler, and a rating push is drawn with its stars.
 */
@RunWith(RobolectricTestRunner.class)
public class FenvalorSdkPushServiceTest {
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void deliver(RemoteMessage message) {
        FenvalorSdkPushService service = Robolectric.setupService(FenvalorSdkPushService.class);
        service.onMessageReceived(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification shown(String title) {
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            if (title.equals(String.valueOf(n.extras.getCharSequence(NotificationCompat.EXTRA_TITLE)))) return n;
        }
        return null;
    }

    @Test
    public void pushIsShownAndItsTapOpensTheLink() {
        deliver(new RemoteMessage.Builder("fcm").addData("pushId", "p-1").addData("title", "Flash sale")
                .addData("body", "Two hours only").addData("action", "https://mall-portal.example/sale").build());

        Notification n = shown("Flash sale");
        assertNotNull(n);
        assertEquals("Two hours only", String.valueOf(n.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://mall-portal.example/sale", tap.getDataString());
        assertEquals("p-1", tap.getStringExtra("pushId"));
    }

    @Test
    public void silentPushReachesTheHandlerOnly() {
        List<Bundle> received = new ArrayList<>();
        FenvalorSdk.setReceivedNotificationHandler(app, received::add);
        deliver(new RemoteMessage.Builder("fcm").addData("pushId", "p-2").addData("title", "Quiet")
                .addData("silentPush", "TRUE").build());

        assertEquals(null, shown("Quiet"));
        assertEquals(1, received.size());
        assertEquals("p-2", received.get(0).getString("pushId"));
        // Pushes that are not Fenvalor's (no pushId) are left to the app.
        deliver(new RemoteMessage.Builder("fcm").addData("title", "Other").build());
        assertEquals(1, received.size());
        assertEquals(null, shown("Other"));
    }

    @Test
    public void ratingPushIsDrawnWithItsStars() {
        deliver(new RemoteMessage.Builder("fcm").addData("pushId", "p-3").addData("title", "How was your visit?")
                .addData("body", "Rate us").addData("template", "rating")
                .addData("ratingSettings", "{\"type\":\"systemIcon\",\"scale\":5,\"selectedIcon\":\"star\",\"unselectedIcon\":\"star\"}")
                .build());

        // The rating template draws its own views; the basic fallback would have none.
        boolean drawn = false;
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            drawn |= n.bigContentView != null && n.bigContentView.getLayoutId() == R.layout.rating;
        }
        assertTrue(drawn);
    }
}
