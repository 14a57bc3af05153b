/*
 * Checks the smart-parking passcode step from the server side to the screen. A fresh account first
 * creates its customer QR code through the API with passcode 2468, and the returned code is kept.
 * The test then opens smart parking for that account and types four digits into the passcode
 * fields. A wrong passcode must bring up a dialog with the refusal text, which is dismissed before
 * the right passcode is typed. The right passcode must show the same QR code and the not-parked
 * status.
 */
package com.brivevex.app.ui.feature.tabhome.parking.ui.tab_enter_code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Smart parking: once the user has made a QR code with a passcode, the home grid's smart
 * parking asks for the passcode; a wrong one shows the server's refusal and the right one shows
 * the QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartParkingPasscodeTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /**
     * Puts one character of the passcode into each of the four fields in order. The passcode must
     * have at least four characters or charAt throws, and any extra characters are ignored. For
     * example, "2468" puts 2, 4, 6 and 8 into the first through fourth field.
     */
    private static void type(View page, String passcode) {
        int[] fields = {R.id.etFirstCode, R.id.etSecondCode, R.id.etThirdCode, R.id.etFourCode};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) page.findViewById(fields[i])).setText(String.valueOf(passcode.charAt(i)));
        }
    }

    @Test
    public void theRightPasscodeShowsTheQrCodeAndAWrongOneIsRefused() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        // The QR code is created through the API before the screen opens, so the screen's lookup
        // must find it; its qr_code value is what tvCode must show later.
        String qrCode = VoucherJobs.call("POST", "api/lifestyles/customer-qr", "passcode=2468&repasscode=2468",
                account.get("token").getAsString()).getAsJsonObject("data").get("qr_code").getAsString();
        View page = HomeJobs.openSmartParking(account.get("email").getAsString(), account.get("password").getAsString()).requireView();
        // Waits for the fourth field because type() looks up all four fields at once and would
        // fail on a null view if the page had not laid them out yet.
        VoucherJobs.await(() -> page.findViewById(R.id.etFourCode));

        type(page, "1111");
        // Polls until a dialog exists whose view tree holds the exact refusal text, so a loading
        // dialog shown first does not end the wait.
        VoucherJobs.await(() -> ShadowDialog.getLatestDialog() != null
                && HomeJobs.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("The passcode is incorrect."));
        ShadowDialog.getLatestDialog().dismiss();

        type(page, "2468");
        // tvCode only appears once the passcode is accepted, so waiting on it is the signal that
        // the right passcode went through.
        TextView code = VoucherJobs.await(() -> page.findViewById(R.id.tvCode));
        assertEquals(qrCode, code.getText().toString());
        assertEquals(page.getContext().getString(R.string.not_parked_yet_status),
                ((TextView) page.findViewById(R.id.tvStatus)).getText().toString());
        // Not parked: the status shows and the parking lot's line is hidden.
        assertTrue(page.findViewById(R.id.tvStatus).isShown());
        assertFalse(page.findViewById(R.id.tvParkingLocation).isShown());
    }
}
