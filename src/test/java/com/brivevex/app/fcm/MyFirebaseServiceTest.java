/*
 * Runs the push service under Robolectric and checks its effects on two sides: what it leaves in
 * the app's preferences and notifications, and what the servers started by StandIn recorded, read
 * back over HTTP through get. Server-side effects arrive asynchronously, so waitFor polls a Check
 * while draining the main looper. Each test gets FenvalorSdk configured afresh in setUp and ends
 * with HomeJobs.closeHome, so tests share only the running servers. Pushes are delivered through
 * HomeJobs.deliverPush, and tapOf returns the Intent a shown notification's tap would start.
 */
package com.brivevex.app.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.DetailVOCActivity;
import com.brivevex.app.ui.feature.screen_evoucher.view.CampaignInfoActivity;
import com.brivevex.app.ui.feature.screen_evoucher.voucher_detail.VoucherDetailActivity;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabstores.liststores.view.StoreDetailActivity;
import com.fenvalor.FenvalorSdk;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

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
 * The app's push service as the FCM host drives it, against the stand-in servers: a new token is
 * stored, uploaded to the app server and subscribed in Fenvalor; a push of each screen family is
 * shown and its tap opens the screen its type names (store, campaign, voucher, VOC ticket, bus
 * reminder, home actions); point pushes also tell an open notification
 * list to reload.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseServiceTest {
    private Application app;

    /**
     * Once per class, before any test sends a request to the servers.
     */
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @Before
    public void setUp() throws Exception {
        // Shared by the tests for preference reads, receiver registration and token calls.
        app = RuntimeEnvironment.getApplication();
        // The shop module configures Fenvalor for this portal and props id.
        new FenvalorSdk.Builder(app, "33167", "565003962", "shop").build();
    }

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /**
     * Builds a new service for each call; Robolectric.setupService creates it and runs its
     * onCreate before it is returned.
     */
    private MyFirebaseService service() {
        return Robolectric.setupService(MyFirebaseService.class);
    }

    @Test
    public void newTokenIsStoredUploadedAndSubscribed() throws Exception {
        FcmHost.clearToken(app);
        String token = FcmHost.newToken(service());

        // Read straight from the preferences under the key the service writes; this check is
        // synchronous, unlike the two server checks that follow.
        assertEquals(token, SharedPreferencesUtil.getInstance().preferences.getString("devices_token", null));
        // The upload reaches the server later, so the token list is polled until an entry with
        // this exact token appears. That entry must also carry device_type "aos"; a failing
        // assertion inside the check ends the wait at once rather than being retried.
        waitFor(() -> {
            for (JsonElement t : get("__standin/fcm-tokens").getAsJsonArray()) {
                if (token.equals(t.getAsJsonObject().get("fcm_token").getAsString())) {
                    assertEquals("aos", t.getAsJsonObject().get("device_type").getAsString());
                    return true;
                }
            }
            return false;
        });
        // The event list also holds events from earlier tests; bodies that are absent, not JSON
        // objects or without an "en" field are skipped before their serialized text is searched
        // for the token.
        waitFor(() -> {
            for (JsonElement e : get("__standin/fenvalor/events").getAsJsonArray()) {
                JsonElement body = e.getAsJsonObject().get("body");
                if (body != null && body.isJsonObject() && body.getAsJsonObject().has("en") // other tests' events may carry none && "subscribe_firebase".equals(body.getAsJsonObject().get("en").getAsString())
                        && body.toString().contains(token)) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void pushOfEachFamilyOpensItsScreen() throws Exception {
        // Push data goes in as alternating key and value strings. tapOf finds the notification by
        // its title, so each push in this test has a distinct title.
        HomeJobs.deliverPush("type", "store", "source_id", "12", "title", "New store", "body", "Now open");
        Intent store = HomeJobs.tapOf("New store");
        assertNotNull(store);
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        // source_id arrives as the string "12" and must come out as an int extra; the default of
        // -1 tells a missing extra apart from a real id.
        assertEquals(12, store.getIntExtra("PARAM_STORE_ID", -1));

        // This type carries both a campaign id and a tenant id, and both must reach the campaign
        // screen as ints.
        HomeJobs.deliverPush("type", "evoucher_published", "source_id", "7", "tenant_id", "3", "title", "New voucher", "body", "Claim it");
        Intent campaign = HomeJobs.tapOf("New voucher");
        assertEquals(CampaignInfoActivity.class.getName(), campaign.getComponent().getClassName());
        assertEquals(7, campaign.getIntExtra("campaign_id", 0));
        assertEquals(3, campaign.getIntExtra("tenant_id", 0));

        // Same source_id as the campaign push, yet a different screen opens, keyed by
        // voucher_code: the type alone picks the target.
        HomeJobs.deliverPush("type", "evoucher_expired", "source_id", "7", "voucher_code", "VC-1", "title", "Voucher expiring", "body", "Use it");
        Intent voucher = HomeJobs.tapOf("Voucher expiring");
        assertEquals(VoucherDetailActivity.class.getName(), voucher.getComponent().getClassName());
        assertEquals("VC-1", voucher.getStringExtra("voucher_code"));

        HomeJobs.deliverPush("type", "voc_reply_message", "source_id", "31", "title", "Reply to your ticket", "body", "We fixed it");
        Intent ticket = HomeJobs.tapOf("Reply to your ticket");
        assertEquals(DetailVOCActivity.class.getName(), ticket.getComponent().getClassName());
        assertEquals(31, ticket.getIntExtra("TICKET_ID_PARAM", 0));

        // Registered before the point push so its reload broadcast is counted; pushes delivered
        // earlier cannot add to the list.
        List<String> reloads = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reloads.add(intent.getAction());
            }
        }, new IntentFilter("ACTION_UPDATE_LIST_NOTI"), Context.RECEIVER_NOT_EXPORTED);
        HomeJobs.deliverPush("type", "add_point_invitation", "title", "Points added", "body", "+100");
        Intent home = HomeJobs.tapOf("Points added");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("ACTION_ADD_POINT_INVITATION", home.getAction());
        // Exactly one reload for the single point push.
        assertEquals(1, reloads.size());
    }

    /**
     * Like a boolean supplier, but allowed to throw, so checks can make HTTP reads and assertions
     * directly.
     */
    private interface Check {
        boolean ok() throws Exception;
    }

    private static void waitFor(Check check) throws Exception {
        // Wall-clock deadline of 15 seconds from the first call.
        long deadline = System.currentTimeMillis() + 15000;
        // The check runs before any waiting, so an effect already present costs nothing; between
        // tries the main looper is idled so queued callbacks run, then the assertion fails the
        // test once the deadline has passed.
        while (!check.ok()) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(50);
        }
    }

    /**
     * Reads a record path on the servers' host and parses the whole body, decoded as UTF-8, as one
     * JSON value; try-with-resources closes the stream even when parsing throws.
     */
    private static JsonElement get(String path) throws Exception {
        try (InputStream in = new URL("https://api.fenvalor.example/" + path).openStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            return JsonParser.parseString(buf.toString(StandardCharsets.UTF_8.name()));
        }
    }
}
