/*
 * Feeds three observed values into CaloriesActivity handlers by index: 0 passes an Integer step
 * count, 1 an Integer visibility value, and any other index a Float calories value.
 */
package app.calories;

import androidx.lifecycle.Observer;

import com.brivevex.app.ui.feature.lifeStype.calories.CaloriesActivity;

@SuppressWarnings("ALL")
public final class CaloriesObserver implements Observer {
    public final CaloriesActivity caloriesActivity;
    public final int index;

    public CaloriesObserver(CaloriesActivity caloriesActivity, int id) {
        this.index = id;
        this.caloriesActivity = caloriesActivity;
    }

    @Override
    public final void onChanged(Object object) {
        // The cast must match the value type of the observed source, or onChanged throws
        // ClassCastException.
        switch (this.index) {
            case 0: {
                CaloriesActivity.handleStepCount(this.caloriesActivity, (Integer) object);
                return;
            }
            case 1: {
                CaloriesActivity.handleStepVisibility(this.caloriesActivity, (Integer) object);
                return;
            }
            default: {
                CaloriesActivity.handleCaloriesValue(this.caloriesActivity, (Float) object);
            }
        }
    }
}
