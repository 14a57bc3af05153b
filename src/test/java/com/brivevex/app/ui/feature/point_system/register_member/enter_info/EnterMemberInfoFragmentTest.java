package com.brivevex.app.ui.feature.point_system.register_member.enter_info;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.MemberCardJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.databinding.FragmentEnterMemberInfoBinding;
import com.brivevex.app.ui.feature.point_system.register_member.register_member.RegisterMemberActivity;
import com.brivevex.app.ui.feature.redeem.memberShip.MembershipInfoFragment;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.HomeViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The WAON member form (issue 31, item 5): the seed's Card User holds the identification number of
 * a WAON card but another phone. The member card's WAON dialogs open the form to update his info;
 * it shows his details, he picks a mall, updates, and the member card shows the WAON card.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterMemberInfoFragmentTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /** Taps OK on the dialog that shows. */
    private static void confirm() throws InterruptedException {
        VoucherJobs.click(VoucherJobs.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d.findViewById(R.id.buttonOK) : null;
        }));
    }

    @Test
    public void aMemberMatchedByIdUpdatesHisInfoAndGetsHisWaonCard() throws Exception {
        HomeActivity home = HomeJobs.openHome("card@shop.example", "Card@1234", 0);
        MemberCardJobs.tapTab(home, HomeActivity.POSITION_TAB_MEMBER_CARD);
        confirm(); // join WAON points: next
        confirm(); // the phone does not match: update now
        EnterMemberInfoFragment step = MemberCardJobs.memberForm(home);
        RegisterMemberActivity register = (RegisterMemberActivity) step.requireActivity();
        FragmentEnterMemberInfoBinding info = DataBindingUtil.getBinding(step.getView());
        VoucherJobs.await(() -> "Card User".equals(info.edtName.getText().toString()));
        assertEquals("079090000003", info.edtIdentityNumber.getText().toString());
        assertEquals("0931100011", info.edtPhone.getText().toString());
        assertEquals(step.getString(R.string.cra_gender_male), info.edtGender.getText().toString()); // the seed's gender 1

        VoucherJobs.await(() -> step.getViewModel().mallsJson);
        VoucherJobs.click(info.edtMall);
        HomeJobs.pickMall(step.getChildFragmentManager(), "SELECT_MALL", 0);
        VoucherJobs.click(info.cbAgree);
        VoucherJobs.click(info.buttonContinue);
        confirm(); // the request is taken
        VoucherJobs.await(register::isFinishing);
        // Home learns of the card from the info it refetches on the broadcast; a tap before that asks him to join again.
        VoucherJobs.await(new ViewModelProvider(home).get(HomeViewModel.class)::hasWaonCard);
        assertEquals("1", VoucherJobs.call("GET", "api/loyalty/app/customers/me", null, VoucherJobs.login("card@shop.example", "Card@1234")
                .get("access_token").getAsString()).getAsJsonObject("data").get("gender").getAsString()); // the gender the update sent

        MemberCardJobs.tapTab(home, HomeActivity.POSITION_TAB_MEMBER_CARD);
        TextView code = MemberCardJobs.screen(home, MembershipInfoFragment.class).getBinding().tvNumberBarcodeWaon;
        assertEquals("6900000000000003", VoucherJobs.await(() -> code.getText().length() > 0 ? code.getText().toString() : null));
    }
}
