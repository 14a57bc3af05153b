/*
 * Drives the invite screen under Robolectric with a freshly made account. The expected coin figure
 * is read from the server's estimate endpoint before the screen opens, so the test compares the UI
 * with whatever the server returns rather than with a fixed number.
 */
package com.brivevex.app.ui.feature.redeem.inviteFriend;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.MemberCardJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Invite a friend: the member card's invite shortcut opens the screen, which shows the
 * coins a referral earns, as the loyalty server estimates them, and the rule of the member's
 * registration mall.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentInviteFriendTest {

    @After
    public void closeHome() throws Exception {
        // Runs after every case, even a failing one, so no home screen from this case is left for
        // the next.
        HomeJobs.closeHome();
    }

    @Test
    public void theReferralRewardIsShown() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        HomeActivity home = MemberCardJobs.openAsMember(account, account.get("phone").getAsString());
        // Fetched with the same account's token before the screen loads, so the UI must show this
        // same number.
        int points = VoucherJobs.call("GET", "api/loyalty/app/estimate-referral-points", null, account.get("token").getAsString())
                .getAsJsonObject("data").get("estimated_point").getAsInt();

        MemberCardJobs.openShortcut(home, R.string.invite_friend);
        FragmentInviteFriend invite = MemberCardJobs.screen(home, FragmentInviteFriend.class);
        TextView content = invite.getBinding().textContent;
        TextView rule = invite.getBinding().tvRule;
        // The text fills after a server call, so this waits for the number followed by a space.
        // The assertion then needs the lower-cased coin word right after it: with 50, it looks for
        // "50 " and then for "50 " plus that word.
        String shown = VoucherJobs.await(() -> content.getText().toString().contains(points + " ") ? content.getText().toString() : null);
        assertTrue(shown, shown.contains(points + " " + invite.getString(R.string.coin).toLowerCase()));
        // Read without waiting, so the rule text must already be set by the time the content text
        // has arrived.
        assertTrue(rule.getText().toString(), rule.getText().toString().contains("Central Mall"));
    }
}
