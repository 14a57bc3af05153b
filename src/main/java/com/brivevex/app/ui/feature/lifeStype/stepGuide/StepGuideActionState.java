/*
 * One-shot commands from the step guide view model to its activity: show a numbered step, or open
 * the calories screen.
 */
package com.brivevex.app.ui.feature.lifeStype.stepGuide;

abstract class StepGuideActionState {
    public StepGuideActionState() {
    }

    public static class OpenCaloriesAction extends StepGuideActionState{

    }
    public static class ShowStepAction extends StepGuideActionState{
        public final int step;

        public ShowStepAction(int step) {
            this.step = step;
        }
    }
}
