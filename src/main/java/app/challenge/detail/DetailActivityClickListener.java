/*
 * Routes a click to one of the activity's static click handlers, passing the activity and the
 * clicked view; the index picks which handler.
 */
package app.challenge.detail;

import android.view.View;

import com.brivevex.app.ui.feature.lifeStype.challenge.details.DetailChallengeLifeStyleActivity;

public final class DetailActivityClickListener implements View.OnClickListener {
    public final int index;

    public final DetailChallengeLifeStyleActivity activity;

    public DetailActivityClickListener(DetailChallengeLifeStyleActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes to back, 1 to read more, 2 to register, and 3 to register member; every other
        // value, negatives included, falls to the join-challenge handler.
        switch (this.index) {
            case 0:
                DetailChallengeLifeStyleActivity.handleBackClick(activity, view);
                return;
            case 1:
                DetailChallengeLifeStyleActivity.handleReadMoreClick(activity, view);
                return;
            case 2:
                DetailChallengeLifeStyleActivity.handleRegisterClick(activity, view);
                return;
            case 3:
                DetailChallengeLifeStyleActivity.handleRegisterMemberClick(activity, view);
                return;
            default:
                DetailChallengeLifeStyleActivity.handleJoinChallengeClick(activity, view);
        }
    }
}
