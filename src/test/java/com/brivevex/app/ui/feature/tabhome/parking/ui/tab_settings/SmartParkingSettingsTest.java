package com.brivevex.app.ui.feature.tabhome.parking.ui.tab_settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.parking.ContainerSmartParkingFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Smart parking settings: from the QR code screen of the home grid's smart parking the
 * customer opens the settings; the smart-parking switch follows the server's answer, and turning
 * it off while the car is parked is refused with a notice.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartParkingSettingsTest {

    /**
     * Reads enable_auto_parking from the server's QR answer for passcode 2468, so the assertions
     * check what the server stored rather than only what the switch shows.
     */
    private static boolean autoParking(String token) throws Exception {
        return VoucherJobs.call("POST", "api/lifestyles/get-customer-qr", "passcode=2468", token)
                .getAsJsonObject("data").get("enable_auto_parking").getAsBoolean();
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals the given text exactly.
     * contentEquals compares characters, so styled text still matches. A view that is neither a
     * matching TextView nor a group gives false.
     */
    private static boolean holdsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holdsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The dialog of the smart-parking page that shows the text, once it shows. */
    private static DialogFragment dialogWith(ContainerSmartParkingFragment page, String text) throws Exception {
        // The lambda returns null until a matching dialog fragment shows, which keeps the await
        // polling. Fragments whose dialog is still null are skipped, so requireDialog does not
        // throw.
        return VoucherJobs.await(() -> {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && holdsText(((DialogFragment) f).requireDialog().getWindow().getDecorView(), text)) {
                    return (DialogFragment) f;
                }
            }
            return null;
        });
    }

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void theSwitchFollowsTheServerAndCannotGoOffWhileParked() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        String token = account.get("token").getAsString();
        VoucherJobs.call("POST", "api/lifestyles/customer-qr", "passcode=2468&repasscode=2468", token);
        // Turns the setting off on the server before the screen opens, so the switch must start
        // unchecked and the first click has a known direction.
        VoucherJobs.call("POST", "api/lifestyles/update-setting-parking", "{\"status\":false}", token);

        ContainerSmartParkingFragment page = HomeJobs.openSmartParking(account.get("email").getAsString(), account.get("password").getAsString());
        View host = page.requireView();
        VoucherJobs.await(() -> host.findViewById(R.id.etFourCode));
        // Types 2468, the passcode set above, into the four fields; this opens the QR code screen,
        // whose settings button appears only afterwards.
        int[] fields = {R.id.etFirstCode, R.id.etSecondCode, R.id.etThirdCode, R.id.etFourCode};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) host.findViewById(fields[i])).setText(String.valueOf("2468".charAt(i)));
        }
        VoucherJobs.await(() -> host.findViewById(R.id.btnSettings));
        VoucherJobs.click(host.findViewById(R.id.btnSettings));

        SwitchCompat smartParking = VoucherJobs.await(() -> host.findViewById(R.id.switchOnOff));
        assertFalse(smartParking.isChecked());
        VoucherJobs.click(smartParking);
        // The switch's checked state is awaited because it follows the server's answer after the
        // click, not the click alone.
        assertEquals(Boolean.TRUE, VoucherJobs.await(smartParking::isChecked));
        assertTrue(autoParking(token));

        // Signs in again only to read the profile id that the park path below needs.
        int userId = VoucherJobs.login(account.get("email").getAsString(), account.get("password").getAsString())
                .getAsJsonObject("profile").get("id").getAsInt();
        // Posts to the park path for this user with no token, so that from now on the customer
        // counts as parked when the switch is turned off.
        VoucherJobs.call("POST", "__standin/parking/" + userId + "/park", "", null);
        VoucherJobs.click(smartParking);
        // Turning the switch off asks for confirmation first; the positive button sends the
        // request that the parked state makes the server refuse.
        DialogFragment confirm = dialogWith(page, host.getContext().getString(R.string.dialog_description_confirm_off_smart_parking));
        VoucherJobs.click(confirm.requireDialog().findViewById(R.id.btnPositive));
        dialogWith(page, host.getContext().getString(R.string.dialog_description_cannot_off_smart_parking));
        // After the refusal notice, both the switch and the server's setting must still be on.
        assertTrue(smartParking.isChecked());
        assertTrue(autoParking(token));

        // Done closes the settings.
        VoucherJobs.click(host.findViewById(R.id.btnDone));
        // Done closes the settings, so switchOnOff is no longer in the host's view tree and the
        // lookup gives null.
        assertNull(host.findViewById(R.id.switchOnOff));
    }
}
