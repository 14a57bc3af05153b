/*
 * Forwards key events from the code-entry fields to EnterCodeFragment, picking the handler by the
 * kind fixed at construction and passing the view, key code and KeyEvent through unchanged.
 */
package y7;

import android.view.KeyEvent;
import android.view.View;

import com.brivevex.app.ui.feature.s0200_create_account.enter_code.EnterCodeFragment;

public final class EnterCodeKeyListener implements View.OnKeyListener {
    public final EnterCodeFragment fragment;
    public final int kind;

    public EnterCodeKeyListener(EnterCodeFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Kinds 0 to 3 select the second to fifth field handlers, and any other value, negatives
        // included, falls to the sixth. The handler's boolean is returned as is, so the handler
        // decides whether the key counts as consumed.
        switch (this.kind) {
            case 0:
                return EnterCodeFragment.onSecondCodeKey(this.fragment, view, i, keyEvent);
            case 1:
                return EnterCodeFragment.onThirdCodeKey(this.fragment, view, i, keyEvent);
            case 2:
                return EnterCodeFragment.onFourthCodeKey(this.fragment, view, i, keyEvent);
            case 3:
                return EnterCodeFragment.onFifthCodeKey(this.fragment, view, i, keyEvent);
            default:
                return EnterCodeFragment.onSixthCodeKey(this.fragment, view, i, keyEvent);
        }
    }
}
