/*
 * Gives a fresh account a WAON card through the loyalty API, then moves the voucher tab to the
 * WAON list and takes the first coupon listed. It then follows that coupon to the user's own WAON
 * vouchers and its info screen. The coupon is checked on screen, and also against the server's
 * mine list. Closing the info screen is checked against the receivers the application has
 * registered.
 */
package com.brivevex.app.ui.feature.screen_evoucher.view_waon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.MemberCardJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucher;
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.adapter.ListAvailableWAONVoucherAdapter;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.evoucher.VoucherContainerFragment;
import com.brivevex.app.ui.feature.tabhome.evoucher.VoucherFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * WAON vouchers: a holder of a WAON card switches the voucher tab to WAON, whose list
 * offers the free coupon; taking it makes it the user's and shows it among the user's WAON
 * vouchers, whose info screen shows what it gives.
 */
@RunWith(RobolectricTestRunner.class)
public class WAONVoucherTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void theFreeCouponIsListedTakenAndShown() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        String token = account.get("token").getAsString();
        // The user keeps the seed's second WAON card, which holds this identification number and phone.
        VoucherJobs.call("POST", "api/loyalty/app/customers/update", "full_name=" + account.get("full_name").getAsString().replace(' ', '+')
                + "&identification_number=079090000002&phone=0931000002", token);
        // The sync call comes after the profile update, with an empty body, so whatever card it
        // links depends on the identification number and phone just written.
        VoucherJobs.call("POST", "api/loyalty/app/membership/waon-register-sync", "", token);
        HomeActivity home = HomeJobs.openHome(account.get("email").getAsString(), account.get("password").getAsString(), 0);
        VoucherFragment vouchers = MemberCardJobs.openVouchers(home);
        // Among the voucher fragment's children, the resumed VoucherContainerFragment is the page
        // on screen. The lambda returns its view, or null to keep waiting.
        View page = VoucherJobs.await(() -> {
            for (Fragment f : vouchers.getChildFragmentManager().getFragments()) {
                if (f instanceof VoucherContainerFragment && f.isResumed()) return f.getView();
            }
            return null;
        });
        // The WAON switch is tapped only once layoutButton is shown; the lambda gives null until
        // then.
        VoucherJobs.click(VoucherJobs.await(() -> page.findViewById(R.id.layoutButton).isShown() ? page.findViewById(R.id.tvWAONVoucher) : null));
        RecyclerView list = MemberCardJobs.screen(home, WAONVoucherCurrentlyHaveFragment.class).requireView().findViewById(R.id.rvListWaonVoucher);
        // Null adapter items are passed over, so the first non-null item marks the first coupon
        // row.
        int row = VoucherJobs.await(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                if (((ListAvailableWAONVoucherAdapter) list.getAdapter()).items.get(i) != null) return i;
            }
            return null;
        });
        // The coupon is taken from the adapter's items rather than read from the row views, so its
        // title and id can be compared directly.
        WAONVoucher coupon = (WAONVoucher) ((ListAvailableWAONVoucherAdapter) list.getAdapter()).items.get(row);
        assertEquals("Free drink at the food court", coupon.getTitle());

        VoucherJobs.click(VoucherJobs.row(list, row).findViewById(R.id.btnAssign));
        // The tab moves to the user's own WAON vouchers, which now hold the coupon.
        RecyclerView mine = MemberCardJobs.screen(home, WAONMyVoucherFragment.class).requireView().findViewById(R.id.rvListWaonVoucher);
        VoucherJobs.await(() -> mine.getAdapter().getItemCount() > 0);
        boolean taken = false;
        // The mine list is requested with a JSON body that names the tab. taken is ORed over every
        // entry, so any entry with a matching id shows the coupon is the user's.
        for (JsonElement c : VoucherJobs.call("POST", "api/loyalty/app/vouchers/list-pms", "{\"tab\":\"mine\"}", token).getAsJsonArray("data")) {
            taken |= c.getAsJsonObject().get("id").getAsString().equals(coupon.getId());
        }
        assertTrue(taken);

        // The info screen is built from the intent the home screen starts when row 0 of the user's
        // list is tapped.
        VoucherJobs.click(VoucherJobs.row(mine, 0).findViewById(R.id.voucherItemLayout));
        WAONVoucherInfoActivity info = HomeJobs.keep(Robolectric.buildActivity(WAONVoucherInfoActivity.class,
                HomeJobs.started(home, WAONVoucherInfoActivity.class.getName()))).setup().get();
        assertEquals("Show the barcode at the counter: Free drink at the food court.",
                ((TextView) info.findViewById(R.id.tvVoucherDescription)).getText().toString());

        // Closing the screen gives up its receiver of the used-voucher broadcast.
        HomeJobs.screen(info).close();
        // The check passes only when no receiver at all is registered for the waon_voucher_used
        // action.
        assertTrue(shadowOf(info.getApplication()).getReceiversForIntent(new Intent("waon_voucher_used")).isEmpty());
    }
}
