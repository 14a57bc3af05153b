/*
 * Drives FenvalorPlugin directly through onMethodCall, with no Flutter engine. plugin() attaches
 * the plugin with a messenger proxy whose every method returns null, then sends "config". call()
 * turns each result into an entry in the shared answers list: the success value, "error <code>",
 * or "not implemented". Tests clear that list and poll it with waitFor. Server state is seeded and
 * read over HTTP through get, post and exchange. The three tests cover a tracked event reaching
 * the data server, the app inbox's count, list and read mark, and a triggered web pop-up with its
 * link.
 */
package com.fenvalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.ui.feature.lifeStype.health.introduce.IntroduceBmiActivity;

import com.fenvalor.fenvalor.FenvalorPlugin;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

/**
 * The shop module's Fenvalor calls through the Flutter plugin, against the stand-in servers: the
 * SDK is configured, a tracked event reaches the data server with its properties, an event that
 * triggers a web template shows it in a pop-up over the open screen, and the app inbox lists,
 * counts and reads the visitor's messages.
 */
@RunWith(RobolectricTestRunner.class)
public class FenvalorPluginTest {

    /**
     * Runs once, before any test in the class, ahead of the direct HTTP calls made by exchange.
     */
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /**
     * JUnit builds a new instance for each test, so each test starts with an empty list. Answers
     * are appended in arrival order, so clearing the list before a call makes get(0) that call's
     * answer.
     */
    private final List<Object> answers = new ArrayList<>();

    /**
     * The portal id 33167 and props id 565003962 passed to config are the values the track test
     * later finds on the sent event as portal_id and prop_id.
     */
    private FenvalorPlugin plugin() {
        Application app = RuntimeEnvironment.getApplication();
        BinaryMessenger messenger = (BinaryMessenger) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {BinaryMessenger.class}, (p, m, a) -> null);
        FenvalorPlugin plugin = new FenvalorPlugin();
        // Attaching comes first, before any method call reaches the plugin.
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(app, messenger));
        call(plugin, "config", map("portalId", "33167", "propsId", "565003962", "applicationId", "app-1"));
        return plugin;
    }

    /**
     * Errors are recorded as strings, so an error code "X" shows up as "error X" in answers. A
     * test expecting a number or list then fails on that value.
     */
    private void call(FenvalorPlugin plugin, String method, Object args) {
        plugin.onMethodCall(new MethodCall(method, args), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answers.add(result);
            }

            @Override
            public void error(String code, String message, Object details) {
                answers.add("error " + code);
            }

            @Override
            public void notImplemented() {
                answers.add("not implemented");
            }
        });
    }

    @Test
    public void trackedEventReachesTheDataServer() throws Exception {
        FenvalorPlugin plugin = plugin();
        // The nanoTime suffixes keep the visitor and event name unique, so events left on the
        // server by earlier runs cannot match.
        String visitor = "visitor-" + System.nanoTime();
        call(plugin, "setUid", map("uid", visitor));
        String name = "view_product_" + System.nanoTime();
        HashMap<String, Object> event = map("en", name, "eventProps", map("product", "rice"));
        call(plugin, "track", map("event", event));

        // Looks for a "data" event whose en equals this test's name. Other events, and data events
        // without en, are skipped.
        JsonObject sent = waitFor(() -> {
            for (JsonElement e : get("__standin/fenvalor/events").getAsJsonArray()) {
                JsonObject body = e.getAsJsonObject().getAsJsonObject("body");
                if ("data".equals(e.getAsJsonObject().get("kind").getAsString()) && body.has("en") && name.equals(body.get("en").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
            return null;
        });
        assertEquals("33167", sent.get("portal_id").getAsString());
        assertEquals("565003962", sent.get("prop_id").getAsString());
        assertEquals("rice", sent.getAsJsonObject("body").getAsJsonObject("eventProps").get("product").getAsString());
        assertEquals(visitor, sent.getAsJsonObject("body").get("uid").getAsString());
        // The session the data server answered is kept for the next events.
        waitFor(() -> FenvalorSdk.getSharedPrefsHelper(RuntimeEnvironment.getApplication()).getString("atSession").isEmpty() ? null : true);
    }

    @Test
    public void inboxListsCountsAndReadsTheVisitorsMessages() throws Exception {
        FenvalorPlugin plugin = plugin();
        String visitor = "visitor-" + System.nanoTime();
        call(plugin, "setUid", map("uid", visitor));
        // Seeds two messages for the visitor, in catalogs c1 and c2. The first is kept because its
        // item_id is what modifyAction marks read later.
        JsonObject promo = message(visitor, "Weekend sale", "c1", "Promotions");
        message(visitor, "New store", "c2", "News");
        call(plugin, "appInboxInit", map("destinationId", "7", "audienceType", "visitor"));

        // setUid and appInboxInit each answer on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        answers.clear();
        call(plugin, "getUnreadMessageCount", null);
        // The int 2 is boxed to Integer, so this passes only if the plugin answers with an Integer
        // equal to 2. A Long 2 would fail.
        assertEquals(2, waitFor(() -> answers.isEmpty() ? null : answers.get(0)));

        answers.clear();
        // Asking for catalog c1, page 1, should return only the Weekend sale message.
        call(plugin, "getMessage", map("catalogId", list("c1"), "page", 1));
        List<?> promotions = (List<?>) waitFor(() -> answers.isEmpty() ? null : answers.get(0));
        assertEquals(1, promotions.size());
        assertEquals("Weekend sale", ((Map<?, ?>) promotions.get(0)).get("heading"));

        call(plugin, "modifyAction", map("messageId", list(promo.get("item_id").getAsString()), "action", 2));
        // The read mark reaches the server in the background; the count follows once it has.
        Object count = null;
        // Asks up to 50 times, each ask waiting up to 15 seconds. The loop stops as soon as the
        // answer equals Integer 1.
        for (int i = 0; i < 50 && !Integer.valueOf(1).equals(count); i++) {
            answers.clear();
            call(plugin, "getUnreadMessageCount", null);
            count = waitFor(() -> answers.isEmpty() ? null : answers.get(0));
        }
        assertEquals(1, count);
    }

    @Test
    public void triggeringEventShowsItsWebPopUp() throws Exception {
        FenvalorPlugin plugin = plugin();
        // The SDK registers its lifecycle callbacks once a process; handed to this test's Application.
        java.lang.reflect.Field callbacks = ActivityLifecycleCallbacks.class.getDeclaredField("instance");
        callbacks.setAccessible(true);
        Application app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks((ActivityLifecycleCallbacks) callbacks.get(null));
        // Signs in as the demo user and opens the BMI introduction screen, which is the screen the
        // pop-up appears over.
        HomeJobs.openKey(HomeJobs.homeTab(HomeJobs.openHome("demo@shop.example", "Demo@1234", 0)), "bmi", IntroduceBmiActivity.class);
        String name = "open_promo_" + System.nanoTime();
        // The template ties this test's unique event name to a pop_up whose javascript is checked
        // after the page loads.
        JsonObject template = new JsonObject();
        template.addProperty("trigger", name);
        template.addProperty("template", "pop_up");
        template.addProperty("javascript", "showCampaign('" + name + "')");
        post("__standin/fenvalor/template", template);

        call(plugin, "track", map("event", map("en", name)));
        // Each pass advances the main looper by one second of simulated time. A pop-up only counts
        // once it is showing.
        PopupWindow popup = waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            PopupWindow p = shadowOf(app).getLatestPopupWindow();
            return p != null && p.isShowing() ? p : null;
        });
        WebView page = popup.getContentView().findViewById(R.id.fenvalorDialogWebView);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://media-template.example/"));
        // The shadow WebView loads nothing, so the test calls the client's onPageFinished itself.
        // That call is what runs the template's javascript.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals("showCampaign('" + name + "')", shadowOf(page).getLastEvaluatedJavascript());

        // The page's link: the app opens its route and the pop-up closes.
        Object js = shadowOf(page).getJavascriptInterface("FenvalorAndroid");
        // The interface object is reached by reflection through its postMessage(String) method.
        // The payload asks for a route change to the promo URL with an empty tracking URL.
        js.getClass().getMethod("postMessage", String.class).invoke(js,
                "{\"type\":\"fenvalor-cdp-campaign-change-route\",\"data\":{\"route\":\"https://mall-portal.example/promo\",\"trackingUrl\":\"\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        // The VIEW intent is taken from the application's shadow, the same shadow that reported
        // the pop-up.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://mall-portal.example/promo", opened.getDataString());
        assertFalse(popup.isShowing());
    }

    /**
     * Builds one inbox message for the visitor, with content set to the heading plus "!", and
     * posts it. Returns the response's data object, which carries the item_id.
     */
    private static JsonObject message(String visitor, String heading, String catalogId, String catalogName) throws Exception {
        JsonObject m = new JsonObject();
        m.addProperty("portalId", "33167");
        m.addProperty("lookupId", visitor);
        m.addProperty("lookupType", "visitor");
        m.addProperty("heading", heading);
        m.addProperty("content", heading + "!");
        JsonObject catalog = new JsonObject();
        catalog.addProperty("catalogId", catalogId);
        catalog.addProperty("catalogName", catalogName);
        m.add("catalog", catalog);
        return post("__standin/fenvalor/inbox", m).getAsJsonObject("data");
    }

    /**
     * Idles the main looper and runs the check before looking at the deadline, so the check always
     * runs at least once. Returns the first non-null value. Otherwise it sleeps 50 ms and retries
     * until 15 seconds of real time have passed, then fails with "timed out".
     */
    private static <T> T waitFor(Supplier<T> check) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = check.get();
            if (value != null) return value;
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(50);
        }
    }

    /**
     * Wraps checked exceptions in IllegalStateException, so it can be called inside Supplier
     * lambdas, which cannot throw them.
     */
    private static JsonElement get(String path) {
        try {
            return JsonParser.parseString(exchange(path, null));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject post(String path, JsonObject body) throws Exception {
        return JsonParser.parseString(exchange(path, body.toString())).getAsJsonObject();
    }

    /**
     * With a null body the request stays a GET. Otherwise it becomes a POST with a UTF-8 JSON
     * body. HttpURLConnection's getInputStream throws an IOException on an error status, so a
     * failed request surfaces as an exception.
     */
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

    /**
     * Takes alternating keys and values, so map("uid", "v") gives {uid=v}. An odd count throws
     * ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
     */
    private static HashMap<String, Object> map(Object... kv) {
        HashMap<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Returns a mutable ArrayList holding the given values in order.
     */
    private static ArrayList<String> list(String... values) {
        return new ArrayList<>(java.util.Arrays.asList(values));
    }
}
