/*
 * Two Robolectric tests that sign in a freshly made account and reach the member card in two ways:
 * through its tab and through the home grid's key. The first compares the shown balance with the
 * point-information figure fetched with the account's token, and the shown name with the account's
 * full name in upper case. The second only checks that the pager switches to the card and that the
 * balance text fills.
 */
package com.brivevex.app.ui.feature.redeem.memberShip;

import static org.junit.Assert.assertEquals;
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
 * Member card and points: the home screen's member card tab shows the member's name, the
 * coin balance the loyalty server keeps (welcome points included) and the card's shortcuts; the
 * home grid's reward coins key opens that card.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipInfoFragmentTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void theCardShowsTheMembersBalance() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        HomeActivity home = MemberCardJobs.openAsMember(account, account.get("phone").getAsString());
        int balance = VoucherJobs.call("GET", "api/loyalty/app/membership/point-information", null, account.get("token").getAsString())
                .getAsJsonObject("data").get("point_balance").getAsInt();

        MemberCardJobs.tapTab(home, HomeActivity.POSITION_TAB_MEMBER_CARD);
        MembershipInfoFragment card = MemberCardJobs.screen(home, MembershipInfoFragment.class);
        TextView coins = card.getBinding().tvNumberCoin;
        // The balance arrives after a server call, so the test waits until the text is non-empty
        // before reading it.
        String shown = VoucherJobs.await(() -> coins.getText().length() > 0 ? coins.getText().toString() : null);
        // Only the part before the first space is compared, so a word after the number does not
        // matter: "120 coins" gives "120".
        assertEquals(String.valueOf(balance), shown.split(" ")[0]);
        // The card shows the name upper-cased, so the account's name must match after toUpperCase.
        assertEquals(account.get("full_name").getAsString().toUpperCase(), card.getBinding().txtUserName.getText().toString());
        // The card's shortcut row shows its items.
        assertTrue(HomeJobs.texts(VoucherJobs.row(card.getBinding().rvItems, 1)).contains(home.getString(R.string.audit_history)));
    }

    @Test
    public void theRewardCoinKeyOpensTheCard() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        HomeActivity home = MemberCardJobs.openAsMember(account, account.get("phone").getAsString());
        // Called before the tap so that the home grid is in place to hold the reward_coin key.
        HomeJobs.loaded(home);
        HomeJobs.tapKey(HomeJobs.homeTab(home), "reward_coin");
        // The page change itself is what the key must cause, so the test waits on the pager's
        // current item rather than on any text.
        VoucherJobs.await(() -> home.viewPager.getCurrentItem() == HomeActivity.POSITION_TAB_MEMBER_CARD);
        TextView coins = MemberCardJobs.screen(home, MembershipInfoFragment.class).getBinding().tvNumberCoin;
        // Non-empty balance text shows that the card, opened this way, fetched the member's
        // record.
        VoucherJobs.await(() -> coins.getText().length() > 0);
    }
}
