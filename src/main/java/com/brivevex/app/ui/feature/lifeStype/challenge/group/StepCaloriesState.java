/*
 * One-shot steps-and-calories screen states; the permission state carries its fitness request
 * code.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.group;

import com.brivevex.app.ui.feature.lifeStype.custom.fitness.FitActionRequestCode;

abstract class StepCaloriesState {

    public static class RequestPermissionAndFetData extends StepCaloriesState {
        public FitActionRequestCode requestCode;
    }
}
