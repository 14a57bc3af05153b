/*
 * Routes clicks on CalculateBmiActivity's views to one of its static handlers, chosen by the kind
 * number given at construction, so one listener class serves several buttons.
 */
package com.brivevex.app.ui.feature.lifeStype.health.bmi;

import android.view.View;

public final class BmiClickListener implements View.OnClickListener {
    // Selects which CalculateBmiActivity click handler is called.
    public final int kind;
    public final CalculateBmiActivity activity;

    /**
     * The activity is passed to each handler together with the clicked view.
     */
    public BmiClickListener(CalculateBmiActivity calculateBmiActivity, int i) {
        this.kind = i;
        this.activity = calculateBmiActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CalculateBmiActivity.onHideKeyboardClick(this.activity, view);
                return;
            case 1:
                CalculateBmiActivity.onBackClick(this.activity, view);
                return;
            case 2:
                CalculateBmiActivity.onProfileClick(this.activity, view);
                return;
            case 3:
                CalculateBmiActivity.onCalculateClick(this.activity, view);
                return;
            case 4:
                CalculateBmiActivity.onSubmitClick(this.activity, view);
                return;
            // Kind 5 and any value other than 0 to 4 go to the membership check handler.
            default:
                CalculateBmiActivity.onMembershipCheckClick(this.activity, view);
                return;
        }
    }
}
