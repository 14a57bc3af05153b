package com.brivevex.app.ui.feature.screen_evoucher.voucher_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.MemberCardJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.screen_evoucher.view.ListVoucherAdapter;
import com.brivevex.app.ui.feature.screen_evoucher.view.MyVoucherFragment;
import com.brivevex.app.ui.feature.screen_evoucher.view.VoucherQRCodeDialog;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.evoucher.VoucherFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Voucher detail, using and giving it to a friend: the voucher's row on the voucher tab's
 * "my vouchers" page opens its detail screen; "use voucher" shows its code, and the store's scan
 * shows it used; "give away" asks for the friend's phone and, once sent, the voucher belongs to
 * the friend.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherDetailActivityTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    private static List<String> codes(String token) throws Exception {
        List<String> codes = new ArrayList<>();
        for (JsonElement v : VoucherJobs.call("GET", "api/v1/vouchers/condition/available", null, token).getAsJsonArray("data")) {
            codes.add(v.getAsJsonObject().get("code").getAsString());
        }
        return codes;
    }

    @Test
    public void theVoucherShowsAndGoesToTheFriend() throws Exception {
        JsonObject friend = VoucherJobs.newAccount();
        JsonObject account = VoucherJobs.newAccount();
        String token = account.get("token").getAsString();
        String code = VoucherJobs.claim(token, 312);
        HomeActivity home = HomeJobs.openHome(account.get("email").getAsString(), account.get("password").getAsString(), 0);
        TabLayout tabs = MemberCardJobs.openVouchers(home).requireView().findViewById(R.id.tabsVoucherLayout);
        VoucherJobs.click(tabs.getTabAt(VoucherFragment.POSITION_TAB_MINE).view);
        RecyclerView mine = MemberCardJobs.screen(home, MyVoucherFragment.class).requireView().findViewById(R.id.rvListMyVoucher);
        // The page loads its list when made and reloads it (emptied meanwhile) 500 ms after its tab is selected.
        View row = VoucherJobs.await(() -> {
            if (mine.getAdapter().getItemCount() == 0 || ((ListVoucherAdapter) mine.getAdapter()).items.get(0) == null) return null;
            try {
                return VoucherJobs.row(mine, 0);
            } catch (AssertionError reloading) {
                return null;
            }
        });
        VoucherJobs.click(row.findViewById(R.id.voucherItemLayout)); // the user's only voucher
        VoucherDetailActivity activity = HomeJobs.keep(Robolectric.buildActivity(VoucherDetailActivity.class,
                HomeJobs.started(home, VoucherDetailActivity.class.getName()))).setup().get();

        TextView title = activity.findViewById(R.id.tvVoucherTitle);
        assertEquals("20% off voucher 312", VoucherJobs.await(() -> title.getText().length() > 0 ? title.getText().toString() : null));

        // "Use voucher" shows the code to present at the store.
        VoucherJobs.click(activity.findViewById(R.id.btnUseVoucher));
        Dialog shown = VoucherJobs.await(() -> ShadowDialog.getLatestDialog() instanceof VoucherQRCodeDialog ? ShadowDialog.getLatestDialog() : null);
        assertEquals(code, ((TextView) shown.findViewById(R.id.tvCode)).getText().toString());
        shown.dismiss();
        // The store scans it: the server's push reaches the open detail, which shows the voucher used.
        HomeJobs.deliverPush("type", "e_voucher_scan_success", "title", "Voucher used", "body", "Enjoy your 20% off");
        Dialog used = VoucherJobs.shownDialogWith(R.id.title_VC);
        assertEquals("Voucher used", ((TextView) used.findViewById(R.id.title_VC)).getText().toString());
        VoucherJobs.click(used.findViewById(R.id.btnDone));

        VoucherJobs.click(activity.findViewById(R.id.buttonGiveAwayVoucher));
        DialogFragment give = VoucherJobs.await(() -> (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("InputSendVoucherDialog"));
        ((EditText) give.getDialog().findViewById(R.id.voucherEditText)).setText(friend.get("phone").getAsString());
        VoucherJobs.click(give.getDialog().findViewById(R.id.okButton));
        assertNotNull(VoucherJobs.await(() -> activity.getSupportFragmentManager().findFragmentByTag("VoucherDialog")));

        assertTrue(codes(friend.get("token").getAsString()).contains(code));
        assertTrue(!codes(token).contains(code));
    }
}
