/*
 * Adapts two callback interfaces to static handlers on DetailChallengeLifeStyleActivity: a
 * selected target goes to handleTargetClick, and a confirm click starts member registration
 * through handleStartRegisterMember.
 */
package app.challenge.detail;

import com.brivevex.app.network.lifeStyle.model.ChallengeTarget;
import com.brivevex.app.ui.feature.lifeStype.challenge.adapters.SeeTargetListener;
import com.brivevex.app.ui.feature.lifeStype.challenge.details.DetailChallengeLifeStyleActivity;
import com.brivevex.app.ui.feature.lifeStype.custom.event.OnClickConfirmListener;

public final class DetailActivityListener implements OnClickConfirmListener, SeeTargetListener {

    public final DetailChallengeLifeStyleActivity activity;

    public DetailActivityListener(DetailChallengeLifeStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTargetSelected(ChallengeTarget resultTarget) {
        DetailChallengeLifeStyleActivity.handleTargetClick(activity, resultTarget);
    }

    /**
     * Takes no arguments, so the handler receives only the activity.
     */
    @Override
    public void onClick() {
        DetailChallengeLifeStyleActivity.handleStartRegisterMember(activity);
    }
}
