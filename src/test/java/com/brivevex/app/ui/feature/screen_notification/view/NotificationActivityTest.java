package com.brivevex.app.ui.feature.screen_notification.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.MemberCardJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.screen_elocker.view.ELockerFragment;
import com.brivevex.app.ui.feature.screen_notification.object.ecom.Obj_Notification_Ecom_Item;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Notification centre, opened by the bell on home's toolbar: the promotions tab lists the
 * mall's promotion; opening it marks it read on the server, and "read all" leaves no unread notice.
 * A general (HTML) notice opens in its detail screen with the content the server keeps for it; a
 * guest's online-shop tab opens empty.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    /** The member's unread count that the notice list at path gives. */
    private static int unread(String path, String token) {
        try {
            return VoucherJobs.call("GET", path, null, token).getAsJsonObject("data").get("unread_notification_count").getAsInt();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int unread(String token) {
        return unread("api/notifications/malls/central.malls.example/customer", token);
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

    /** The online shop's notices of the signed-in member: a tap reads one, the bin reads them all. */
    @Test
    public void onlineShopTabListsTheMembersNoticesAndReadsThem() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        NotificationActivity activity = HomeJobs.openNotifications(home);
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        Noti_EcomFragment tab = VoucherJobs.tab(activity, activity.tabLayout, activity.getString(R.string.tab_ecom), Noti_EcomFragment.class);
        RecyclerView list = tab.requireView().findViewById(R.id.rvEvent);
        assertEquals(Integer.valueOf(3), VoucherJobs.await(() -> list.getAdapter().getItemCount() > 0 ? list.getAdapter().getItemCount() : null));
        String rows = HomeJobs.texts(VoucherJobs.row(list, 0)) + HomeJobs.texts(VoucherJobs.row(list, 1)) + HomeJobs.texts(VoucherJobs.row(list, 2));
        assertTrue(rows, rows.contains("Kitchenware at half price") && !rows.contains("EC2001"));
        assertEquals(2, ecUnread(token));

        VoucherJobs.click(VoucherJobs.row(list, 0).findViewById(R.id.relativeLayout));
        VoucherJobs.await(() -> ecUnread(token) == 1);
        VoucherJobs.await(activity::isFinishing); // the app's answer to the read has sent home to its online-shop tab

        // The notice took home to its online-shop tab; the bell is on the home tab.
        MemberCardJobs.tapTab(home, HomeActivity.POSITION_TAB_HOME);
        NotificationActivity again = HomeJobs.openNotifications(home);
        Noti_EcomFragment tabAgain = VoucherJobs.tab(again, again.tabLayout, again.getString(R.string.tab_ecom), Noti_EcomFragment.class);
        RecyclerView listAgain = tabAgain.requireView().findViewById(R.id.rvEvent);
        VoucherJobs.await(() -> listAgain.getAdapter().getItemCount() == 3);
        VoucherJobs.click(again.findViewById(R.id.imbDelete));
        VoucherJobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnDeletaAll));
        VoucherJobs.await(() -> ((List<?>) ((NotificationEcomAdapter) listAgain.getAdapter()).items).stream().allMatch(n -> ((Obj_Notification_Ecom_Item) n).isRead));
        assertEquals(0, ecUnread(token));
    }

    /** A guest's online-shop tab opens empty: its answer closes the spinner and no session notice covers it. */
    @Test
    public void aGuestsOnlineShopTabOpensEmpty() throws Exception {
        NotificationActivity activity = HomeJobs.openNotifications(HomeJobs.openHome(null, null, 0));
        Noti_EcomFragment tab = VoucherJobs.tab(activity, activity.tabLayout, activity.getString(R.string.tab_ecom), Noti_EcomFragment.class);
        VoucherJobs.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        String expired = activity.getString(R.string.error_unauthoried);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && HomeJobs.texts(d.getWindow().getDecorView()).contains(expired)));
        assertEquals(0, ((RecyclerView) tab.requireView().findViewById(R.id.rvEvent)).getAdapter().getItemCount());
    }

    /**
     * At a Lockers mall the tab lists the member's locker notices as it opens. At Hai Phong a tap
     * opens one in its dialog and reads it; at Ha Dong the bin reads them all, and a tap opens the
     * locker page over the tabs, whose back returns to them.
     */
    @Test
    public void lockersTabListsTheLockerNoticesAndReadsThem() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        String token = account.get("token").getAsString();
        RecyclerView list = lockers(account, 6).requireView().findViewById(R.id.rvEvent); // Hai Phong
        assertEquals(Integer.valueOf(2), VoucherJobs.await(() -> list.getAdapter().getItemCount() > 0 ? list.getAdapter().getItemCount() : null));
        assertEquals(2, lockerUnread(token, "haiphong"));

        VoucherJobs.click(VoucherJobs.row(list, 0).findViewById(R.id.relativeLayout));
        Dialog detail = VoucherJobs.shownDialogWith(R.id.txtContent);
        assertTrue(HomeJobs.texts(detail.getWindow().getDecorView()).contains("Lockers"));
        assertEquals(1, lockerUnread(token, "haiphong"));
        VoucherJobs.click(detail.findViewById(R.id.btnDone));

        Noti_ELockerFragment tab = lockers(account, 5); // Ha Dong, whose Lockers tab follows the game's
        NotificationActivity activity = (NotificationActivity) tab.requireActivity();
        RecyclerView hadong = tab.requireView().findViewById(R.id.rvEvent);
        VoucherJobs.await(() -> hadong.getAdapter().getItemCount() == 1);
        assertEquals(1, lockerUnread(token, "hadong"));
        VoucherJobs.click(activity.findViewById(R.id.imbDelete));
        VoucherJobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnDeletaAll));
        VoucherJobs.await(() -> lockerUnread(token, "hadong") == 0);

        VoucherJobs.click(VoucherJobs.row(hadong, 0).findViewById(R.id.relativeLayout));
        ELockerFragment page = VoucherJobs.await(() -> (ELockerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flContainer));
        VoucherJobs.click(page.requireView().findViewById(R.id.toolbar_back));
        VoucherJobs.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        VoucherJobs.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.flContainer) == null);
        assertTrue(hadong.isShown());
    }

    /** Signs the account in at the mall (by its place in the list), opens the bell and its Lockers tab. */
    private static Noti_ELockerFragment lockers(JsonObject account, int mall) throws Exception {
        NotificationActivity activity = HomeJobs.openNotifications(HomeJobs.openHome(account.get("email").getAsString(),
                account.get("password").getAsString(), mall));
        return VoucherJobs.tab(activity, activity.tabLayout, activity.getString(R.string.tab_elocker), Noti_ELockerFragment.class);
    }

    private static int lockerUnread(String token, String mall) {
        return unread("api/e-locker-notifications/malls/" + mall + ".malls.example/customer", token);
    }

    private static int ecUnread(String token) {
        return unread("api/ecommerce/notifications/customer?page=1&per_page=10", token);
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
        Intent opened = HomeJobs.started(activity, HtmlContentNotiDetailActivity.class.getName());
        // Another notice opened before the first screen shows leaves that screen its own notice.
        int other = 0;
        while (!HomeJobs.texts(VoucherJobs.row(list, other)).contains("Parking fees change")) other++;
        VoucherJobs.click(VoucherJobs.row(list, other).findViewById(R.id.relativeLayout));
        HomeJobs.started(activity, HtmlContentNotiDetailActivity.class.getName());
        HtmlContentNotiDetailActivity detail = HomeJobs.keep(Robolectric.buildActivity(HtmlContentNotiDetailActivity.class,
                opened)).setup().get();

        WebView page = detail.findViewById(R.id.tvServiceDescription);
        String html = VoucherJobs.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() == null ? null
                : shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertTrue(html, html.contains("Opening hours during the holidays"));
    }

    /** A membership push opens the centre on the member card's notices tab. */
    @Test
    public void aMembershipPushOpensTheMemberCardTab() throws Exception {
        HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        HomeJobs.deliverPush("type", "update_membership", "notification_id", "0", "title", "Membership updated", "body", "Your card changed");
        NotificationActivity activity = HomeJobs.keep(Robolectric.buildActivity(NotificationActivity.class,
                HomeJobs.tapOf("Membership updated"))).setup().get();
        assertTrue(HomeJobs.texts(activity.tabLayout.getTabAt(activity.tabLayout.getSelectedTabPosition()).view)
                .contains(activity.getString(R.string.member_card)));
    }
}
