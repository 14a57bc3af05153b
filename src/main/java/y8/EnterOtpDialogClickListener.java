/*
 * Click listener that carries an AlertDialog along with its EnterOtpFragment and hands the
 * fragment, the dialog and the clicked view to a static fragment handler. Kind 0 goes to
 * onVerifySuccessCancel and any other kind goes to onVerifySuccessOk.
 */
package y8;

import android.app.AlertDialog;
import android.view.View;

import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.otp.view.EnterOtpFragment;

public final class EnterOtpDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final EnterOtpFragment fragment;
    public final int kind;

    public EnterOtpDialogClickListener(EnterOtpFragment enterOtpFragment, AlertDialog alertDialog, int i) {
        this.kind = i;
        this.fragment = enterOtpFragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EnterOtpFragment.onVerifySuccessCancel(this.fragment, this.dialog, view);
                return;
            default:
                EnterOtpFragment.onVerifySuccessOk(this.fragment, this.dialog, view);
                return;
        }
    }
}
