package com.brivevex.app.ui.feature.tabmore.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The profile tab: a signed-in user's tab shows the name and the account rows, not the
 * sign-in row; changing the mall there saves the new mall on the server and restarts home
 * on it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileHubTest {
    /** Closes its home screen and ends the calls it left in flight, so neither reaches the next test. */
    @org.junit.After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }


    @Test
    public void showsAccountAndChangesMall() throws Exception {
        HomeActivity home = HomeJobs.openHome("profile@shop.example", "Profile@1234", 1);
        ProfileFragment profile = HomeJobs.openProfile(home);
        View v = profile.getView();
        VoucherJobs.await(() -> "Profile User".equals(((TextView) v.findViewById(R.id.tvProfileUserName)).getText().toString()));
        assertEquals("Profile User", ((TextView) v.findViewById(R.id.tvProfileUserName)).getText().toString());
        assertEquals(View.GONE, v.findViewById(R.id.rlLoginOrRegister).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.rlLogout).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.rlChangePass).getVisibility());
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);

        VoucherJobs.click(v.findViewById(R.id.rlChangeMall));
        // The change ends with the app restarting home on a new task and ending its process
        // (System.exit): the test keeps its JVM.
        HomeJobs.trapExit();
        Intent restart;
        try {
            HomeJobs.pickMall(home.getSupportFragmentManager(), "TAG", 2);
            restart = HomeJobs.started(home, HomeActivity.class.getName());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", "").contains("\"id\":3"));
        assertTrue(SharedPreferencesUtil.getInstance().preferences.getString("mall_detail", "").contains("Harbour"));
        assertEquals(3, VoucherJobs.call("GET", "api/customers/details", null, token)
                .getAsJsonObject("data").getAsJsonObject("profile").get("mall_id").getAsInt());
    }
}
