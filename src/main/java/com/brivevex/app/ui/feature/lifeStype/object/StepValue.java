package com.brivevex.app.ui.feature.lifeStype.object;

/**
 * Steps counted in one time bucket; start and end are epoch seconds.
 */
public class StepValue {
    private final long startTime;
    private final long endTime;
    private int stepValue;

    public StepValue(long startTime, long endTime, int stepValue) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.stepValue = stepValue;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStepValue() {
        return stepValue;
    }

    public void setStepValue(int stepValue) {
        this.stepValue = stepValue;
    }
}
