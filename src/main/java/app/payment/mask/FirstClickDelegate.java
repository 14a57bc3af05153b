/*
 * Dispatches clicks for a BankTermDialog: action id 0 calls onConfirmClick and every other id
 * calls onCancelClick, passing the dialog and the clicked view.
 */
package app.payment.mask;

import android.view.View;

import app.payment.ui.BankTermDialog;

public final class FirstClickDelegate implements View.OnClickListener {
    public final int actionId;
    public final BankTermDialog dialog;

    public FirstClickDelegate(BankTermDialog bankTermDialog, int i) {
        this.actionId = i;
        this.dialog = bankTermDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        BankTermDialog bankTermDialog = this.dialog;
        switch (i) {
            case 0:
                BankTermDialog.onConfirmClick(bankTermDialog, view);
                return;
            // Any non-zero id, not one specific value, ends up as cancel.
            default:
                BankTermDialog.onCancelClick(bankTermDialog, view);
                return;
        }
    }
}
