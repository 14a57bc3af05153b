/*
 * Closes the update prompt, then passes the choice to the activity that owns the dialog, which is
 * cast to DialogUpdateVersion.IUpdateConfirm.
 */
package update;

import android.view.View;

import com.brivevex.app.ui.feature.s0000_splash.DialogUpdateVersion;

/** Buttons of the update prompt: kind 0 updates, kind 1 goes on without updating. */
public final class UpdateDialogClickListener implements View.OnClickListener {

    public final DialogUpdateVersion dialog;

    public final int kind;

    public UpdateDialogClickListener(DialogUpdateVersion dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The dialog is dismissed before the activity is called. Any kind other than 0 counts as
        // going on without updating.
        DialogUpdateVersion.IUpdateConfirm confirm = (DialogUpdateVersion.IUpdateConfirm) dialog.ownerActivity;
        if (kind == 0) {
            confirm.doUpdate();
        } else {
            confirm.cancelUpdate();
        }
    }
}
