/*
 * Routes key events to one of five static EnterMemberCodeFragment handlers chosen by kind, passing
 * the fragment, view, key code and event through and returning the handler's boolean as the
 * consumed flag.
 */
package app.point.wiring;

import android.view.KeyEvent;
import android.view.View;

import com.brivevex.app.ui.feature.point_system.register_member.enter_code.EnterMemberCodeFragment;

public final class EnterMemberCodeKeyListener implements View.OnKeyListener {
    public final EnterMemberCodeFragment fragment;
    public final int kind;

    public EnterMemberCodeKeyListener(EnterMemberCodeFragment enterMemberCodeFragment, int i) {
        this.kind = i;
        this.fragment = enterMemberCodeFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Kind 0 maps to the second-digit handler, and each next kind maps to the next digit, so
        // kind 3 is the fifth; any kind of 4 or more reaches the sixth-digit handler.
        switch (this.kind) {
            case 0:
                return EnterMemberCodeFragment.onSecondDigitKey(this.fragment, view, i, keyEvent);
            case 1:
                return EnterMemberCodeFragment.onThirdDigitKey(this.fragment, view, i, keyEvent);
            case 2:
                return EnterMemberCodeFragment.onFourthDigitKey(this.fragment, view, i, keyEvent);
            case 3:
                return EnterMemberCodeFragment.onFifthDigitKey(this.fragment, view, i, keyEvent);
            default:
                return EnterMemberCodeFragment.onSixthDigitKey(this.fragment, view, i, keyEvent);
        }
    }
}
