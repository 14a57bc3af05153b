/*
 * Signs a fresh account into a mall, opens the voucher tab's available page and acts on campaign
 * rows found by campaign id. The row helper scans the items of ListAvailableVoucherAdapter and
 * returns the index that the row-view lookups use. Each outcome is then checked in one of three
 * ways: through the opened CampaignInfoActivity, through the notice dialog that shows, or against
 * the server's list of available vouchers.
 */
package com.brivevex.app.ui.feature.screen_evoucher.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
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
 * Campaign info and claim: in Harbour mall, the campaign row on the voucher tab's
 * available page opens the campaign's screen, "get voucher" claims one for the user and the screen
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignInfoActivityTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /** The row of the campaign on the voucher tab's available page, once listed. */
    private static int row(RecyclerView list, int campaignId) throws InterruptedException {
        // Null items are skipped and every other item is read as an Obj_Available_Voucher_Item.
        // Returning null when no item holds the id lets the await wait for a list that has loaded
        // that campaign. For example, campaign 311 as the third item gives 2.
        return VoucherJobs.await(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                Object item = ((ListAvailableVoucherAdapter) list.getAdapter()).items.get(i);
                if (item != null && ((Obj_Available_Voucher_Item) item).campaignId == campaignId) return i;
            }
            return null;
        });
    }

    @Test
    public void getVoucherClaimsTheCampaignsVoucher() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        HomeActivity home = HomeJobs.openHome(account.get("email").getAsString(), account.get("password").getAsString(), 2); // Harbour
        MemberCardJobs.openVouchers(home);
        RecyclerView list = MemberCardJobs.screen(home, VoucherCurrentlyHaveFragment.class).requireView().findViewById(R.id.rvListCurrentlyHave);
        int row = row(list, 311);
        VoucherJobs.click(VoucherJobs.row(list, row).findViewById(R.id.voucherItemLayout));
        CampaignInfoActivity activity = HomeJobs.keep(Robolectric.buildActivity(CampaignInfoActivity.class,
                HomeJobs.started(home, CampaignInfoActivity.class.getName()))).setup().get();

        TextView title = activity.findViewById(R.id.tvVoucherTitle);
        // The title is filled after the screen opens, so the test waits for non-empty text before
        // comparing it.
        assertEquals("10% off voucher 311", VoucherJobs.await(() -> title.getText().length() > 0 ? title.getText().toString() : null));

        VoucherJobs.click(activity.findViewById(R.id.btnUseVoucher));
        // The screen finishing is how the end of the claim is seen; the claim itself is checked on
        // the server below.
        assertTrue(VoucherJobs.await(activity::isFinishing));
        // Counting every available voucher of campaign 311 for this account and requiring exactly
        // one shows that the tap claimed a voucher once and not twice.
        int claimed = 0;
        for (JsonElement v : VoucherJobs.call("GET", "api/v1/vouchers/condition/available", null, account.get("token").getAsString()).getAsJsonArray("data")) {
            if (v.getAsJsonObject().get("campaign_id").getAsInt() == 311) claimed++;
        }
        assertEquals(1, claimed);
    }

    /**
     * Campaign 313 has one voucher (seed stock), which another member takes while the list shows it:
     * the tap is refused (903) and the not-available notice shows. Tan Phu's campaign 1612 needs
     * eKYC: the tap asks for it.
     */
    @Test
    public void aGivenOutCampaignAndAnEkycCampaignAreRefused() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        HomeActivity home = HomeJobs.openHome(account.get("email").getAsString(), account.get("password").getAsString(), 2); // Harbour
        MemberCardJobs.openVouchers(home);
        VoucherCurrentlyHaveFragment page = MemberCardJobs.screen(home, VoucherCurrentlyHaveFragment.class);
        RecyclerView list = page.requireView().findViewById(R.id.rvListCurrentlyHave);
        int row = row(list, 313);
        // A second fresh account takes campaign 313's voucher through the API after the row is
        // found. The list still offers the voucher when this account taps assign.
        VoucherJobs.call("POST", "api/v1/vouchers/assign", "campaign_id=313", VoucherJobs.newAccount().get("token").getAsString());
        VoucherJobs.click(VoucherJobs.row(list, row).findViewById(R.id.btnAssign));
        Dialog notice = VoucherJobs.shownDialogWith(R.id.txtContent);
        assertEquals(page.getString(R.string.dialog_title_voucher_not_available), ((TextView) notice.findViewById(R.id.txtContent)).getText().toString());
        VoucherJobs.click(notice.findViewById(R.id.btnDone));

        // The same account opens mall index 3, whose list holds the eKYC campaign 1612.
        HomeActivity tanPhuHome = HomeJobs.openHome(account.get("email").getAsString(), account.get("password").getAsString(), 3); // Tan Phu
        MemberCardJobs.openVouchers(tanPhuHome);
        VoucherCurrentlyHaveFragment tanPhu = MemberCardJobs.screen(tanPhuHome, VoucherCurrentlyHaveFragment.class);
        RecyclerView offers = tanPhu.requireView().findViewById(R.id.rvListCurrentlyHave);
        VoucherJobs.click(VoucherJobs.row(offers, row(offers, 1612)).findViewById(R.id.btnAssign));
        // The only check that eKYC was asked for is a fragment tagged FacilityMemberShipDialog
        // appearing on that page's child fragment manager.
        VoucherJobs.await(() -> tanPhu.getChildFragmentManager().findFragmentByTag("FacilityMemberShipDialog"));
    }
}
