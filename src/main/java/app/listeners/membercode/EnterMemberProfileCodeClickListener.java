/*
 * Forwards clicks on the enter-code screen to static fragment handlers. Kind 0 goes to the resend
 * handler.
 */
package app.listeners.membercode;

import android.view.View;

import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.enter_code.EnterMemberProfileCodeFragment;

public final class EnterMemberProfileCodeClickListener implements View.OnClickListener {

    // Selects which fragment handler this listener forwards to.
    private final int kind;

    private final EnterMemberProfileCodeFragment fragment;

    public EnterMemberProfileCodeClickListener(EnterMemberProfileCodeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is tested, so every nonzero kind confirms the OTP.
        switch (this.kind) {
            case 0:
                EnterMemberProfileCodeFragment.onResendClick(this.fragment, view);
                break;
            default:
                EnterMemberProfileCodeFragment.confirmOtpClick(this.fragment, view);
                break;
        }
    }
}
