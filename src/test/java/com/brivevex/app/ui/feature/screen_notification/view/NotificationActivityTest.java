package com.brivevex.app.ui.feature.screen_notification.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Notification centre (job 7), opened by the bell on home's toolbar: the promotions tab lists the
 * mall's promotion; opening it marks it read on the server, and "read all" leaves no unread notice.
 * A general (HTML) notice opens in its detail screen with the content the server keeps for it.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    private static int unread(String token) {
        try {
            return VoucherJobs.call("GET", "api/notifications/malls/central.malls.example/customer", null, token)
                    .getAsJsonObject("data").get("unread_notification_count").getAsInt();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /** Signs the demo user in at Central and taps the bell on the home tab's toolbar. */
    private static NotificationActivity openNotifications() throws Exception {
        return HomeJobs.openNotifications(HomeJobs.openHome("demo@shop.example", "Demo@1234", 0));
    }

    @Test
    public void promotionsListReadAndReadAll() throws Exception {
        NotificationActivity activity = openNotifications();
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        int before = unread(token);
        Noti_PromotionsFragment tab = VoucherJobs.tab(activity, activity.tabLayout, activity.getString(R.string.tab_promotion), Noti_PromotionsFragment.class);
        RecyclerView list = tab.requireView().findViewById(R.id.rvEvent);
        assertEquals(Integer.valueOf(1), VoucherJobs.await(() -> list.getAdapter().getItemCount() > 0 ? list.getAdapter().getItemCount() : null));

        VoucherJobs.click(VoucherJobs.row(list, 0).findViewById(R.id.relativeLayout));
        VoucherJobs.await(() -> unread(token) == before - 1);

        // The bin asks first; its delete reads them all.
        VoucherJobs.click(activity.findViewById(R.id.imbDelete));
        VoucherJobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnDeletaAll));
        VoucherJobs.await(() -> unread(token) == 0);
    }

    @Test
    public void anHtmlNoticeShowsItsContent() throws Exception {
        NotificationActivity activity = openNotifications();
        Noti_GeneralFragment tab = VoucherJobs.tab(activity, activity.tabLayout, activity.getString(R.string.tab_general), Noti_GeneralFragment.class);
        RecyclerView list = tab.requireView().findViewById(R.id.rvEvent);
        VoucherJobs.await(() -> list.getAdapter().getItemCount() > 0);
        int row = 0;
        while (!HomeJobs.texts(VoucherJobs.row(list, row)).contains("Opening hours during the holidays")) row++;
        VoucherJobs.click(VoucherJobs.row(list, row).findViewById(R.id.relativeLayout));
        HtmlContentNotiDetailActivity detail = HomeJobs.keep(Robolectric.buildActivity(HtmlContentNotiDetailActivity.class,
                HomeJobs.started(activity, HtmlContentNotiDetailActivity.class.getName()))).setup().get();

        WebView page = detail.findViewById(R.id.tvServiceDescription);
        String html = VoucherJobs.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() == null ? null
                : shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertTrue(html, html.contains("Opening hours during the holidays"));
    }
}
