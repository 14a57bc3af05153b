/*
 * Step and calorie requests for the activity; the single subtype carries the fitness action to
 * perform.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.details;

import com.brivevex.app.ui.feature.lifeStype.custom.fitness.FitActionRequestCode;

abstract class StepCaloriesState {

    public StepCaloriesState() {
    }

    public static class RequestPermissionAndFetData extends StepCaloriesState {

        /**
         * Set by the detail response to SUBSCRIBE before the state is posted.
         */
        public FitActionRequestCode requestCode;
    }
}
