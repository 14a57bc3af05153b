package com.brivevex.app.ui.feature.redeem.memberShip;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import androidx.lifecycle.ViewModelProvider;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.google.gson.JsonObject;
import com.brivevex.app.ui.feature.tabhome.HomeActionState;
import com.brivevex.app.ui.feature.tabhome.HomeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Quit membership (job 16): from the member card's menu, "terminate membership" and its
 * confirmation end the membership on the loyalty server and tell the home screen so.
 */
@RunWith(RobolectricTestRunner.class)
public class QuitMembershipTest {

    private static <D extends Dialog> D shown(Class<D> type) throws InterruptedException {
        return VoucherJobs.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return type.isInstance(d) && d.isShowing() ? type.cast(d) : null;
        });
    }

    @Test
    public void confirmingTheMenuChoiceEndsTheMembership() throws Exception {
        JsonObject account = VoucherJobs.signInNew();
        String token = account.get("token").getAsString();
        VoucherJobs.joinMembership(token, account.get("full_name").getAsString(), account.get("phone").getAsString());
        MembershipInfoFragment card = VoucherJobs.host(new MembershipInfoFragment());
        HomeViewModel home = new ViewModelProvider(card.requireActivity()).get(HomeViewModel.class);
        home.refreshCustomerInfo(false);
        VoucherJobs.await(() -> home.getCustomerInfo().getValue());

        VoucherJobs.click(card.getView().findViewById(R.id.btnMore));
        VoucherJobs.click(shown(MembershipMenuOptionDialog.class).findViewById(R.id.llTerminalMembership));
        VoucherJobs.click(shown(SelfCancelMembershipConfirmDialog.class).findViewById(R.id.btnConfirmTerminal));

        VoucherJobs.await(() -> home.getActionEvent().getValue() == HomeActionState.TerminalMembershipSuccess.INSTANCE ? true : null);
        assertEquals(3, VoucherJobs.call("GET", "api/loyalty/app/customers/me", null, token)
                .getAsJsonObject("data").get("status").getAsInt());
    }
}
