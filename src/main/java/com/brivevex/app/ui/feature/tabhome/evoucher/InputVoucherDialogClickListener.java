/*
 * Routes clicks from the voucher code input dialog by a mode fixed at construction. Mode 0 submits
 * the trimmed code, mode 1 closes the dialog, mode 2 switches the dialog to mode 1, and every
 * other mode switches it to mode 2. The dialog's binding, confirm listener and mode are read when
 * the click happens, so they must be set before the dialog is shown.
 */
package com.brivevex.app.ui.feature.tabhome.evoucher;

import android.view.View;

public final class InputVoucherDialogClickListener implements View.OnClickListener {
    private final int mode;
    private final InputVoucherCodeDialog dialog;

    public InputVoucherDialogClickListener(InputVoucherCodeDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        InputVoucherCodeDialog protection =  this.dialog;
        switch (mode) {
            case 0:
                InputVoucherCodeDialog dialog = protection;
                // Nothing happens when no listener is set or the input is blank or whitespace
                // only; an input of "  AB1 " is sent as "AB1".
                if (dialog.confirmListener != null && dialog.binding.editText.getText().toString().trim().length() > 0) {
                    // The listener is cast to VoucherFragment.InputVoucherConfirmListener, so any
                    // other OnClickConfirmListener set on the dialog throws ClassCastException on
                    // submit.
                    OnClickConfirmListener listener = dialog.confirmListener;
                    int mode = dialog.mode;
                    String code = dialog.binding.editText.getText().toString().trim();
                    ((VoucherFragment.InputVoucherConfirmListener) listener).onConfirmCode(mode, code);
                }

                return;
            case 1:
                InputVoucherCodeDialog dialog1 = protection;
                dialog1.dismiss();
                return;

            case 2:
                InputVoucherCodeDialog dialog2 = protection;
                dialog2.updateMode(1);
                break;
            // VoucherFragment wires textView4 with mode 3, which lands here.
            default:
                InputVoucherCodeDialog dialog3 = protection;
                dialog3.updateMode(2);
        }

    }
}
