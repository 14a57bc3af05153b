package com.brivevex.app.ui.feature.redeem.inviteFriend;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Invite a friend (job 12): the screen shows the coins a referral earns, as the loyalty server
 * estimates them, and the rule of the member's registration mall.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentInviteFriendTest {

    @Test
    public void theReferralRewardIsShown() throws Exception {
        String token = VoucherJobs.signInDemo();
        int points = VoucherJobs.call("GET", "api/loyalty/app/estimate-referral-points", null, token)
                .getAsJsonObject("data").get("estimated_point").getAsInt();

        FragmentInviteFriend invite = VoucherJobs.host(new FragmentInviteFriend());
        TextView content = invite.getBinding().textContent;
        TextView rule = invite.getBinding().tvRule;
        String shown = VoucherJobs.await(() -> content.getText().toString().contains(points + " ") ? content.getText().toString() : null);
        assertTrue(shown, shown.contains(points + " " + invite.getString(R.string.coin).toLowerCase()));
        assertTrue(rule.getText().toString(), rule.getText().toString().contains("Central Mall"));
    }
}
