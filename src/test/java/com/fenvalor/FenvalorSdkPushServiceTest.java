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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.fcm.FcmHost;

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

    private static void deliver(String... data) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < data.length; i += 2) map.put(data[i], data[i + 1]);
        FcmHost.deliver(Robolectric.setupService(FenvalorSdkPushService.class), map);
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
        deliver("pushId", "p-1", "title", "Flash sale", "body", "Two hours only", "action", "https://mall-portal.example/sale");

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
        deliver("pushId", "p-2", "title", "Quiet", "silentPush", "TRUE");

        assertEquals(null, shown("Quiet"));
        assertEquals(1, received.size());
        assertEquals("p-2", received.get(0).getString("pushId"));
        // Pushes that are not Fenvalor's (no pushId) are left to the app.
        deliver("title", "Other");
        assertEquals(1, received.size());
        assertEquals(null, shown("Other"));
    }

    @Test
    public void ratingPushIsDrawnWithItsStars() {
        deliver("pushId", "p-3", "title", "How was your visit?", "body", "Rate us", "template", "rating",
                "ratingSettings", "{\"type\":\"systemIcon\",\"scale\":5,\"selectedIcon\":\"star\",\"unselectedIcon\":\"star\"}");

        // The rating template draws its own views; the basic fallback would have none.
        boolean drawn = false;
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            drawn |= n.bigContentView != null && n.bigContentView.getLayoutId() == R.layout.rating;
        }
        assertTrue(drawn);
    }
}
