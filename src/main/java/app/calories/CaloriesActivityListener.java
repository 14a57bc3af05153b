/*
 * Forwards popup menu clicks and activity results to static handlers on the CaloriesActivity given
 * at construction, so one object serves as both callbacks.
 */
package app.calories;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;

import com.brivevex.app.ui.feature.lifeStype.calories.CaloriesActivity;

@SuppressWarnings("ALL")
public final class CaloriesActivityListener implements PopupMenu.OnMenuItemClickListener, ActivityResultCallback {
    public final CaloriesActivity caloriesActivity;


    public CaloriesActivityListener(CaloriesActivity caloriesActivity) {
        this.caloriesActivity = caloriesActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The handler's boolean goes back to PopupMenu, where true marks the click as consumed.
        return CaloriesActivity.handleMenuItemClick(caloriesActivity, menuItem);
    }

    @Override
    public final void onActivityResult(Object object) {
        // Assumes the launcher was registered with a contract that yields ActivityResult; any
        // other result type throws ClassCastException.
        CaloriesActivity.handleActivityResult(caloriesActivity, (ActivityResult) object);
    }
}
