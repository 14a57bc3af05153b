/*
 * Forwards key events to one of five code-key handlers on EnterOtpFragment, with the kind set at
 * construction choosing which one. The view, key code and KeyEvent are passed on unchanged.
 */
package y8;

import android.view.KeyEvent;
import android.view.View;

import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.otp.view.EnterOtpFragment;

public final class EnterOtpKeyListener implements View.OnKeyListener {
    public final EnterOtpFragment fragment;
    public final int kind;

    public EnterOtpKeyListener(EnterOtpFragment enterOtpFragment, int i) {
        this.kind = i;
        this.fragment = enterOtpFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Kinds 0 to 3 select the second to fifth handlers, and any other value selects the sixth.
        // The returned boolean tells the view system whether the key was consumed.
        switch (this.kind) {
            case 0:
                return EnterOtpFragment.onSecondCodeKey(this.fragment, view, i, keyEvent);
            case 1:
                return EnterOtpFragment.onThirdCodeKey(this.fragment, view, i, keyEvent);
            case 2:
                return EnterOtpFragment.onFourthCodeKey(this.fragment, view, i, keyEvent);
            case 3:
                return EnterOtpFragment.onFifthCodeKey(this.fragment, view, i, keyEvent);
            default:
                return EnterOtpFragment.onSixthCodeKey(this.fragment, view, i, keyEvent);
        }
    }
}
