package com.brivevex.app.ui.feature.point_system.register_member.enter_code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.MemberCardJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.databinding.FragmentEnterMemberInfoBinding;
import com.brivevex.app.databinding.FragmentEnterMemberPhoneBinding;
import com.brivevex.app.ui.base.dialog.ConfirmDialogHasHeader;
import com.brivevex.app.ui.feature.point_system.congratulation.CongratulationActivity;
import com.brivevex.app.ui.feature.point_system.register_member.register_member.RegisterMemberActivity;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabmore.view.ProfileFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Register for membership: a user with no membership taps the member card and confirms
 * the offer to register; the form shows the account's details, the phone step asks the loyalty
 * server for a code, and typing the code the member received and confirming makes the user a
 * member and opens the congratulation screen with its default words.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterMemberCodeFragmentTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /** The step of the registration screen with the tag, once it shows. */
    private static Fragment step(FragmentActivity register, String tag) throws InterruptedException {
        return VoucherJobs.await(() -> {
            Fragment f = register.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null ? f : null;
        });
    }

    /** The registration's info step, once its form shows the account's name. */
    private static FragmentEnterMemberInfoBinding info(RegisterMemberActivity register, JsonObject account) throws InterruptedException {
        FragmentEnterMemberInfoBinding info = DataBindingUtil.getBinding(step(register, "EnterMemberInfoFragment").getView());
        VoucherJobs.await(() -> account.get("full_name").getAsString().equals(info.edtName.getText().toString()));
        return info;
    }

    /** Signs the account in at Riverside and takes the member card's offer to join: the registration screen. */
    private static RegisterMemberActivity openRegistration(JsonObject account) throws Exception {
        HomeActivity home = HomeJobs.openHome(account.get("email").getAsString(), account.get("password").getAsString(), 1); // Riverside
        MemberCardJobs.tapTab(home, HomeActivity.POSITION_TAB_MEMBER_CARD);
        ConfirmDialogHasHeader offer = VoucherJobs.await(() -> (ConfirmDialogHasHeader) home.getSupportFragmentManager().findFragmentByTag("ConfirmDialogHasHeader"));
        VoucherJobs.click(VoucherJobs.await(() -> offer.getDialog() != null ? offer.getDialog().findViewById(R.id.buttonRight) : null));
        return HomeJobs.keep(Robolectric.buildActivity(RegisterMemberActivity.class,
                HomeJobs.started(home, RegisterMemberActivity.class.getName()))).setup().get();
    }

    @Test
    public void theReceivedCodeRegistersTheMember() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        String token = account.get("token").getAsString();
        RegisterMemberActivity register = openRegistration(account);

        FragmentEnterMemberInfoBinding info = info(register, account);
        VoucherJobs.click(info.cbAgree);
        VoucherJobs.click(info.buttonContinue);

        FragmentEnterMemberPhoneBinding phone = DataBindingUtil.getBinding(step(register, "EnterMemberPhoneFragment").getView());
        phone.edtPhone.setText(account.get("phone").getAsString());
        VoucherJobs.click(phone.buttonConfirm);

        Fragment code = step(register, "EnterMemberCodeFragment");
        String otp = VoucherJobs.otp(token);
        // The member types the digits into the boxes as laid out, left to right (the layout's
        // order), so a screen that reads or joins its boxes in another order sends a wrong code.
        int[] boxes = {R.id.etFirstCode, R.id.etSecondCode, R.id.etThirdCode, R.id.etFourCode, R.id.etFifthCode, R.id.etSixthCode};
        // A digit in the last box alone leaves confirm off while the other boxes are empty.
        ((EditText) code.requireView().findViewById(R.id.etSixthCode)).setText(otp.substring(5));
        assertFalse(code.requireView().findViewById(R.id.buttonConfirm).isEnabled());
        for (int i = 0; i < 6; i++) {
            ((EditText) code.requireView().findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        }
        VoucherJobs.click(code.requireView().findViewById(R.id.buttonConfirm));

        CongratulationActivity congrats = HomeJobs.keep(Robolectric.buildActivity(CongratulationActivity.class,
                HomeJobs.started(register, CongratulationActivity.class.getName()))).setup().get();
        TextView title = congrats.findViewById(R.id.tvTitle);
        assertTrue(title.isShown() && congrats.getString(R.string.title_congratulations).equals(title.getText().toString()));
        assertFalse(congrats.findViewById(R.id.btnWaonPoints).isShown()); // WAON is the other variant
        assertTrue(VoucherJobs.call("POST", "api/loyalty/app/membership/check-register", "", token)
                .getAsJsonObject("data").has("loyalty_at"));
    }

    /**
     * A member who ended the membership opens the registration again from the profile: the form
     * loads with his details, and its Continue reads the days he must still wait.
     */
    @Test
    public void anEndedMemberIsToldTheDaysBeforeHeMayJoinAgain() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        String token = account.get("token").getAsString();
        VoucherJobs.joinMembership(token, account.get("full_name").getAsString(), account.get("phone").getAsString());
        VoucherJobs.call("POST", "api/loyalty/app/membership/quit", "", token);
        ProfileFragment profile = HomeJobs.openProfile(HomeJobs.openHome(account.get("email").getAsString(), account.get("password").getAsString(), 1));
        VoucherJobs.click(profile.requireView().findViewById(R.id.rlRegisterLoyalty));
        RegisterMemberActivity register = HomeJobs.keep(Robolectric.buildActivity(RegisterMemberActivity.class,
                HomeJobs.started(profile.requireActivity(), RegisterMemberActivity.class.getName()))).setup().get();

        FragmentEnterMemberInfoBinding info = info(register, account);
        VoucherJobs.click(info.cbAgree);
        VoucherJobs.click(info.buttonContinue);
        VoucherJobs.dialogSaying("join again in 30 days");
    }

    /** Opens the registration of a new account and sends its info step with this identification number and phone. */
    private static RegisterMemberActivity sendInfo(JsonObject account, String idNumber, String phone) throws Exception {
        RegisterMemberActivity register = openRegistration(account);
        FragmentEnterMemberInfoBinding info = info(register, account);
        for (int i = 0; i < 20; i++) { // the form fills again when the refreshed customer arrives: type after that
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        info.edtIdentityNumber.setText(idNumber);
        info.edtPhone.setText(phone);
        VoucherJobs.click(info.cbAgree);
        VoucherJobs.click(info.buttonContinue);
        return register;
    }

    /**
     * The info step's form names a person that a WAON card holds (its number and phone): he joins
     * without a code, as a WAON member. One whose number the card holds, with another phone, is
     * asked to update his phone.
     */
    @Test
    public void aPersonAWaonCardHoldsJoinsAtTheInfoStep() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        RegisterMemberActivity register = sendInfo(account, "079090000004", "0931000004"); // the seed's card 6900000000000004
        assertTrue(HomeJobs.started(register, CongratulationActivity.class.getName()).getBooleanExtra("pms_field_matched", false));
        assertEquals("6900000000000004", VoucherJobs.call("GET", "api/loyalty/app/customers/me", null, account.get("token").getAsString())
                .getAsJsonObject("data").getAsJsonObject("customer_waon").get("waon_common_code").getAsString());

        RegisterMemberActivity other = sendInfo(VoucherJobs.newAccount(), "079090000004", "0931000044");
        String unmatched = other.getString(R.string.un_match_phone);
        VoucherJobs.dialogSaying(unmatched);
    }
}
