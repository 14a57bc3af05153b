package com.brivevex.app.ui.feature.point_system.register_member.phone_update_and_join_member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.brivevex.app.VoucherJobs;
import com.google.gson.JsonObject;
import com.brivevex.app.databinding.FragmentEnterPhoneJoinMemberBinding;
import com.brivevex.app.ui.feature.point_system.register_member.enter_phone_join_member.EnterPhoneJoinMemberFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Update the phone and join (job 14): on the update-phone screen, sending a new phone number
 * asks the server for an OTP to it and opens the code screen for that number.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneUpdateAndJoinMemberActivityTest {

    @Test
    public void aNewPhoneGetsItsCodeScreen() throws Exception {
        JsonObject account = VoucherJobs.signInNew();
        String token = account.get("token").getAsString();
        String newPhone = "07" + account.get("phone").getAsString().substring(2); // a number no account has
        // a mall without WAON: in a WAON mall a customer with no ID number gets no membership form
        VoucherJobs.call("PUT", "api/customers/mall", "{\"mall_id\":20}", token);
        PhoneUpdateAndJoinMemberActivity activity = Robolectric.buildActivity(PhoneUpdateAndJoinMemberActivity.class).setup().get();
        EnterPhoneJoinMemberFragment step = VoucherJobs.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof EnterPhoneJoinMemberFragment && f.getView() != null) return (EnterPhoneJoinMemberFragment) f;
            }
            return null;
        });

        FragmentEnterPhoneJoinMemberBinding form = step.getBinding();
        // The form first shows the account's current phone (customers/me), then the user types.
        VoucherJobs.await(() -> form.edtPhone.getText().toString().equals(account.get("phone").getAsString()));
        form.cbRegisterMember.setChecked(false);
        form.edtPhone.setText(newPhone);
        VoucherJobs.click(form.buttonSend);

        Intent codeScreen = VoucherJobs.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals("com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.KYCActivity", codeScreen.getComponent().getClassName());
        assertEquals(newPhone, codeScreen.getStringExtra("phone_number"));
        assertFalse(VoucherJobs.otp(token).isEmpty());
    }
}
