/*
 * Forwards key events from a WebView to the static handleKeyExit of ELockerFragment or
 * EvChargingFragment, picked by kind.
 */
package com.brivevex.app.ui.feature.screen_elocker.view;

import android.view.KeyEvent;
import android.view.View;

import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_ev_charging.view.EvChargingFragment;

public final class FragmentKeyListener implements View.OnKeyListener {
    public final int kind;
    public final BaseFragment fragment;

    public FragmentKeyListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only 0 selects ELockerFragment; any other value, such as the 1 passed by
        // EvChargingFragment, casts the stored fragment to EvChargingFragment.
        switch (this.kind) {
            case 0:
                return ELockerFragment.handleKeyExit((ELockerFragment) this.fragment, view, i, keyEvent);
            default:
                return EvChargingFragment.handleKeyExit((EvChargingFragment) this.fragment, view, i, keyEvent);
        }
    }
}
