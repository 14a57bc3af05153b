/*
 * Gives a fresh account the identification number and phone of a WAON card, signs in, and opens
 * the member card tab, which shows a confirmation dialog. After OK, the test checks that the pager
 * stays on the member card tab and that the customer record on the server now holds the card's
 * common code. It then opens the voucher tab, waits for its resumed VoucherContainerFragment, and
 * checks that the AMV/WAON switch is visible. Finally it taps the WAON side and waits for the
 * first non-null coupon in the WAON list.
 */
package com.brivevex.app.ui.feature.tabhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.MemberCardJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucher;
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.adapter.ListAvailableWAONVoucherAdapter;
import com.brivevex.app.ui.feature.tabhome.evoucher.VoucherContainerFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The WAON card (issue 22, item 3): in a mall that joins WAON, a user whose identification number
 * and phone match a card of the WAON system taps the member card, confirms the WAON dialog, and
 * keeps the card: the member card opens and the voucher tab offers the AMV/WAON switch, whose WAON
 * side lists the WAON coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class WaonCardTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void aMatchedCardIsKeptAndOpensTheWaonVouchers() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        // The same token is used both for the profile update and for reading the customer record
        // back after the card is kept.
        String token = account.get("token").getAsString();
        // The seed's first WAON card holds this identification number and phone.
        VoucherJobs.call("POST", "api/loyalty/app/customers/update", "full_name=" + account.get("full_name").getAsString().replace(' ', '+')
                + "&identification_number=079090000001&phone=0931000001", token);
        // Signing in only after the profile update means the home screen loads a customer who
        // already matches the card.
        HomeActivity home = HomeJobs.openHome(account.get("email").getAsString(), account.get("password").getAsString(), 0);

        MemberCardJobs.tapTab(home, HomeActivity.POSITION_TAB_MEMBER_CARD);
        // Waits for a showing dialog that holds an OK button, so a progress or other dialog shown
        // first is not mistaken for the confirmation.
        Dialog confirm = VoucherJobs.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.buttonOK) != null ? d : null;
        });
        VoucherJobs.click(confirm.findViewById(R.id.buttonOK));
        // await returns true only once the pager has reached the member card tab; assertTrue then
        // fails if it never does.
        assertTrue(VoucherJobs.await(() -> home.viewPager.getCurrentItem() == HomeActivity.POSITION_TAB_MEMBER_CARD));
        // Reads the record back from the server, so this passes only if confirming actually stored
        // the card on the customer.
        assertEquals("6900000000000001", VoucherJobs.call("GET", "api/loyalty/app/customers/me", null, token)
                .getAsJsonObject("data").getAsJsonObject("customer_waon").get("waon_common_code").getAsString());

        MemberCardJobs.tapTab(home, HomeActivity.POSITION_TAB_VOUCHER);
        // The tab's top fragment is read from the activity's list; its child fragments exist only
        // after the tab has been added.
        Fragment vouchers = home.fragmentList.get(HomeActivity.POSITION_TAB_VOUCHER);
        View page = VoucherJobs.await(() -> {
            if (!vouchers.isAdded()) return null;
            for (Fragment f : vouchers.getChildFragmentManager().getFragments()) {
                // The container must be resumed as well as present, so a container left over from
                // an earlier state is passed over.
                if (f instanceof VoucherContainerFragment && f.isResumed()) return f.getView();
            }
            return null;
        });
        // The button layout carries the AMV/WAON switch; being visible means this mall and
        // customer are offered the WAON side.
        assertEquals(View.VISIBLE, page.findViewById(R.id.layoutButton).getVisibility());
        VoucherJobs.click(page.findViewById(R.id.tvWAONVoucher));
        WAONVoucher coupon = VoucherJobs.await(() -> {
            RecyclerView list = page.findViewById(R.id.rvListWaonVoucher);
            if (list == null || list.getAdapter() == null) return null;
            // The adapter's items can hold null entries, so the first non-null one is taken as the
            // coupon.
            for (Object o : ((ListAvailableWAONVoucherAdapter) list.getAdapter()).items) {
                if (o != null) return (WAONVoucher) o;
            }
            return null;
        });
        assertEquals("Free drink at the food court", coupon.getTitle());
    }
}
