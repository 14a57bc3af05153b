/*
 * Key listener shared by the code input fields of the enter-code screen. Kind selects which static
 * fragment handler gets the key event, and that handler's boolean is returned to Android to tell
 * whether the event was consumed.
 */
package app.listeners.membercode;

import android.view.KeyEvent;
import android.view.View;

import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.enter_code.EnterMemberProfileCodeFragment;

public final class EnterMemberProfileCodeKeyListener implements View.OnKeyListener {

    // Selects which code field handler this listener forwards to.
    private final int kind;

    private final EnterMemberProfileCodeFragment fragment;

    public EnterMemberProfileCodeKeyListener(EnterMemberProfileCodeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // The mapping is not in field order. 0 goes to the last field handler, 1 to 3 go to the
        // first through third, and any other kind goes to the fourth.
        switch (this.kind) {
            case 0:
                return EnterMemberProfileCodeFragment.onLastCodeFieldKey(this.fragment, view, keyCode, event);
            case 1:
                return EnterMemberProfileCodeFragment.onFirstCodeFieldKey(this.fragment, view, keyCode, event);
            case 2:
                return EnterMemberProfileCodeFragment.onSecondCodeFieldKey(this.fragment, view, keyCode, event);
            case 3:
                return EnterMemberProfileCodeFragment.onThirdCodeFieldKey(this.fragment, view, keyCode, event);
            default:
                return EnterMemberProfileCodeFragment.onFourthCodeFieldKey(this.fragment, view, keyCode, event);
        }
    }
}
