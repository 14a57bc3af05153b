/*
 * Click listener for RemindDialog buttons: the type picks confirm (0), remind (1) or a plain
 * close, and every branch ends by dismissing the dialog.
 */
package lorsalia.listeners;

import android.view.View;

import com.brivevex.app.ui.feature.bustracking.dialog.RemindDialog;

public final class RemindDialogClickListener implements View.OnClickListener {

    public final int type;

    public final RemindDialog dialog;

    public RemindDialogClickListener(RemindDialog remindDialog, int i) {
        type = i;
        dialog = remindDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // Confirm fires only when a callback exists and isFinal is set; otherwise the
                // click just closes.
                if (dialog.callback != null && dialog.isFinal) {
                    dialog.callback.onConfirm();
                }
                dialog.dismiss();
                break;
            case 1:
                // onRemind needs only a non-null callback, not isFinal.
                if (dialog.callback != null) {
                    dialog.callback.onRemind();
                }
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }

    }
}
