package com.brivevex.app.ui.feature.screen_evoucher.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.MemberCardJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.screen_evoucher.object.Obj_Available_Voucher_Item;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Campaign info and claim (job 3): in Harbour mall, the campaign row on the voucher tab's
 * available page opens the campaign's screen, "get voucher" claims one for the user and the screen
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignInfoActivityTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void getVoucherClaimsTheCampaignsVoucher() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        HomeActivity home = HomeJobs.openHome(account.get("email").getAsString(), account.get("password").getAsString(), 2); // Harbour
        MemberCardJobs.openVouchers(home);
        RecyclerView list = MemberCardJobs.screen(home, VoucherCurrentlyHaveFragment.class).requireView().findViewById(R.id.rvListCurrentlyHave);
        int row = VoucherJobs.await(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                Object item = ((ListAvailableVoucherAdapter) list.getAdapter()).items.get(i);
                if (item != null && ((Obj_Available_Voucher_Item) item).campaignId == 311) return i;
            }
            return null;
        });
        VoucherJobs.click(VoucherJobs.row(list, row).findViewById(R.id.voucherItemLayout));
        CampaignInfoActivity activity = HomeJobs.keep(Robolectric.buildActivity(CampaignInfoActivity.class,
                HomeJobs.started(home, CampaignInfoActivity.class.getName()))).setup().get();

        TextView title = activity.findViewById(R.id.tvVoucherTitle);
        assertEquals("10% off voucher 311", VoucherJobs.await(() -> title.getText().length() > 0 ? title.getText().toString() : null));

        VoucherJobs.click(activity.findViewById(R.id.btnUseVoucher));
        assertTrue(VoucherJobs.await(activity::isFinishing));
        int claimed = 0;
        for (JsonElement v : VoucherJobs.call("GET", "api/v1/vouchers/condition/available", null, account.get("token").getAsString()).getAsJsonArray("data")) {
            if (v.getAsJsonObject().get("campaign_id").getAsInt() == 311) claimed++;
        }
        assertEquals(1, claimed);
    }
}
