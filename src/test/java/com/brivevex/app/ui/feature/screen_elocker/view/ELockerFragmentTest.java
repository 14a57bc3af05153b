package com.brivevex.app.ui.feature.screen_elocker.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;
import com.google.gson.JsonParser;

import java.util.function.Supplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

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

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void lockerKeyOpensTheCustomersLockerPage() throws Exception {
        com.brivevex.app.VoucherJobs.settle(); // an earlier test's sign-in may still be in flight
        String token = JsonParser.parseString(http(new Request.Builder().url("https://api.shop.example/api/login")
                .post(RequestBody.create("{\"email\":\"demo@shop.example\",\"password\":\"Demo@1234\"}", MediaType.parse("application/json")))
                .build())).getAsJsonObject().getAsJsonObject("data").get("access_token").getAsString();
        SharedPreferencesUtil.getInstance().putString("access_token", token);
        com.brivevex.app.ui.AeonApplication.cancelAllRequest(); // as login does: the API client keeps the token it was made with
        SharedPreferencesUtil.getInstance().putString("phone", "0901234567");
        // Mall 15 keeps its lockers on the web page.
        SharedPreferencesUtil.getInstance().putString("selected_mall", "{\"id\":15,\"web_url\":\"central.malls.example\"}");
        SharedPreferencesUtil.getInstance().putString("mall_url", "central.malls.example");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment home = await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment && f.getView() != null) return (HomeFragment) f;
            }
            return null;
        });

        home.handleToolkitFunction("locker", 1, "Smart locker");
        ELockerFragment locker = await(() -> home.getChildFragmentManager().findFragmentById(R.id.flContent) instanceof ELockerFragment
                ? (ELockerFragment) home.getChildFragmentManager().findFragmentById(R.id.flContent) : null);
        WebView web = await(() -> locker.getView() == null ? null : locker.requireView().findViewById(R.id.webViewELocker));
        String url = await(() -> shadowOf(web).getLastLoadedUrl());
        assertTrue(url, url.startsWith("https://api.shop.example/elocker/web?view=locker&token="));

        // What the WebView shows there: the locker page of this customer.
        String page = http(new Request.Builder().url(url).build());
        assertTrue(page, page.contains("Smart locker") && page.contains("Demo User"));
    }
}
