/*
 * Routes view clicks on RegisterKYCFragment's screen to one of three static handlers by kind: 0
 * for the front image, 1 for the back image, and any other value for verify.
 */
package app.ui.listeners;

import android.view.View;

import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.register.view.RegisterKYCFragment;

public final class KycViewClickRouter implements View.OnClickListener {

    // Selects which view handler this listener dispatches to.
    public final int kind;

    public final RegisterKYCFragment fragment;

    public KycViewClickRouter(RegisterKYCFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override public void onClick(View view) {
        switch (kind) {
            case 0: RegisterKYCFragment.onFrontImageClick(fragment, view); return;
            case 1: RegisterKYCFragment.onBackImageClick(fragment, view); return;
            // Any kind other than 0 or 1, including a negative one, runs the verify handler.
            default: RegisterKYCFragment.onVerifyClick(fragment, view); return;
        }
    }
}
