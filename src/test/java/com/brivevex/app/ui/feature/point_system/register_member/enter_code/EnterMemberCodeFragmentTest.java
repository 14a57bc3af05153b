package com.brivevex.app.ui.feature.point_system.register_member.enter_code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.point_system.congratulation.CongratulationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Register for membership (job 13), from the OTP step: after the phone step asked for the code,
 * typing the code the member received and confirming makes the user a member and opens the
 * congratulation screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterMemberCodeFragmentTest {

    @Test
    public void theReceivedCodeRegistersTheMember() throws Exception {
        JsonObject account = VoucherJobs.signInNew();
        String token = account.get("token").getAsString();
        // The mall picked at sign-in, stored as the mall choice stores it (the join is tracked with its name).
        SharedPreferencesUtil.getInstance().putString("mall_detail", VoucherJobs.call("GET", "api/malls/1", null, token).get("data").toString());
        JsonObject form = new JsonObject();
        form.addProperty("full_name", account.get("full_name").getAsString());
        form.addProperty("phone", account.get("phone").getAsString());
        form.addProperty("birthday", "1990-01-15");
        form.addProperty("gender", "1");
        form.addProperty("country_id", 1);
        JsonObject country = new JsonObject();
        country.addProperty("id", 1);
        form.add("country", country);
        form.addProperty("identification_number_type", 1);
        form.addProperty("identification_number", "012345678901");
        form.addProperty("register_mall_id", 1);
        VoucherJobs.call("POST", "api/loyalty/app/membership/register-otp", form.toString(), token);
        String otp = VoucherJobs.otp(token);

        EnterMemberCodeFragment step = new EnterMemberCodeFragment();
        Bundle args = new Bundle();
        args.putBoolean(EnterMemberCodeFragment.IS_UPDATE_PHONE, false);
        args.putString("BUNDLE_KEY_REGISTER_MEMBER", form.toString());
        step.setArguments(args);
        VoucherJobs.host(step);

        // The member types the digits into the boxes as laid out, left to right (the layout's
        // order), so a screen that reads or joins its boxes in another order sends a wrong code.
        int[] boxes = {R.id.etFirstCode, R.id.etSecondCode, R.id.etThirdCode, R.id.etFourCode, R.id.etFifthCode, R.id.etSixthCode};
        for (int i = 0; i < 6; i++) {
            ((EditText) step.requireView().findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        }
        VoucherJobs.click(step.requireView().findViewById(R.id.buttonConfirm));

        Intent next = VoucherJobs.await(() -> shadowOf(step.requireActivity()).getNextStartedActivity());
        assertEquals(CongratulationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(VoucherJobs.call("POST", "api/loyalty/app/membership/check-register", "", token)
                .getAsJsonObject("data").has("loyalty_at"));
    }
}
