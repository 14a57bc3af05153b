package com.brivevex.app.ui.feature.screen_notification.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Notification centre (job 7): the promotions tab lists the mall's promotion; opening it marks it
 * read on the server, and "read all" leaves no unread notice. A general (HTML) notice opens in its
 * detail screen with the content the server keeps for it.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    private static int unread(String token) throws Exception {
        return VoucherJobs.call("GET", "api/notifications/malls/central.malls.example/customer", null, token)
                .getAsJsonObject("data").get("unread_notification_count").getAsInt();
    }

    @Test
    public void promotionsListReadAndReadAll() throws Exception {
        String token = VoucherJobs.login("demo@shop.example", "Demo@1234").get("access_token").getAsString();
        VoucherJobs.signInDemo();
        int before = unread(token);
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();

        Noti_PromotionsFragment promotions = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof Noti_PromotionsFragment) promotions = (Noti_PromotionsFragment) f;
        }
        Noti_PromotionsFragment tab = promotions != null ? promotions
                : VoucherJobs.host(new Noti_PromotionsFragment());
        RecyclerView list = tab.getView().findViewById(R.id.rvEvent);
        assertEquals(Integer.valueOf(1), VoucherJobs.await(() -> list.getAdapter().getItemCount() > 0 ? list.getAdapter().getItemCount() : null));

        tab.recyclerViewListClicked(null, 0);
        assertEquals(Integer.valueOf(before - 1), VoucherJobs.await(() -> {
            try {
                int n = unread(token);
                return n == before - 1 ? n : null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));

        tab.doDelAll();
        assertEquals(Integer.valueOf(0), VoucherJobs.await(() -> {
            try {
                int n = unread(token);
                return n == 0 ? n : null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
    }

    @Test
    public void anHtmlNoticeShowsItsContent() throws Exception {
        VoucherJobs.signInDemo();
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HtmlContentNotiDetailActivity.startNotiHtmlDetailActivity(from, 1501);
        HtmlContentNotiDetailActivity detail = Robolectric.buildActivity(HtmlContentNotiDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();

        WebView page = detail.findViewById(R.id.tvServiceDescription);
        String html = VoucherJobs.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() == null ? null
                : shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertTrue(html, html.contains("Opening hours during the holidays"));
    }
}
