package com.brivevex.app.ui.feature.screen_elocker.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/**
 * The web locker: the toolkit's locker key of a signed-in customer of a web-locker mall opens
 * ELockerFragment on the locker page the main server hands out, and that page is the customer's.
 */
@RunWith(RobolectricTestRunner.class)
public class ELockerFragmentTest {

    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    private static String http(Request request) throws Exception {
        try (okhttp3.Response r = new OkHttpClient().newCall(request).execute()) {
            return r.body().string();
        }
    }

    @Test
    public void lockerKeyOpensTheCustomersLockerPage() throws Exception {
        VoucherJobs.signInDemo();
        SharedPreferencesUtil.getInstance().putString("phone", "0901234567");
        // Mall 15 keeps its lockers on the web page.
        SharedPreferencesUtil.getInstance().putString("selected_mall", "{\"id\":15,\"web_url\":\"central.malls.example\"}");
        SharedPreferencesUtil.getInstance().putString("mall_url", "central.malls.example");
        HomeFragment home = HomeJobs.homeTab(Robolectric.buildActivity(HomeActivity.class).setup().get());

        home.handleToolkitFunction("locker", 1, "Smart locker");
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
