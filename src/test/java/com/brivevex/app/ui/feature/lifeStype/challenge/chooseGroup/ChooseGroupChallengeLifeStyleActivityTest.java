package com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.brivevex.app.ui.feature.lifeStype.challenge.customview.ChallengeConfirmGroupDialog;
import com.brivevex.app.ui.feature.lifeStype.challenge.group.DetailMelveRoLifeStyleActivity;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Team challenge (job 5): from the home grid's challenges, a member opens the team challenge,
 * joins, chooses one of its groups and confirms; the lifestyle server puts the member in that team.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseGroupChallengeLifeStyleActivityTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void aChosenGroupIsJoined() throws Exception {
        HomeActivity home = HomeJobs.openHome("friend@shop.example", "Friend@1234", 0);
        DetailMelveRoLifeStyleActivity detail = HomeJobs.keep(Robolectric.buildActivity(DetailMelveRoLifeStyleActivity.class,
                LifestyleJobs.openChallenge(home, 302))).setup().get();
        VoucherJobs.await(() -> detail.viewModel.challengeLiveData.getValue() != null && !detail.viewModel.memberListLiveData.getValue().isEmpty());

        // The phone lets the app count steps, and the member taps Join.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        VoucherJobs.click(detail.binding.tvTitle);
        Intent next = VoucherJobs.await(() -> {
            ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
            if (started == null) return null;
            if (started.intent.getComponent() != null
                    && ChooseGroupChallengeLifeStyleActivity.class.getName().equals(started.intent.getComponent().getClassName())) return started.intent;
            // the member grants the Google Fit access the screen asks for
            shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
            return null;
        });
        ChooseGroupChallengeLifeStyleActivity screen = HomeJobs.keep(Robolectric.buildActivity(ChooseGroupChallengeLifeStyleActivity.class, next)).setup().get();

        VoucherJobs.click(screen.findViewById(R.id.rb_choose_group));
        LifestyleJobs.tapRow(screen.binding.rvGroups, 0);
        VoucherJobs.click(screen.binding.btnConfirm);
        ChallengeConfirmGroupDialog confirm = (ChallengeConfirmGroupDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.accept_group_challenge_event), confirm.binding.btnConfirm.getText().toString());
        VoucherJobs.click(confirm.binding.btnConfirm);

        VoucherJobs.await(screen::isFinishing);
        assertEquals("Morning Striders", shadowOf(screen).getResultIntent().getStringExtra("PARAM_RESULT_JOIN_SUCCESS"));
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        assertEquals(1, LifestyleJobs.call("GET", "api/lifestyles/challenge/302", null, token).getAsJsonObject("data")
                .getAsJsonObject("registration_information").getAsJsonObject("team").get("id").getAsInt());
    }
}
