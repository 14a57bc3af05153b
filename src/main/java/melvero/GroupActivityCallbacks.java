/*
 * Adapts three callback interfaces of the challenge detail screen to static handlers on
 * DetailMelveRoLifeStyleActivity. A target selection, a launcher result and a confirm click each
 * go to one handler, which gets the activity captured at construction as its first argument.
 */
package melvero;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brivevex.app.network.lifeStyle.model.ChallengeTarget;
import com.brivevex.app.ui.feature.lifeStype.challenge.adapters.SeeTargetListener;
import com.brivevex.app.ui.feature.lifeStype.challenge.group.DetailMelveRoLifeStyleActivity;
import com.brivevex.app.ui.feature.lifeStype.custom.event.OnClickConfirmListener;

public final class GroupActivityCallbacks implements OnClickConfirmListener, SeeTargetListener, ActivityResultCallback {
    public final DetailMelveRoLifeStyleActivity activity;

    @Override
    public void onTargetSelected(ChallengeTarget challengeTarget) {
        DetailMelveRoLifeStyleActivity.onTargetClick(this.activity, challengeTarget);
    }

    @Override
    public void onActivityResult(Object obj) {
        // The raw callback receives Object, so this cast assumes the instance is registered only
        // with a launcher that delivers ActivityResult; any other type throws ClassCastException.
        DetailMelveRoLifeStyleActivity.onLauncherResult(this.activity, (ActivityResult) obj);
    }

    @Override
    public void onClick() {
        DetailMelveRoLifeStyleActivity.onRegisterMemberAction(this.activity);
    }

    public GroupActivityCallbacks(DetailMelveRoLifeStyleActivity detailMelveRoLifeStyleActivity) {
        this.activity = detailMelveRoLifeStyleActivity;
    }
}
