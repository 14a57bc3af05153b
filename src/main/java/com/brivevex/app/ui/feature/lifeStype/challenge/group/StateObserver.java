package com.brivevex.app.ui.feature.lifeStype.challenge.group;

import androidx.lifecycle.Observer;

public final class StateObserver implements Observer {

    // INSTANCE VARIABLES

    private final int observedType;

    private final DetailMelveRoLifeStyleActivity activity;

    // CONSTRUCTOR

    public StateObserver(DetailMelveRoLifeStyleActivity activity,
                         int observedType) {
        this.observedType = observedType;
        this.activity = activity;
    }

    // OVERRIDDEN METHODS

    @Override
    public void onChanged(Object value) {
        // The value's type must match observedType. 0 expects a StepCaloriesState, 1 a
        // DetailMelveRoActionState, and any other number a ChallengeState. A mismatch makes
        // the cast throw.
        switch (observedType) {
            case 0:
                DetailMelveRoLifeStyleActivity.handleStepCaloriesState(activity, (StepCaloriesState) value);
                break;
            case 1:
                DetailMelveRoLifeStyleActivity.handleActionState(activity, (DetailMelveRoActionState) value);
                break;
            default:
                DetailMelveRoLifeStyleActivity.updateChallengeState(activity, (ChallengeState) value);
                break;
        }
    }
}
