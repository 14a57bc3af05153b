package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabmore.view.ProfileSettingsTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Editing the profile (job 11): the form opened from the profile tab shows the account's details;
 * the edited name and address are saved on the server, the success notice shows and the profile
 * tab shows the new name.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    private HomeActivity home;

    /** The profile tab's edit form once it shows the account and the refreshed customer record. */
    private EditProfileFragment openForm(String email, String password, String name) throws Exception {
        home = HomeJobs.openHome(email, password, 1);
        EditProfileFragment form = HomeJobs.openEditProfile(ProfileSettingsTest.openProfile(home));
        EditText field = form.getView().findViewById(R.id.edFullName);
        VoucherJobs.await(() -> name.equals(field.getText().toString()));
        assertEquals(name, field.getText().toString());
        // The form fills again when the refreshed customer record arrives; edit after that.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return form;
    }

    @Test
    public void editedNameAndAddressAreSaved() throws Exception {
        EditProfileFragment form = openForm("edit@shop.example", "Edit@1234", "Edit User");
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        View v = form.getView();
        ((EditText) v.findViewById(R.id.edFullName)).setText("Edited Person");
        ((EditText) v.findViewById(R.id.edAddress)).setText("71 Changed Street");
        VoucherJobs.click(v.findViewById(R.id.btnSave));
        Dialog done = VoucherJobs.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && HomeJobs.texts(d.getWindow().getDecorView()).contains(home.getString(R.string.edtprf_success)) ? d : null;
        });
        JsonObject saved = VoucherJobs.call("GET", "api/customers/details", null, token).getAsJsonObject("data").getAsJsonObject("profile");
        assertEquals("Edited Person", saved.get("full_name").getAsString());
        assertEquals("71 Changed Street", saved.get("address").getAsString());
        assertEquals("edit@shop.example", saved.get("email").getAsString());
        done.dismiss();
    }

    /** The server refuses an empty name; the form shows its message under the name field. */
    @Test
    public void emptyNameShowsTheServersFieldError() throws Exception {
        EditProfileFragment form = openForm("friend@shop.example", "Friend@1234", "Friend User");
        ((EditText) form.getView().findViewById(R.id.edFullName)).setText("");
        VoucherJobs.click(form.getView().findViewById(R.id.btnSave));
        TextView error = form.getView().findViewById(R.id.tvErrorFullName);
        VoucherJobs.await(() -> error.getText().length() > 0);
        assertTrue(error.isShown());
        assertEquals("The full name field is required.", error.getText().toString());
    }
}
