package com.brivevex.app.ui.feature.screen_evoucher.view_waon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucher;
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.adapter.ListAvailableWAONVoucherAdapter;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WAON vouchers (job 6): the e-voucher tab's WAON page lists the free coupon, taking it makes it
 * the user's, and its info screen shows what it gives.
 */
@RunWith(RobolectricTestRunner.class)
public class WAONVoucherTest {

    @Test
    public void theFreeCouponIsListedTakenAndShown() throws Exception {
        String token = VoucherJobs.signInNew().get("token").getAsString();
        WAONVoucherCurrentlyHaveFragment page = VoucherJobs.host(new WAONVoucherCurrentlyHaveFragment());
        RecyclerView list = page.getView().findViewById(R.id.rvListWaonVoucher);
        WAONVoucher coupon = VoucherJobs.await(() -> {
            for (Object o : ((ListAvailableWAONVoucherAdapter) list.getAdapter()).items) {
                if (o != null) return (WAONVoucher) o;
            }
            return null;
        });
        assertEquals("Free drink at the food court", coupon.getTitle());

        page.assignVoucherItemClickListener(null, coupon);
        String body = "{\"tab\":\"mine\"}";
        assertTrue(VoucherJobs.await(() -> {
            try {
                for (JsonElement c : VoucherJobs.call("POST", "api/loyalty/app/vouchers/list-pms", body, token).getAsJsonArray("data")) {
                    if (c.getAsJsonObject().get("id").getAsString().equals(coupon.getId())) return true;
                }
                return false;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));

        Bundle extras = new Bundle();
        extras.putSerializable("VOUCHER_PARAM_VOUCHER_INFO", coupon);
        extras.putString("tab", "mine");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WAONVoucherInfoActivity.class).putExtras(extras);
        WAONVoucherInfoActivity info = Robolectric.buildActivity(WAONVoucherInfoActivity.class, intent).setup().get();
        assertEquals("Show the barcode at the counter: Free drink at the food court.",
                ((TextView) info.findViewById(R.id.tvVoucherDescription)).getText().toString());
    }
}
