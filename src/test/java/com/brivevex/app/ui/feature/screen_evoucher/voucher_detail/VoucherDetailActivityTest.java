package com.brivevex.app.ui.feature.screen_evoucher.voucher_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.screen_evoucher.view.VoucherQRCodeDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Voucher detail, using and giving it to a friend (job 4): the detail screen shows the user's
 * voucher; "use voucher" shows its code; "give away" asks for the friend's phone and, once sent,
 * the voucher belongs to the friend.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherDetailActivityTest {

    private static List<String> codes(String token) throws Exception {
        List<String> codes = new ArrayList<>();
        for (JsonElement v : VoucherJobs.call("GET", "api/v1/vouchers/condition/available", null, token).getAsJsonArray("data")) {
            codes.add(v.getAsJsonObject().get("code").getAsString());
        }
        return codes;
    }

    @Test
    public void theVoucherShowsAndGoesToTheFriend() throws Exception {
        JsonObject friend = VoucherJobs.signInNew();
        String token = VoucherJobs.signInNew().get("token").getAsString();
        String code = VoucherJobs.claim(token, 312);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoucherDetailActivity.class)
                .setAction("open_voucher").putExtra("voucher_code", code)
                .putExtra("campaign_id", 312).putExtra("tenant_id", 31);
        VoucherDetailActivity activity = Robolectric.buildActivity(VoucherDetailActivity.class, intent).setup().get();

        TextView title = activity.findViewById(R.id.tvVoucherTitle);
        assertEquals("20% off voucher 312", VoucherJobs.await(() -> title.getText().length() > 0 ? title.getText().toString() : null));

        // "Use voucher" shows the code to present at the store.
        VoucherJobs.click(activity.findViewById(R.id.btnUseVoucher));
        Dialog shown = VoucherJobs.await(() -> ShadowDialog.getLatestDialog() instanceof VoucherQRCodeDialog ? ShadowDialog.getLatestDialog() : null);
        assertEquals(code, ((TextView) shown.findViewById(R.id.tvCode)).getText().toString());
        shown.dismiss();

        VoucherJobs.click(activity.findViewById(R.id.buttonGiveAwayVoucher));
        DialogFragment give = VoucherJobs.await(() -> (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("InputSendVoucherDialog"));
        ((EditText) give.getDialog().findViewById(R.id.voucherEditText)).setText(friend.get("phone").getAsString());
        VoucherJobs.click(give.getDialog().findViewById(R.id.okButton));
        assertNotNull(VoucherJobs.await(() -> activity.getSupportFragmentManager().findFragmentByTag("VoucherDialog")));

        assertTrue(codes(friend.get("token").getAsString()).contains(code));
        assertTrue(!codes(token).contains(code));
    }
}
