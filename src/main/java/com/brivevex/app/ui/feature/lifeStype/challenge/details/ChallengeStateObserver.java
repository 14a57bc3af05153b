/*
 * Routes LiveData changes to static handlers on the detail activity: kind 0 passes step and
 * calorie states, any other kind passes register action states.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.details;

import androidx.lifecycle.Observer;

/**
 * Forwards step/calorie states (kind 0) and register action states (other kinds) to the activity.
 */
public final class ChallengeStateObserver implements Observer {

    private final DetailChallengeLifeStyleActivity activity;
    /**
     * Sets both the handler and the cast; a value of the wrong type for the kind fails with a
     * ClassCastException.
     */
    private final int kind;

    public ChallengeStateObserver(DetailChallengeLifeStyleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object arg) {
        switch (kind) {
            case 0: DetailChallengeLifeStyleActivity.handleStepCaloriesStateChanged(activity, (StepCaloriesState) arg); return;
            default: DetailChallengeLifeStyleActivity.handleRegisterActionState(activity, (DetailChallengeActionState) arg); return;
        }
    }
}
