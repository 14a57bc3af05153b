/*
 * Runs the Wi-Fi connect screen end to end under Robolectric. The test first grants both location
 * permissions, enables the GPS provider and turns Wi-Fi on. Only then does it open home as a
 * guest, with null email and password and mall index 0, and the screen behind the home tab's
 * "wifi" key. It taps the connect button, waits for the result dialog, checks its title and body,
 * and then asks the server whether the portal login was recorded.
 */
package com.brivevex.app.ui.feature.wificonnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/**
 * Connecting to the mall Wi-Fi, from the Wi-Fi key on home: with location allowed, the
 * button joins the mall's network through WifiManager, then logs in through the mall's captive
 * portal (the stand-in's WISPr pages) and shows the success notice naming the chosen mall.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectWifiActivityTest {

    /**
     * Runs after each test so that the next test does not start with this one's home screen still
     * open.
     */
    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void joinsMallNetworkAndLogsInThroughPortal() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Permissions and providers are set on the application's shadows before the screen opens,
        // so the screen finds location allowed from its first check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);

        // A guest at Central taps the Wi-Fi key on home.
        HomeActivity home = HomeJobs.openHome(null, null, 0);
        ConnectWifiActivity activity = HomeJobs.openKey(HomeJobs.homeTab(home), "wifi", ConnectWifiActivity.class);
        assertTrue(((TextView) activity.findViewById(R.id.tv_wifi_message)).getText().toString().contains("Central Mall"));
        VoucherJobs.click(activity.findViewById(R.id.bt_wifi));

        // Stays null until a showing dialog holding the Wi-Fi title view appears. If none appears
        // within 20 seconds, the title lookup below fails with a NullPointerException.
        Dialog notice = null;
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (notice == null && System.nanoTime() < end) {
            // Each pass advances the main looper by 200 ms of simulated time, then sleeps 20 ms of
            // real time so background work can progress. Dialogs without the title view are passed
            // over.
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.findViewById(R.id.tv_dialog_wifi_title) != null) notice = d;
            Thread.sleep(20);
        }
        assertEquals(activity.getString(R.string.wifi_success_title),
                ((TextView) notice.findViewById(R.id.tv_dialog_wifi_title)).getText().toString());
        String body = ((TextView) notice.findViewById(R.id.tv_dialog_wifi_body)).getText().toString();
        // Passes the body text as the failure message, so a mismatch shows what the dialog said.
        assertTrue(body, body.contains("Central Mall"));
        assertTrue(VoucherJobs.call("GET", "__standin/wifi", null, null).getAsJsonObject("data").get("logged_in").getAsBoolean());
    }
}
