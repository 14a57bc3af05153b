/*
 * Sends a click on one of the alert's two buttons back into the owning SubmitAlert, choosing
 * accept or cancel by an index fixed at construction, so one listener class serves both buttons.
 */
package vn.obranix.sdk.booking.module.views;

import android.view.View;

public final class AlertClickListener implements View.OnClickListener {
    public final int index;
    public final SubmitAlert alert;

    public AlertClickListener(SubmitAlert alert, int index) {
        this.index = index;
        this.alert = alert;
    }

    @Override
    public final void onClick(View view) {
        // index 0 accepts, any other index cancels
        switch (this.index) {
            case 0:
                SubmitAlert.onAcceptClick(this.alert, view);
                return;
            default:
                SubmitAlert.onCancelClick(this.alert, view);
                return;
        }
    }
}
