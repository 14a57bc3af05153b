/*
 * Handles the buttons of the redeem result dialog. Mode 0 closes the dialog and then notifies its
 * confirm listener if one is set, and any other mode only closes it.
 */
package com.brivevex.app.ui.feature.tabhome.evoucher;

import android.view.View;

public final class RedeemVoucherDialogClickListener implements View.OnClickListener {
    private final int mode;
    private final RedeemVoucherDialog dialog;

    public RedeemVoucherDialogClickListener(RedeemVoucherDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        RedeemVoucherDialog protection = this.dialog;
        switch (mode) {
            case 0:
                // The dialog is dismissed first, so the listener runs with the dialog already
                // closed; VoucherFragment leaves confirmListener null, so this branch then only
                // closes.
                protection.dismiss();
                OnClickConfirmListener listener = protection.confirmListener;
                if (listener != null) {
                    listener.onConfirm();
                }

                return;
            default:
                protection.dismiss();
        }

    }
}
