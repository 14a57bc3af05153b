package com.brivevex.app.ui.feature.tabhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.directory.view.HorizontalListPromoAdapter;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object.PromotionObj;
import com.brivevex.app.ui.feature.tabmore.view.ProfileFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The mall's own lists: the home screen shows the mall's promotions and the bell counts the
 * user's unread notices; after a mall change in the profile tab it shows the new mall's promotions.
 */
@RunWith(RobolectricTestRunner.class)
public class MallListsTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void aMallChangeShowsThatMallsPromotions() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        HomeActivity home = HomeJobs.openHome(account.get("email").getAsString(), account.get("password").getAsString(), 0);
        List<String> central = promotions("central.malls.example");
        shows(home, central);
        // the bell counts the user's unread notices of the mall
        int unread = VoucherJobs.call("GET", "api/notifications/malls/central.malls.example/customer", null, account.get("token").getAsString())
                .getAsJsonObject("data").get("unread_notification_count").getAsInt();
        TextView badge = HomeJobs.homeTab(home).requireView().findViewById(R.id.tvNotification);
        VoucherJobs.await(() -> String.valueOf(unread).contentEquals(badge.getText()));
        assertEquals(String.valueOf(unread), badge.getText().toString());

        ProfileFragment profile = HomeJobs.openProfile(home);
        VoucherJobs.click(profile.getView().findViewById(R.id.rlChangeMall));
        HomeJobs.trapExit(); // the change restarts home and ends the process
        Intent restart;
        try {
            HomeJobs.pickMall(home.getSupportFragmentManager(), "TAG", 1); // Riverside Mall
            restart = HomeJobs.started(home, HomeActivity.class.getName());
        } finally {
            System.setSecurityManager(null);
        }
        List<String> riverside = promotions("riverside.malls.example");
        assertNotEquals(central, riverside);
        shows(HomeJobs.keep(Robolectric.buildActivity(HomeActivity.class, restart)).setup().get(), riverside);
    }

    /** The titles of the promotions that the mall's top screen holds. */
    private static List<String> promotions(String mall) throws Exception {
        List<String> titles = new ArrayList<>();
        for (JsonElement p : VoucherJobs.call("GET", "api/malls/" + mall + "/top-screen", null, null)
                .getAsJsonObject("data").getAsJsonArray("promotions")) {
            titles.add(p.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    /** Waits until the home tab's promotions are the given ones. */
    private static void shows(HomeActivity home, List<String> expected) throws Exception {
        HomeFragment tab = HomeJobs.homeTab(home);
        List<String> shown = new ArrayList<>();
        VoucherJobs.await(() -> {
            shown.clear();
            RecyclerView list = tab.requireView().findViewById(R.id.rvPromotion);
            if (list != null && list.getAdapter() instanceof HorizontalListPromoAdapter) { // the directory page may not show yet
                for (PromotionObj p : ((HorizontalListPromoAdapter) list.getAdapter()).promotions) shown.add(p.getTitle());
            }
            return shown.equals(expected);
        });
        assertEquals(expected, shown);
    }
}
