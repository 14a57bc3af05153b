package com.brivevex.app.ui.feature.migrate_user;

import static com.brivevex.app.VoucherJobs.await;
import static com.brivevex.app.VoucherJobs.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.migrate_user.view.DialogMigrateUser;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Migrating a user from the partner app's link: a signed-in user whose account is not yet
 * linked to the partner id of the link is asked to link them; on yes the server links the two, the
 * app switches to the partner's mall (Tan Phu, id 16), saves it on the server and opens home.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrateUserActivityTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void linkFromPartnerAppLinksAccountAndOpensHomeOfItsMall() throws Exception {
        HomeActivity home = HomeJobs.openHome("sport@shop.example", "Sport@1234", 0);
        // The partner app's link, as Android hands it to the screen that the manifest's filter names.
        Intent link = HomeJobs.link(home, "amvn://migrate?sp-id=7001");
        assertEquals(MigrateUserActivity.class.getName(), link.getComponent().getClassName());
        MigrateUserActivity activity = HomeJobs.keep(Robolectric.buildActivity(MigrateUserActivity.class, link)).setup().get();

        DialogMigrateUser ask = await(() -> ShadowDialog.getLatestDialog() instanceof DialogMigrateUser
                && ShadowDialog.getLatestDialog().isShowing() ? (DialogMigrateUser) ShadowDialog.getLatestDialog() : null);
        assertEquals(MigrateUserActivity.TYPE_SYNC_TWO_ACCOUNT, ask.messageType);
        click(ask.findViewById(R.id.btnDeletaAll));

        HomeJobs.started(activity, HomeActivity.class.getName());
        assertEquals(7001, SharedPreferencesUtil.getInstance().preferences.getInt("sptm_id_current", 0));
        assertTrue(SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", "").contains("\"id\":16"));
        assertEquals(16, VoucherJobs.login("sport@shop.example", "Sport@1234")
                .getAsJsonObject("profile").get("mall_id").getAsInt());
    }
}
