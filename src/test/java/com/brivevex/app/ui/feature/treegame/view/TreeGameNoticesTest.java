package com.brivevex.app.ui.feature.treegame.view;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.screen_notification.view.NotificationActivity;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Tree-game notices: in a mall with the tree game, the notification centre that the home
 * tab's bell opens for a signed-in customer has the game's tab; opening an unread notice marks it
 * read on the server and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class TreeGameNoticesTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    private static int unread(String token) throws Exception {
        return VoucherJobs.call("GET", "api/treegame-notifications/malls/hadong.malls.example/customer", null, token)
                .getAsJsonObject("data").get("unread_notification_count").getAsInt();
    }

    @Test
    public void openingANoticeMarksItReadAndShowsIt() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        String token = account.get("token").getAsString();
        assertEquals(2, unread(token));
        HomeActivity home = HomeJobs.openHome(account.get("email").getAsString(), account.get("password").getAsString(), 5); // Ha Dong
        NotificationActivity activity = HomeJobs.openNotifications(home);
        Noti_Game_Fragment tab = VoucherJobs.tab(activity, activity.tabLayout, activity.getString(R.string.tab_noti_game), Noti_Game_Fragment.class);
        RecyclerView list = tab.requireView().findViewById(R.id.rvEvent);
        assertEquals(Integer.valueOf(2), VoucherJobs.await(() -> list.getAdapter().getItemCount() == 2 ? 2 : null));

        // newest first: the mission's notice (it opens no game)
        VoucherJobs.click(VoucherJobs.row(list, 0).findViewById(R.id.relativeLayout));
        AlertDialog shown = VoucherJobs.await(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("You finished the shopping mission and won 50 coins.",
                ((TextView) shown.findViewById(R.id.txtContent)).getText().toString());
        assertEquals(1, unread(token));
    }
}
