package com.brivevex.app.ui.feature.screen_evoucher.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Campaign info and claim (job 3): the campaign screen opened from a notice shows the campaign,
 * "get voucher" claims one for the user and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignInfoActivityTest {

    @Test
    public void getVoucherClaimsTheCampaignsVoucher() throws Exception {
        String token = VoucherJobs.signInNew().get("token").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampaignInfoActivity.class)
                .setAction("open_campaign").putExtra("campaign_id", 311).putExtra("tenant_id", 31);
        CampaignInfoActivity activity = Robolectric.buildActivity(CampaignInfoActivity.class, intent).setup().get();

        TextView title = activity.findViewById(R.id.tvVoucherTitle);
        assertEquals("10% off voucher 311", VoucherJobs.await(() -> title.getText().length() > 0 ? title.getText().toString() : null));

        VoucherJobs.click(activity.findViewById(R.id.btnUseVoucher));
        assertTrue(VoucherJobs.await(activity::isFinishing));
        int claimed = 0;
        for (JsonElement v : VoucherJobs.call("GET", "api/v1/vouchers/condition/available", null, token).getAsJsonArray("data")) {
            if (v.getAsJsonObject().get("campaign_id").getAsInt() == 311) claimed++;
        }
        assertEquals(1, claimed);
    }
}
