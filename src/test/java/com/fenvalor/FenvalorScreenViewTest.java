package com.fenvalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.ui.feature.lifeStype.health.introduce.IntroduceBmiActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

/**
 * Fenvalor as the Application builds it: a screen the user opens is tracked as a screen view to
 * the SDK's data server, for the app's portal and property.
 */
@RunWith(RobolectricTestRunner.class)
public class FenvalorScreenViewTest {

    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void openedScreenIsTrackedAsAScreenView() throws Exception {
        // The SDK registers its lifecycle callbacks once a process; Robolectric makes a new
        // Application for each test in the same JVM, so they are handed to this one too.
        java.lang.reflect.Field callbacks = ActivityLifecycleCallbacks.class.getDeclaredField("instance");
        callbacks.setAccessible(true);
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks((ActivityLifecycleCallbacks) callbacks.get(null));
        // As in a new process (the shop module's Flutter config, tested in the same JVM, turns them off).
        FenvalorSdk.getInstance().setTrackingScreenView(true);
        HomeJobs.openKey(HomeJobs.homeTab(HomeJobs.openHome("demo@shop.example", "Demo@1234", 0)), "bmi", IntroduceBmiActivity.class);

        JsonObject sent = null;
        for (long deadline = System.currentTimeMillis() + 15000; sent == null; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            for (JsonElement e : events()) {
                JsonObject body = e.getAsJsonObject().getAsJsonObject("body");
                if ("data".equals(e.getAsJsonObject().get("kind").getAsString())
                        && body.has("en") && "view_screenview".equals(body.get("en").getAsString())
                        && body.toString().contains(IntroduceBmiActivity.class.getName())) {
                    sent = e.getAsJsonObject();
                }
            }
        }
        assertEquals(FenvalorSdk.getInstance().getPortalId(), sent.get("portal_id").getAsString());
    }

    private static Iterable<JsonElement> events() throws Exception {
        try (InputStream in = new URL("https://api.fenvalor.example/__standin/fenvalor/events").openStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            return JsonParser.parseString(buf.toString(StandardCharsets.UTF_8.name())).getAsJsonArray();
        }
    }
}
