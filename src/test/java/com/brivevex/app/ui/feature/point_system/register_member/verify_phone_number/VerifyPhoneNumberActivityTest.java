package com.brivevex.app.ui.feature.point_system.register_member.verify_phone_number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Verify a phone number: signing in to an account whose phone is not verified says so,
 * and its OK sends a code to the phone and opens the verify screen; a wrong code shows the
 * server's message; two resends send new codes and a third is refused with the server's wait and
 * the hotline's number; typing the last code and
 * confirming verifies the phone; the screen shows the
 * success dialog and its OK closes it with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyPhoneNumberActivityTest {
    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void theSentCodeVerifiesThePhone() throws Exception {
        LoginActivity login = HomeJobs.openLogin();
        JsonObject account = VoucherJobs.call("POST", "__standin/accounts?unverified=1", "", null).getAsJsonObject("data");
        String email = account.get("email").getAsString(), password = account.get("password").getAsString();
        ((EditText) login.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        VoucherJobs.click(login.findViewById(R.id.btnLogin));
        AlertDialog notice = VoucherJobs.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        VoucherJobs.click(notice.getButton(DialogInterface.BUTTON_POSITIVE));
        VerifyPhoneNumberActivity activity = HomeJobs.keep(Robolectric.buildActivity(VerifyPhoneNumberActivity.class,
                HomeJobs.started(login, VerifyPhoneNumberActivity.class.getName()))).setup().get();

        Callable<String> sent = () -> VoucherJobs.call("GET", "__standin/otp?email=" + email.replace("@", "%40") + "&password="
                + password.replace("@", "%40"), null, null).getAsJsonObject("data").get("otp").getAsString();
        String otp = sent.call();
        type(activity, otp.equals("000000") ? "111111" : "000000");
        TextView error = activity.findViewById(R.id.tvErrorOTP);
        VoucherJobs.await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("The OTP code is not correct.", error.getText().toString());

        // Once each wait is over, two new codes are sent; the third resend is refused: verifying failed.
        View resend = activity.findViewById(R.id.buttonReSend);
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
            VoucherJobs.click(resend);
            if (i < 2) VoucherJobs.await(() -> !resend.isEnabled());
        }
        Dialog failed = VoucherJobs.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle) != null ? ShadowDialog.getLatestDialog() : null);
        assertEquals(activity.getString(R.string.verify_failed), ((TextView) failed.findViewById(R.id.tvTitle)).getText().toString());
        // The refusal counts down the server's wait in its message, and the dialog offers the hotline's number.
        String wait = error.getText().toString();
        assertTrue(wait, wait.matches("No more codes can be sent to this phone\\. Try again in \\d+ seconds, or call the hotline\\."));
        assertEquals(activity.getString(R.string.dialog_failure_verify_content), ((TextView) failed.findViewById(R.id.tvContent)).getText().toString());
        String hotline = ((TextView) failed.findViewById(R.id.buttonRight)).getText().toString();
        assertTrue(hotline, hotline.matches("\\d+ \\d{4} \\d{4}"));
        VoucherJobs.click(failed.findViewById(R.id.buttonLeft));

        type(activity, sent.call());

        View ok = VoucherJobs.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d.findViewById(R.id.buttonOK) : null;
        });
        assertNotNull(ok);
        VoucherJobs.click(ok);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** Types the code into the six boxes and confirms it. */
    private static void type(Activity activity, String code) {
        int[] boxes = {R.id.etFirstCode, R.id.etSecondCode, R.id.etThirdCode, R.id.etFourCode, R.id.etFifthCode, R.id.etSixthCode};
        for (int i = 0; i < 6; i++) {
            ((EditText) activity.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        VoucherJobs.click(activity.findViewById(R.id.buttonConfirm));
    }
}
