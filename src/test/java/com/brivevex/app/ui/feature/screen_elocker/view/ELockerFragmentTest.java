package com.brivevex.app.ui.feature.screen_elocker.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.base.ILogicActivityV2;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vn.obranix.sdk.booking.BookingProvider;
import vn.obranix.sdk.booking.LockerBookingTest;
import vn.obranix.sdk.booking.module.dashboard.DashBoardFragment;

/**
 * The smart locker, from the home grid's locker key of a signed-in customer: a web-locker mall
 * opens ELockerFragment on the locker page the main server hands out, which is the customer's;
 * mall 9 fetches the customer's key for the booking server and opens the booking SDK's dashboard.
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

    @Test
    public void mall9LockerKeyOpensTheBookingDashboard() throws Exception {
        // Android creates the manifest's content providers as the app's process starts (the
        // booking SDK's BookingProvider holds its server); Robolectric leaves that to the test.
        Robolectric.setupContentProvider(BookingProvider.class);
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 6); // mall 9

        HomeJobs.tapKey(HomeJobs.homeTab(home), "locker");
        Intent sdk = HomeJobs.started(home, ILogicActivityV2.class.getName());
        ILogicActivityV2 booking = Robolectric.buildActivity(ILogicActivityV2.class, sdk).setup().get();
        Fragment dashboard = VoucherJobs.await(() -> LockerBookingTest.current(booking) instanceof DashBoardFragment ? LockerBookingTest.current(booking) : null);

        // The booking server takes the customer's key: "Book a locker" shows one of its hubs.
        VoucherJobs.click(dashboard.requireView().findViewById(vn.obranix.sdk.R.id.btn_booking));
        Fragment form = VoucherJobs.await(() -> LockerBookingTest.current(booking) instanceof vn.obranix.sdk.booking.module.home.HomeFragment ? LockerBookingTest.current(booking) : null);
        assertNotNull(LockerBookingTest.formHub(form.requireView()));
    }
}
