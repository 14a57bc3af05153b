/*
 * A View click listener for buttons inside an AlertDialog shown by RegisterKYCFragment. It passes
 * the dialog, the fragment and the clicked view to one of two static handlers.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.register.view.RegisterKYCFragment;

public final class KycDialogButtonListener implements View.OnClickListener {

    // Set by the constructor overload used: 0 for (fragment, dialog), 1 for (dialog, fragment).
    public final int kind;

    public final AlertDialog dialog;
    public final RegisterKYCFragment fragment;

    /**
     * Putting the dialog first gives kind 1, so clicks go to onCreateFormSuccessOk.
     */
    public KycDialogButtonListener(AlertDialog dialog, RegisterKYCFragment fragment) {
        this.kind = 1;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override public void onClick(View view) {
        switch (kind) {
            case 0: RegisterKYCFragment.onVerifySuccessOk(dialog, fragment, view); return;
            default: RegisterKYCFragment.onCreateFormSuccessOk(dialog, fragment, view); return;
        }
    }

    /**
     * Putting the fragment first gives kind 0, so clicks go to onVerifySuccessOk. Swapping the
     * arguments at a call site silently changes which handler runs.
     */
    public KycDialogButtonListener(RegisterKYCFragment fragment, AlertDialog dialog) {
        this.kind = 0;
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
