/*
 * Checks that signing in sends an identify_user event for the user. The test makes a fresh account
 * through the server's accounts endpoint and opens home with it. It takes the user id from a
 * separate login's profile, then polls the events endpoint until a data event with that uid shows
 * up. The event's customerProps must then match the account's phone, id and email.
 */
package com.fenvalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.VoucherJobs;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/**
 * Fenvalor identify: after the user signs in on the login screen, the home screen identifies the
 * user to the SDK's data server with the user id and the customer's attributes.
 */
@RunWith(RobolectricTestRunner.class)
public class FenvalorIdentifyTest {

    /**
     * Runs once, before any test in the class, ahead of the direct URL reads made by events().
     */
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void signedInUserIsIdentified() throws Exception {
        // An account of the test's own, so that an earlier sign-in's identify cannot stand for this one.
        JsonObject account = VoucherJobs.call("POST", "__standin/accounts", "", null).getAsJsonObject("data");
        HomeJobs.openHome(account.get("email").getAsString(), account.get("password").getAsString(), 0);
        // The profile id from this login is the uid the identify event has to carry. Events for
        // other users are ignored.
        String uid = VoucherJobs.login(account.get("email").getAsString(), account.get("password").getAsString())
                .getAsJsonObject("profile").get("id").getAsString();

        JsonObject identified = null;
        // Polls every 50 ms for up to 15 seconds. Each pass idles the main looper so work posted
        // to it runs. The deadline is checked before the scan, so a pass that starts late fails
        // even if the event has arrived.
        for (long deadline = System.currentTimeMillis() + 15000; identified == null; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Rescans the whole event list on each pass. When several events match, the last one
            // in the list is kept.
            for (JsonElement e : events()) {
                JsonObject body = e.getAsJsonObject().getAsJsonObject("body");
                if ("data".equals(e.getAsJsonObject().get("kind").getAsString()) && body.has("en")
                        && "identify_user".equals(body.get("en").getAsString()) && body.has("uid")
                        && uid.equals(body.get("uid").getAsString())) {
                    identified = body;
                }
            }
        }
        assertEquals(account.get("phone").getAsString(), identified.getAsJsonObject("customerProps").get("phone").getAsString());
        assertEquals(uid, identified.getAsJsonObject("customerProps").get("amvn_customer_id").getAsString());
        assertEquals(account.get("email").getAsString(), identified.getAsJsonObject("customerProps").get("email").getAsString());
    }

    /**
     * Reads the whole response into memory, decodes it as UTF-8 and parses it as a JSON array. The
     * stream is closed by try-with-resources.
     */
    private static Iterable<JsonElement> events() throws Exception {
        try (InputStream in = new URL("https://api.fenvalor.example/__standin/fenvalor/events").openStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            return JsonParser.parseString(buf.toString(StandardCharsets.UTF_8.name())).getAsJsonArray();
        }
    }
}
