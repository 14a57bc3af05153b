package com.brivevex.app.ui.feature.tabhome.evoucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.MemberCardJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * E-voucher tab: on the home screen's voucher tab, "enter a code" with a campaign's event
 * code claims its voucher: the tab shows the success dialog and the voucher is among the user's
 * vouchers; a wrong code shows the failure, and so does the code of a voucher past its date.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherFragmentTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    private static RedeemVoucherDialog enterCode(VoucherFragment fragment, String code) throws Exception {
        VoucherJobs.click(fragment.btnRedeem); // the tab's own button (the redeem page's rows hold buttons of the same id)
        InputVoucherCodeDialog input = VoucherJobs.await(() -> (InputVoucherCodeDialog) ShadowDialog.getLatestDialog());
        input.binding.editText.setText(code);
        VoucherJobs.click(input.binding.button);
        // The result dialog; the tab's refresh may show its progress dialog after it.
        return VoucherJobs.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof RedeemVoucherDialog && d.isShowing()) return (RedeemVoucherDialog) d;
            }
            return null;
        });
    }

    @Test
    public void anEventCodeClaimsItsVoucher() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        VoucherFragment fragment = MemberCardJobs.openVouchers(MemberCardJobs.openAsMember(account, account.get("phone").getAsString()));

        RedeemVoucherDialog result = enterCode(fragment, "EVENT113");
        assertEquals(fragment.getString(R.string.redeem_voucher_success), result.binding.secondTextView.getText().toString());
        boolean found = false;
        for (JsonElement v : VoucherJobs.call("GET", "api/v1/vouchers/condition/available", null, account.get("token").getAsString()).getAsJsonArray("data")) {
            found |= v.getAsJsonObject().get("campaign_id").getAsInt() == 113;
        }
        assertTrue(found);

        result.dismiss();
        RedeemVoucherDialog wrong = enterCode(fragment, "NOSUCHCODE");
        assertEquals(fragment.getString(R.string.redeem_voucher_fail), wrong.binding.secondTextView.getText().toString());
    }

    @Test
    public void aLapsedVouchersCodeIsRefused() throws Exception {
        // The demo user keeps voucher EVLAPSED1, which lapsed in February 2024.
        VoucherFragment fragment = MemberCardJobs.openVouchers(HomeJobs.openHome("demo@shop.example", "Demo@1234", 0));

        RedeemVoucherDialog result = enterCode(fragment, "EVLAPSED1");
        assertEquals(fragment.getString(R.string.redeem_voucher_fail), result.binding.secondTextView.getText().toString());
        assertEquals(fragment.getString(R.string.dialog_title_voucher_not_available), result.binding.firstTextView.getText().toString());
        // Only the coin-redeem warning asks for a confirm; a refusal offers just its close button.
        assertEquals(View.GONE, result.binding.firstButton.getVisibility());
    }
}
