/*
 * Dispatches clicks for a PartnerTermDialog: action id 0 calls onPositiveClick and every other id
 * calls onNegativeClick, passing the dialog and the clicked view to the static handler.
 */
package app.payment.mask;

import android.view.View;

import app.payment.ui.PartnerTermDialog;

public final class ThirdClickDelegate implements View.OnClickListener {
    public final int actionId;
    public final PartnerTermDialog dialog;

    public ThirdClickDelegate(PartnerTermDialog partnerTermDialog, int i) {
        this.actionId = i;
        this.dialog = partnerTermDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        PartnerTermDialog partnerTermDialog = this.dialog;
        switch (i) {
            case 0:
                PartnerTermDialog.onPositiveClick(partnerTermDialog, view);
                return;
            // Any id other than 0 is treated as the negative action.
            default:
                PartnerTermDialog.onNegativeClick(partnerTermDialog, view);
                return;
        }
    }
}
