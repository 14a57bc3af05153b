package com.brivevex.app.ui.feature.screen_elocker.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The smart locker, from the home grid's locker key of a signed-in customer: a web-locker mall
 * opens ELockerFragment on the locker page the main server hands out, which is the customer's
 * (mall 9's key opens the booking SDK instead: LockerBookingTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ELockerFragmentTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    private static String http(Request request) throws Exception {
        try (okhttp3.Response r = new OkHttpClient().newCall(request).execute()) {
            return r.body().string();
        }
    }

    @Test
    public void lockerKeyOpensTheCustomersLockerPage() throws Exception {
        HomeActivity activity = HomeJobs.openHome("demo@shop.example", "Demo@1234", 7); // mall 15 keeps its lockers on the web page
        HomeFragment home = HomeJobs.homeTab(activity);

        HomeJobs.tapKey(HomeJobs.homeTab(activity), "locker");
        ELockerFragment locker = VoucherJobs.await(() -> home.getChildFragmentManager().findFragmentById(R.id.flContent) instanceof ELockerFragment
                ? (ELockerFragment) home.getChildFragmentManager().findFragmentById(R.id.flContent) : null);
        WebView web = VoucherJobs.await(() -> locker.getView() == null ? null : locker.requireView().findViewById(R.id.webViewELocker));
        String url = VoucherJobs.await(() -> shadowOf(web).getLastLoadedUrl());
        assertTrue(url, url.startsWith("https://api.shop.example/elocker/web?view=locker&token="));

        // What the WebView shows there: the locker page of this customer.
        String page = http(new Request.Builder().url(url).build());
        assertTrue(page, page.contains("Smart locker") && page.contains("Demo User"));
    }
}
