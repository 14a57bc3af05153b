/*
 * Serves the finish-chat dialog's buttons: every kind dismisses the dialog, and kind 1 also fires
 * the dialog's confirm listener afterwards.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.customview;

import android.view.View;

public final class FinishChatVOCDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final FinishChatVOCDilog dialog;

    /**
     * selector 1 means confirm, while 0 and any other value only close the dialog.
     */
    public FinishChatVOCDialogClickListener(FinishChatVOCDilog finishChatVOCDilog, int selector) {
        this.kind = selector;
        this.dialog = finishChatVOCDilog;
    }

    @Override
    public final void onClick(View view) {
        FinishChatVOCDilog finishChatVOCDilog = this.dialog;
        switch (this.kind) {
            case 0: {
                int noAction = FinishChatVOCDilog.NO_ACTION;
                finishChatVOCDilog.dismiss();
                break;
            }
            case 1: {
                int noAction = FinishChatVOCDilog.NO_ACTION;
                finishChatVOCDilog.dismiss();
                // Notify the confirm listener after closing the dialog
                FinishChatVOCDilog.OnClickConfirmListener confirmListener = finishChatVOCDilog.confirmListener;
                // confirmListener is a public field that may never be set, and without it
                // confirming just closes the dialog like the other kinds.
                if (confirmListener != null) {
                    confirmListener.onClick();
                }
                break;
            }
            default: {
                int noAction = FinishChatVOCDilog.NO_ACTION;
                finishChatVOCDilog.dismiss();
            }
        }
    }
}
