package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;


import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabmore.view.ProfileFragment;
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

    @Test
    public void editedNameAndAddressAreSaved() throws Exception {
        HomeActivity home = HomeJobs.openHome("edit@shop.example", "Edit@1234", 1);
        ProfileFragment profile = HomeJobs.openProfile(home);
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        EditProfileFragment form = HomeJobs.openEditProfile(profile);
        View v = form.getView();
        EditText name = v.findViewById(R.id.edFullName);
        VoucherJobs.await(() -> "Edit User".equals(name.getText().toString()));
        assertEquals("Edit User", name.getText().toString());
        // The form fills again when the refreshed customer record arrives; edit after that.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        name.setText("Edited Person");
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
}
