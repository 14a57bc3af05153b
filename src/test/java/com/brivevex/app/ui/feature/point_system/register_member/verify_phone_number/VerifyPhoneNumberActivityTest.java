package com.brivevex.app.ui.feature.point_system.register_member.verify_phone_number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Verify a phone number (job 15): with the code sent to the phone of an account whose sign-in
 * stopped at an unverified phone, typing it and confirming verifies the phone; the screen shows
 * the success dialog and its OK closes it with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyPhoneNumberActivityTest {

    @Test
    public void theSentCodeVerifiesThePhone() throws Exception {
        JsonObject account = VoucherJobs.signInNew();
        String email = account.get("email").getAsString(), phone = account.get("phone").getAsString();
        String query = "email=" + email.replace("@", "%40") + "&password=Member%401234&phone=" + phone;
        VoucherJobs.call("POST", "api/loyalty/app/customers/verify-phone?" + query, "", null);
        String otp = VoucherJobs.otp(account.get("token").getAsString());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyPhoneNumberActivity.class)
                .putExtra("KEY_ACCOUNTS", email).putExtra("KEY_PASSWORD", account.get("password").getAsString())
                .putExtra("KEY_PHONE", phone).putExtra("KEY_NUM_REFRESH", 3);
        VerifyPhoneNumberActivity activity = Robolectric.buildActivity(VerifyPhoneNumberActivity.class, intent).setup().get();
        int[] boxes = {R.id.etFirstCode, R.id.etSecondCode, R.id.etThirdCode, R.id.etFourCode, R.id.etFifthCode, R.id.etSixthCode};
        for (int i = 0; i < 6; i++) {
            ((EditText) activity.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        }
        VoucherJobs.click(activity.findViewById(R.id.buttonConfirm));

        View ok = VoucherJobs.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d.findViewById(R.id.buttonOK) : null;
        });
        assertNotNull(ok);
        VoucherJobs.click(ok);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
