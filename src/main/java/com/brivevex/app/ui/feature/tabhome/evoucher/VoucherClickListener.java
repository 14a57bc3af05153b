/*
 * Shared click handler whose mode picks both the action and the concrete type of the held object.
 * Modes 0 and 1 treat it as a DialogNotice, close it and then fire its dismiss callback, and any
 * other mode treats it as a VoucherFragment and starts the redeem flow. An object of the wrong
 * type for its mode throws ClassCastException on click.
 */
package com.brivevex.app.ui.feature.tabhome.evoucher;

import android.view.View;

public final class VoucherClickListener implements View.OnClickListener {
    private final int mode;
    /**
     * Held under a common interface type; each branch casts it back to the type its mode expects.
     */
    private final View.OnCreateContextMenuListener listener;

    public VoucherClickListener(View.OnCreateContextMenuListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    DialogNotice notice = (DialogNotice) this.listener;
                    // Dismissing comes before the callback, and a null callback leaves a plain
                    // close.
                    notice.dismiss();
                    DialogNotice.IOnDismissListener dismissListener = notice.dismissListener;
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                    return;
                }
            case 1:
                {
                    DialogNotice notice = (DialogNotice) this.listener;
                    notice.dismiss();
                    DialogNotice.IOnDismissListener dismissListener = notice.dismissListener;
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                    return;
                }
            // VoucherFragment wires its redeem button with mode 2, which lands here and calls
            // onRedeemClick.
            default:
                ((VoucherFragment) this.listener).onRedeemClick();
        }
    }
}
