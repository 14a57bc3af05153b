package com.brivevex.app.ui.feature.tabhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.EditProfileFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

/**
 * The profile-update gate: a profile without a phone is sent to the prompt, which holds
 * back every tab but the profile; "Update now" on the prompt goes back to the running home screen,
 * a single-task screen that takes the request as a new intent, and opens the profile's edit form,
 * where the phone asked for is typed and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateProfileGateTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void updateNowOpensTheEditFormThatSavesThePhone() throws Exception {
        // An account of the test's own with no phone, as nophone@shop.example, since the phone saved stays.
        StandIn.ensureStarted();
        JsonObject account = VoucherJobs.call("POST", "__standin/accounts?nophone=1", "", null).getAsJsonObject("data");
        String email = account.get("email").getAsString(), password = account.get("password").getAsString();
        HomeActivity home = HomeJobs.openHome(email, password, 1);
        Intent prompt = HomeJobs.started(home, DialogUpdateProfile.class.getName());
        DialogUpdateProfile dialog = HomeJobs.keep(Robolectric.buildActivity(DialogUpdateProfile.class, prompt)).setup().get();
        VoucherJobs.click(dialog.findViewById(R.id.btnDeletaAll));
        Intent edit = shadowOf(dialog).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), edit.getComponent().getClassName());

        // Any tab but the profile is held back by the prompt.
        HomeJobs.loaded(home);
        TabLayout tabs = home.findViewById(R.id.spaceTabLayout);
        VoucherJobs.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(HomeActivity.POSITION_TAB_VOUCHER));
        assertNotNull(HomeJobs.started(home, DialogUpdateProfile.class.getName()));
        assertEquals(0, home.viewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the tabs take no second tap within a second

        // As the system does for a single-task screen that runs: the intent goes to it.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, home.getPackageManager().getActivityInfo(edit.getComponent(), 0).launchMode);
        HomeViewModel model = new ViewModelProvider(home).get(HomeViewModel.class);
        Object loaded = model.customerInfo.getValue();
        HomeJobs.screen(home).newIntent(edit);
        EditProfileFragment form = VoucherJobs.await(() -> {
            Fragment profile = home.fragmentList.get(HomeActivity.POSITION_TAB_PROFILE);
            Fragment f = profile.isAdded() ? profile.getChildFragmentManager().findFragmentById(R.id.flContainerProfile) : null;
            return f instanceof EditProfileFragment && f.getView() != null ? (EditProfileFragment) f : null;
        });
        assertEquals(HomeActivity.POSITION_TAB_PROFILE, home.viewPager.getCurrentItem());

        // The phone field takes the phone asked for; saved, the stand-in holds it.
        // The form fills again when the customer record that it asks for arrives; type after that.
        VoucherJobs.await(() -> model.customerInfo.getValue() != loaded);
        EditText phone = form.getView().findViewById(R.id.edPhoneNumber);
        assertTrue(phone.isFocusable());
        phone.setText("0926000026");
        VoucherJobs.click(form.getView().findViewById(R.id.btnSave));
        Dialog done = VoucherJobs.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && HomeJobs.texts(d.getWindow().getDecorView()).contains(home.getString(R.string.edtprf_success)) ? d : null;
        });
        JsonObject saved = VoucherJobs.login(email, password).getAsJsonObject("profile");
        assertEquals("0926000026", saved.get("phone").getAsString());
        done.dismiss();
    }
}
