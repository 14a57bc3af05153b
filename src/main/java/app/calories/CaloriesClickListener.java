/*
 * Routes a view click to one of three CaloriesActivity handlers, chosen by the index fixed at
 * construction, so one class serves several buttons.
 */
package app.calories;

import android.view.View;

import com.brivevex.app.ui.feature.lifeStype.calories.CaloriesActivity;

@SuppressWarnings("ALL")
public final class CaloriesClickListener implements View.OnClickListener {
    public final CaloriesActivity caloriesActivity;
    /**
     * 0 selects close and 1 selects filter; every other value, negatives included, falls through
     * to the profile handler.
     */
    public final int index;

    public CaloriesClickListener(CaloriesActivity caloriesActivity, int id) {
        this.index = id;
        this.caloriesActivity = caloriesActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                CaloriesActivity.handleCloseClick(this.caloriesActivity, view);
                return;
            }
            case 1: {
                CaloriesActivity.handleFilterClick(this.caloriesActivity, view);
                return;
            }
            default: {
                CaloriesActivity.handleProfileClick(this.caloriesActivity, view);
                return;
            }
        }
    }
}
