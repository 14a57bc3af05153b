package com.brivevex.app.ui.feature.redeem.memberShip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * Quit membership: the member card's button and its menu's "terminate membership" ask
 * to confirm, and the confirmation ends the membership on the loyalty server and the home screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class QuitMembershipTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    private static <D extends Dialog> D shown(Class<D> type) throws InterruptedException {
        return VoucherJobs.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return type.isInstance(d) && d.isShowing() ? type.cast(d) : null;
        });
    }

    @Test
    public void confirmingTheMenuChoiceEndsTheMembership() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        HomeActivity home = MemberCardJobs.openAsMember(account, account.get("phone").getAsString());
        MemberCardJobs.tapTab(home, HomeActivity.POSITION_TAB_MEMBER_CARD);
        MembershipInfoFragment card = MemberCardJobs.screen(home, MembershipInfoFragment.class);
        VoucherJobs.await(() -> card.getBinding().tvNumberCoin.getText().length() > 0); // the member's record is in

        // The card's own button asks the same question, with the days before the member may join again.
        VoucherJobs.click(card.getView().findViewById(R.id.btnTerminalMembership));
        SelfCancelMembershipConfirmDialog asked = shown(SelfCancelMembershipConfirmDialog.class);
        assertTrue(((TextView) asked.findViewById(R.id.tvMessageSignout)).getText().toString().contains("after 30 days"));
        VoucherJobs.click(asked.findViewById(R.id.btnCancel));

        VoucherJobs.click(card.getView().findViewById(R.id.btnMore));
        VoucherJobs.click(shown(MembershipMenuOptionDialog.class).findViewById(R.id.llTerminalMembership));
        VoucherJobs.click(shown(SelfCancelMembershipConfirmDialog.class).findViewById(R.id.btnConfirmTerminal));

        shown(TerminalMembershipSuccessDialog.class);
        assertEquals(3, VoucherJobs.call("GET", "api/loyalty/app/customers/me", null, account.get("token").getAsString())
                .getAsJsonObject("data").get("status").getAsInt());
    }
}
