package com.brivevex.app.ui.feature.tabhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.EditProfileFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The profile-update gate (job 4): "Update now" on the prompt goes back to the running home screen,
 * a single-task screen that takes the request as a new intent, and opens the profile's edit form.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateProfileGateTest {

    @After
    public void settle() throws Exception {
        VoucherJobs.settle();
    }

    @Test
    public void updateNowOpensTheEditForm() throws Exception {
        HomeActivity home = HomeJobs.openHome("nophone@shop.example", "Nophone@1234", 1);
        Intent prompt = HomeJobs.started(home, DialogUpdateProfile.class.getName());
        DialogUpdateProfile dialog = Robolectric.buildActivity(DialogUpdateProfile.class, prompt).setup().get();
        VoucherJobs.click(dialog.findViewById(R.id.btnDeletaAll));
        Intent edit = shadowOf(dialog).getNextStartedActivity();

        // As the system does for a single-task screen that runs: the intent goes to it.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, home.getPackageManager().getActivityInfo(edit.getComponent(), 0).launchMode);
        HomeJobs.loaded(home);
        home.onNewIntent(edit);
        EditProfileFragment form = VoucherJobs.await(() -> {
            Fragment profile = home.fragmentList.get(HomeActivity.POSITION_TAB_PROFILE);
            Fragment f = profile.isAdded() ? profile.getChildFragmentManager().findFragmentById(R.id.flContainerProfile) : null;
            return f instanceof EditProfileFragment && f.getView() != null ? (EditProfileFragment) f : null;
        });
        assertNotNull(form);
        assertEquals(HomeActivity.POSITION_TAB_PROFILE, home.viewPager.getCurrentItem());
    }
}
