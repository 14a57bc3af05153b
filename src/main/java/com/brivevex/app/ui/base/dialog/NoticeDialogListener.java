/*
 * Callback for a two-button dialog, passing the dialog and its type to whichever button handler
 * was pressed.
 */
package com.brivevex.app.ui.base.dialog;

import androidx.fragment.app.DialogFragment;

public interface NoticeDialogListener   {
    public void leftDialogButton(DialogFragment dialog, ConfirmDialogHasHeader.TypeDialog type);

    public void rightDialogButton(DialogFragment dialog, ConfirmDialogHasHeader.TypeDialog typeDialog);
}
