/*
 * Dispatches clicks for a RecurringTermDialog: action id 0 calls onPositiveClick and every other
 * id calls onNegativeClick, passing the dialog and the clicked view to the static handler.
 */
package app.payment.mask;

import android.view.View;

import app.payment.ui.RecurringTermDialog;

public final class SecondClickDelegate implements View.OnClickListener {
    public final int actionId;
    public final RecurringTermDialog dialog;

    public SecondClickDelegate(RecurringTermDialog recurringTermDialog, int i) {
        this.actionId = i;
        this.dialog = recurringTermDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        RecurringTermDialog recurringTermDialog = this.dialog;
        switch (i) {
            case 0:
                RecurringTermDialog.onPositiveClick(recurringTermDialog, view);
                return;
            // Any id other than 0 is treated as the negative action.
            default:
                RecurringTermDialog.onNegativeClick(recurringTermDialog, view);
                return;
        }
    }
}
