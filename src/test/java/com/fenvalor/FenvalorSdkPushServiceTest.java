package com.fenvalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.s0000_splash.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import standin.fcm.FcmHost;

/**
 * Fenvalor pushes delivered by the FCM host to the app's messaging service, which hands them to the
 * Fenvalor SDK: a visible push is shown and its tap opens the push's link, a silent one shows nothing
 * but still reaches the app's received handler, and a rating push is drawn with its stars. A push queued for the SDK's
 * listener service is rated through the handler and its tap, which opens the app, tracks the
 * rating and the click at the stand-in servers; an action button opens its link through the
 * receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class FenvalorSdkPushServiceTest {
    private Application app;
    private NotificationManager notifications;

    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /** The FCM host hands the push to the messaging service it picks from the app's manifest. */
    private static void deliver(String... data) throws Exception {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < data.length; i += 2) map.put(data[i], data[i + 1]);
        String service = FcmHost.messagingService(RuntimeEnvironment.getApplication());
        FcmHost.deliver(Robolectric.setupService(Class.forName(service).asSubclass(FirebaseMessagingService.class)), map);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification shown(String title) {
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            if (title.equals(String.valueOf(n.extras.getCharSequence(NotificationCompat.EXTRA_TITLE)))) return n;
        }
        return null;
    }

    @Test
    public void pushIsShownAndItsTapOpensTheLink() throws Exception {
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
    public void silentPushReachesTheHandlerOnly() throws Exception {
        List<Bundle> received = new ArrayList<>();
        FenvalorSdk.setReceivedNotificationHandler(app, received::add);
        deliver("pushId", "p-2", "title", "Quiet", "silentPush", "TRUE");

        assertEquals(null, shown("Quiet"));
        assertEquals(1, received.size());
        assertEquals("p-2", received.get(0).getString("pushId"));
        // Pushes that are not Fenvalor's (no pushId) are left to the app's own routing.
        deliver("title", "Other");
        assertEquals(1, received.size());
    }

    @Test
    public void ratingPushIsDrawnWithItsStars() throws Exception {
        deliver("pushId", "p-3", "title", "How was your visit?", "body", "Rate us", "template", "rating",
                "ratingSettings", "{\"type\":\"systemIcon\",\"scale\":5,\"selectedIcon\":\"star\",\"unselectedIcon\":\"star\"}");

        // The rating template draws its own views; the basic fallback would have none.
        boolean drawn = false;
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            drawn |= n.bigContentView != null && n.bigContentView.getLayoutId() == R.layout.rating;
        }
        assertTrue(drawn);
    }

    @Test
    public void queuedRatingPushIsRatedAndItsTapTracked() throws Exception {
        new FenvalorSdk.Builder(app, "33167", "565003962", "shop").build();
        // The SDK's lifecycle callbacks are registered once a process; handed to this test's Application.
        java.lang.reflect.Field callbacks = ActivityLifecycleCallbacks.class.getDeclaredField("instance");
        callbacks.setAccessible(true);
        app.registerActivityLifecycleCallbacks((ActivityLifecycleCallbacks) callbacks.get(null));
        String pushId = "p-" + System.nanoTime();
        String settings = "{\"type\":\"systemIcon\",\"scale\":5,\"selectedIcon\":\"star\",\"unselectedIcon\":\"star\"}";
        Intent work = new Intent();
        work.putExtra("pushId", pushId);
        work.putExtra("title", "Rate your visit " + pushId);
        work.putExtra("body", "Tap a star");
        work.putExtra("template", "rating");
        work.putExtra("ratingSettings", settings);
        work.putExtra("trackingClickUrl", clickUrl());
        Robolectric.buildService(FenvalorPushListenerService.class).create().get().onHandleWork(work);
        shadowOf(Looper.getMainLooper()).idle();

        // The fourth star: its broadcast reaches the handler, which draws the push again rated.
        // The shade shows the push expanded, and the user taps its fourth star there.
        Notification n = rating();
        Activity shade = HomeJobs.keep(Robolectric.buildActivity(Activity.class)).setup().get();
        View stars = n.bigContentView.apply(shade, null);
        shade.setContentView(stars);
        VoucherJobs.click(stars.findViewById(RatingSetting.fromJson(settings).getListResourceActive().get(3)));
        shadowOf(Looper.getMainLooper()).idle();
        n = rating();
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(4, tap.getIntExtra("clickedStar", 0));

        // The tap opens the app with the push, which tracks the rating and the click.
        HomeJobs.keep(Robolectric.buildActivity(SplashActivity.class, tap)).setup();
        JsonObject rating = null;
        boolean clicked = false;
        for (long deadline = System.currentTimeMillis() + 15000; rating == null || !clicked; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            for (JsonElement e : JsonParser.parseString(exchange("__standin/fenvalor/events", null)).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                JsonObject body = o.has("body") && o.get("body").isJsonObject() ? o.getAsJsonObject("body") : new JsonObject();
                if (body.has("en") && "submit_rating".equals(body.get("en").getAsString())) {
                    rating = body;
                }
                clicked |= "click".equals(o.get("kind").getAsString()) && clickUrl.endsWith("/" + o.get("messageId").getAsString());
            }
        }
        assertTrue(rating.toString(), rating.toString().contains("\"selected_rating\":\"4\""));

        // An action button goes through the receiver, which opens its link.
        deliver("pushId", pushId + "-b", "title", "Sale " + pushId, "body", "Today",
                "actionButtons", "{\"button1\":{\"label\":\"Shop now\",\"url\":\"https://mall-portal.example/shop\"}}");
        shown("Sale " + pushId).actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = null;
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) opened = i;
        }
        assertEquals("https://mall-portal.example/shop", opened.getDataString());
    }

    private String clickUrl;

    private Notification rating() {
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            if (n.bigContentView != null && n.bigContentView.getLayoutId() == R.layout.rating) return n;
        }
        return null;
    }

    /** The tracking URL of a message of the stand-in's (its click route records the click). */
    private String clickUrl() throws Exception {
        JsonObject m = new JsonObject();
        m.addProperty("portalId", "33167");
        m.addProperty("lookupId", "visitor-" + System.nanoTime());
        m.addProperty("lookupType", "visitor");
        m.addProperty("heading", "Rate us");
        clickUrl = JsonParser.parseString(exchange("__standin/fenvalor/inbox", m.toString())).getAsJsonObject()
                .getAsJsonObject("data").get("tracking_url").getAsString();
        return clickUrl;
    }

    private static String exchange(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.fenvalor.example/" + path).openConnection();
        if (body != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            return buf.toString(StandardCharsets.UTF_8.name());
        }
    }
}
