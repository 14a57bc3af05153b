/*
 * Routes key events from the second, third and fourth passcode boxes to the fragment's delete
 * handling, chosen by the type given at construction: 0 for the second box, 1 for the third, any
 * other value for the fourth. The handler's return value is passed straight back.
 */
package com.brivevex.app.ui.feature.tabhome.parking.ui.tab_enter_code;

import android.view.KeyEvent;
import android.view.View;

public final class EnterCodeKeyListener implements View.OnKeyListener {
    public final int type;
    public final EnterCodeFragment fragment;

    public EnterCodeKeyListener(EnterCodeFragment enterCodeFragment, int i) {
        this.type = i;
        this.fragment = enterCodeFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                return EnterCodeFragment.onSecondDigitKey(this.fragment, view, i, keyEvent);
            case 1:
                return EnterCodeFragment.onThirdDigitKey(this.fragment, view, i, keyEvent);
            default:
                return EnterCodeFragment.onFourthDigitKey(this.fragment, view, i, keyEvent);
        }
    }
}
