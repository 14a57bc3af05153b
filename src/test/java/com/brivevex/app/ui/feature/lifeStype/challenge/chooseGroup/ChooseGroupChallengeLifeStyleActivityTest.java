/*
 * Tests joining the team challenge with id 302 from its group form in two ways: picking an
 * existing group with one account, and creating a named team with a picture under a newly made
 * account. The shared openForm helper signs in, opens challenge 302 through the challenges list
 * and waits for its data. It then taps Join and answers every other screen started for a result
 * until the group form's intent appears, and builds the form from it. Each test waits for the form
 * to finish and reads the member's registration back from the lifestyle server with the member's
 * token.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.brivevex.app.ui.feature.lifeStype.challenge.customview.ChallengeConfirmGroupDialog;
import com.brivevex.app.ui.feature.lifeStype.challenge.group.DetailMelveRoLifeStyleActivity;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabmore.ImagePickerDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Team challenge: from the home grid's challenges, a member opens the team challenge,
 * joins, chooses one of its groups and confirms; the lifestyle server puts the member in that team.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseGroupChallengeLifeStyleActivityTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /** The member opens the team challenge at Central and taps Join; gives the group form the app opens. */
    private static ChooseGroupChallengeLifeStyleActivity openForm(String email, String password) throws Exception {
        HomeActivity home = HomeJobs.openHome(email, password, 0);
        DetailMelveRoLifeStyleActivity detail = HomeJobs.keep(Robolectric.buildActivity(DetailMelveRoLifeStyleActivity.class,
                LifestyleJobs.openChallenge(home, 302))).setup().get();
        // Join is tapped only once both the challenge and a non-empty member list have loaded on
        // the detail screen.
        VoucherJobs.await(() -> detail.viewModel.challengeLiveData.getValue() != null && !detail.viewModel.memberListLiveData.getValue().isEmpty());

        // The phone lets the app count steps, and the member taps Join.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        // On this screen tvTitle is the view that takes the Join tap.
        VoucherJobs.click(detail.binding.tvTitle);
        // Join may first start other screens for a result. Each poll takes the next one and
        // returns it if it targets the group form; otherwise it answers it with RESULT_OK so the
        // detail screen moves on.
        Intent next = VoucherJobs.await(() -> {
            ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
            // Nothing has been started yet, so the wait polls again.
            if (started == null) return null;
            if (started.intent.getComponent() != null
                    && ChooseGroupChallengeLifeStyleActivity.class.getName().equals(started.intent.getComponent().getClassName())) return started.intent;
            // the member grants the Google Fit access the screen asks for
            shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
            // Returning null keeps the wait going until the group form's intent shows up.
            return null;
        });
        // The form is built from the captured intent, so it gets whatever extras the detail screen
        // put into it.
        return HomeJobs.keep(Robolectric.buildActivity(ChooseGroupChallengeLifeStyleActivity.class, next)).setup().get();
    }

    @Test
    public void aChosenGroupIsJoined() throws Exception {
        ChooseGroupChallengeLifeStyleActivity screen = openForm("friend@shop.example", "Friend@1234");

        // Selects the existing-group option, then picks the first group in the list.
        VoucherJobs.click(screen.findViewById(R.id.rb_choose_group));
        LifestyleJobs.tapRow(screen.binding.rvGroups, 0);
        VoucherJobs.click(screen.binding.btnConfirm);
        // Confirm opens a dialog instead of joining at once; the dialog's button has to carry the
        // accept-group text.
        ChallengeConfirmGroupDialog confirm = (ChallengeConfirmGroupDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.accept_group_challenge_event), confirm.binding.btnConfirm.getText().toString());
        VoucherJobs.click(confirm.binding.btnConfirm);

        // Once the join goes through, the form finishes and its result carries the joined group's
        // name, so the first row here is Morning Striders.
        VoucherJobs.await(screen::isFinishing);
        assertEquals("Morning Striders", shadowOf(screen).getResultIntent().getStringExtra("PARAM_RESULT_JOIN_SUCCESS"));
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        // On the server side, the member's registration now points at team id 1, the group in the
        // first row.
        assertEquals(1, LifestyleJobs.call("GET", "api/lifestyles/challenge/302", null, token).getAsJsonObject("data")
                .getAsJsonObject("registration_information").getAsJsonObject("team").get("id").getAsInt());
    }

    @Test
    public void aNewTeamIsCreatedWithItsPicture() throws Exception {
        // A new account; its own token, taken from the returned object, is used for the server
        // checks below.
        JsonObject account = VoucherJobs.newAccount();
        ChooseGroupChallengeLifeStyleActivity screen = openForm(account.get("email").getAsString(), account.get("password").getAsString());
        // Switches the form to creating a team; the name is written straight into the edit text.
        VoucherJobs.click(screen.findViewById(R.id.rb_create_group));
        screen.binding.edtGroupName.setText("Night Owls");

        // The picture tile offers the gallery, which hands back the picture the member picks.
        VoucherJobs.click(screen.binding.btnUploadAvatar);
        // The gallery choice starts a picker for a result, and the test answers that request
        // itself below.
        VoucherJobs.click(((ImagePickerDialog) ShadowDialog.getLatestDialog()).galleryView);
        // A real 64 by 64 PNG written to the cache dir, so the form gets a readable image file
        // behind the Uri.
        File picture = new File(screen.getCacheDir(), "team.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the pending gallery request with the file's Uri as the picked image.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // The avatar view being shown confirms that the form accepted the picture.
        assertTrue(screen.binding.ivGroupAvatar.isShown());

        VoucherJobs.click(screen.binding.btnConfirm);
        VoucherJobs.click(((ChallengeConfirmGroupDialog) ShadowDialog.getLatestDialog()).binding.btnConfirm);
        VoucherJobs.await(screen::isFinishing);
        // The member leads the new team, which the challenge's team list shows with its picture.
        String token = account.get("token").getAsString();
        // The id of the member's own team, which is then looked for in the challenge's team list.
        int mine = LifestyleJobs.call("GET", "api/lifestyles/challenge/302", null, token)
                .getAsJsonObject("data").getAsJsonObject("registration_information").getAsJsonObject("team").get("id").getAsInt();
        JsonObject team = null;
        // per_page=100 asks for up to a hundred teams on one page, and the new team has to be
        // among them to be found, since only that page is read.
        for (JsonElement t : LifestyleJobs.call("GET", "api/lifestyles/challenge/team?challenge_id=302&per_page=100", null, token)
                .getAsJsonObject("data").getAsJsonArray("data")) {
            if (t.getAsJsonObject().get("id").getAsInt() == mine) team = t.getAsJsonObject();
        }
        // If no listed team matched, team is still null and this line throws a
        // NullPointerException, failing the test.
        assertEquals("Night Owls", team.get("name").getAsString());
        assertFalse(team.get("image").getAsString().isEmpty());
    }
}
