/*
 * Forwards LiveData changes to one of two static handlers on
 * ChooseGroupChallengeLifeStyleActivity. With classId 0 the value is cast to GroupChallengeState;
 * with any other id it is cast to GroupChallengeType. Each instance must observe LiveData of the
 * type its id expects, or the cast throws ClassCastException.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup;

import androidx.lifecycle.Observer;

public final class ChooseGroupObserver implements Observer {
    // selects which activity handler the observed value is forwarded to
    public final int classId;
    public final ChooseGroupChallengeLifeStyleActivity activity;

    public ChooseGroupObserver(ChooseGroupChallengeLifeStyleActivity chooseGroupChallengeLifeStyleActivity, int classId) {
        this.classId = classId;
        this.activity = chooseGroupChallengeLifeStyleActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0:
                ChooseGroupChallengeLifeStyleActivity.handleGroupChallengeState(this.activity, (GroupChallengeState) obj);
                return;
            // Every id other than 0 lands here, not only 1.
            default:
                ChooseGroupChallengeLifeStyleActivity.handleGroupChallengeType(this.activity, (GroupChallengeType) obj);
                return;
        }
    }
}
