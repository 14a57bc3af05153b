/*
 * Dispatches a click to EnterOtpFragment by the kind given at construction: kind 0 calls
 * onResendOtpClick and every other value calls onConfirmOtpClick, each receiving the fragment and
 * the clicked view.
 */
package y8;

import android.view.View;

import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.otp.view.EnterOtpFragment;

public final class EnterOtpClickListener implements View.OnClickListener {
    public final EnterOtpFragment fragment;
    public final int kind;

    public EnterOtpClickListener(EnterOtpFragment enterOtpFragment, int i) {
        this.kind = i;
        this.fragment = enterOtpFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EnterOtpFragment.onResendOtpClick(this.fragment, view);
                return;
            default:
                EnterOtpFragment.onConfirmOtpClick(this.fragment, view);
                return;
        }
    }
}
