package com.brivevex.app.ui.feature.point_system.register_member.phone_update_and_join_member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.point_system.register_member.enter_code.EnterMemberCodeFragment;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import io.flutter.plugin.common.MethodCall;
import com.google.gson.JsonObject;
import com.brivevex.app.databinding.FragmentEnterPhoneJoinMemberBinding;
import com.brivevex.app.ui.feature.point_system.register_member.enter_phone_join_member.EnterPhoneJoinMemberFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Update the phone and join: the shop tab opens the update-phone screen; with "join"
 * ticked, sending the form with a new phone and then the code sent to it makes the user a member
 * with that phone; unticked, sending a new phone asks for an OTP to it and opens the code screen
 * for that number.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneUpdateAndJoinMemberActivityTest {

    private static EnterPhoneJoinMemberFragment form(PhoneUpdateAndJoinMemberActivity activity) throws Exception {
        return VoucherJobs.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof EnterPhoneJoinMemberFragment && f.getView() != null) return (EnterPhoneJoinMemberFragment) f;
            }
            return null;
        });
    }

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /** Signs in at Central (the only mall with a shop tab), whose shop tab asks to update the phone. */
    private static PhoneUpdateAndJoinMemberActivity openUpdatePhone(JsonObject account) throws Exception {
        HomeActivity home = HomeJobs.openHome(account.get("email").getAsString(), account.get("password").getAsString(), 0);
        // The shop tab (Flutter) asks the app to update the phone before checkout.
        AeonApplication.flutterEngine.getDartExecutor().callFromDart("com.ecom.amvn", new MethodCall("openUpdatePhone", null), null);
        Intent next = HomeJobs.started(home, PhoneUpdateAndJoinMemberActivity.class.getName());
        return HomeJobs.keep(Robolectric.buildActivity(PhoneUpdateAndJoinMemberActivity.class, next)).setup().get();
    }

    @Test
    public void joiningWithANewPhoneMakesAMemberWithIt() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        String token = account.get("token").getAsString();
        String newPhone = "07" + account.get("phone").getAsString().substring(2);
        PhoneUpdateAndJoinMemberActivity activity = openUpdatePhone(account);
        FragmentEnterPhoneJoinMemberBinding join = form(activity).getBinding();
        VoucherJobs.await(() -> join.edtPhone.getText().toString().equals(account.get("phone").getAsString()));
        join.edtPhone.setText(newPhone);
        join.cbAgree.setChecked(true);
        VoucherJobs.click(join.buttonSend);

        EnterMemberCodeFragment code = VoucherJobs.await(() -> (EnterMemberCodeFragment) activity.getSupportFragmentManager().findFragmentByTag("EnterMemberCodeFragment"));
        String otp = VoucherJobs.otp(token);
        int[] boxes = {R.id.etFirstCode, R.id.etSecondCode, R.id.etThirdCode, R.id.etFourCode, R.id.etFifthCode, R.id.etSixthCode};
        VoucherJobs.await(() -> code.getView());
        for (int i = 0; i < 6; i++) ((EditText) code.requireView().findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        VoucherJobs.click(code.requireView().findViewById(R.id.buttonConfirm));

        assertEquals(3, (int) VoucherJobs.await(() -> activity.isFinishing() ? shadowOf(activity).getResultCode() : null));
        JsonObject me = VoucherJobs.call("GET", "api/loyalty/app/customers/me", null, token).getAsJsonObject("data");
        assertEquals(newPhone, me.get("phone").getAsString());
        assertTrue(me.has("loyalty_card_number"));
    }

    @Test
    public void aNewPhoneGetsItsCodeScreen() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        String token = account.get("token").getAsString();
        String newPhone = "07" + account.get("phone").getAsString().substring(2); // a number no account has
        PhoneUpdateAndJoinMemberActivity activity = openUpdatePhone(account);
        FragmentEnterPhoneJoinMemberBinding form = form(activity).getBinding();
        // The form first shows the account's current phone (customers/me), then the user types.
        VoucherJobs.await(() -> form.edtPhone.getText().toString().equals(account.get("phone").getAsString()));
        form.cbRegisterMember.setChecked(false);
        form.edtPhone.setText(newPhone);
        VoucherJobs.click(form.buttonSend);

        // Home may ask for a permission meanwhile; its request is started too, so skip to the code screen.
        Intent codeScreen = HomeJobs.started(activity, "com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.KYCActivity");
        assertEquals(newPhone, codeScreen.getStringExtra("phone_number"));
        assertFalse(VoucherJobs.otp(token).isEmpty());
    }
}
