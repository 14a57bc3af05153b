/*
 * Routes LiveData updates to static handlers in CaloriesActivity, with the int given at
 * construction picking the handler: type 0 casts the value to ChartFilter, and any other type
 * casts it to CaloriesActionState.
 */
package com.brivevex.app.ui.feature.lifeStype.calories;

import androidx.lifecycle.Observer;

public final class CaloriesActivityObserver implements Observer {
    public final int type;
    public final CaloriesActivity activity;

    public CaloriesActivityObserver(CaloriesActivity caloriesActivity, int i) {
        this.type = i;
        this.activity = caloriesActivity;
    }

    @Override
    public final void onChanged(Object object) {
        switch (type) {
            case 0:
                CaloriesActivity.handleChartFilter(activity, (ChartFilter) object);
                return;
            // Every non-zero type lands here, so the type must match the kind of LiveData this
            // observer is attached to or the cast fails.
            default:
                CaloriesActivity.handleActionState(activity, (CaloriesActionState) object);
                return;
        }
    }
}
