/*
 * Closes a registration-success dialog when a view is clicked. The type stored at construction
 * picks a branch, but both branches dismiss the same dialog, so the type value never changes the
 * outcome.
 */
package app.ui.dialog;

import android.view.View;

import com.brivevex.app.ui.feature.lifeStype.custom.event.RegisterSuccessDialog;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * Values other than 0 take the default branch.
     */
    public final int type;
    public final RegisterSuccessDialog dialog;

    public DismissClickListener(RegisterSuccessDialog registerSuccessDialog, int i) {
        this.type = i;
        this.dialog = registerSuccessDialog;
    }

    @Override
    public final void onClick(View view) {
        // Every click type closes the dialog.
        switch (type) {
            case 0:
                RegisterSuccessDialog registerSuccessDialog = dialog;
                registerSuccessDialog.dismiss();
                return;
            default:
                RegisterSuccessDialog registerSuccessDialog2 = dialog;
                registerSuccessDialog2.dismiss();
                return;
        }
    }
}
