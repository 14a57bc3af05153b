/*
 * Keeps the guide's current step and emits the first command at construction: open calories if the
 * done flag is already stored, otherwise show step 1.
 */
package com.brivevex.app.ui.feature.lifeStype.stepGuide;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;

public class StepGuideViewModel extends BaseViewModel {
    public final SingleLiveEvent<StepGuideActionState> stepEvent;
    /**
     * The activity writes this field directly when Continue is clicked.
     */
    public int stepIndex;
    public final SharedPreferencesUtil preferences;

    public StepGuideViewModel() {
        this.stepEvent = new SingleLiveEvent<>();
        this.stepIndex = 1;
        preferences = SharedPreferencesUtil.getInstance();
        // This key must match the one the activity writes when the last step is passed.
        if (preferences.sharedPreferences.getBoolean("PREFERENCE_STEP_GUIDE_DONE", false)) {
            this.stepEvent.setValue(new StepGuideActionState.OpenCaloriesAction());
        } else {
            this.stepEvent.setValue(new StepGuideActionState.ShowStepAction(stepIndex));
        }
    }
}
