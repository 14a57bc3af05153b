/*
 * Routes a back press from the hosting screen to the static handleBackPress of one of four
 * fragment classes, picked by the kind given at construction.
 */
package com.brivevex.app.ui.feature.screen_elocker.view;

import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.base.OnBackPressListener;
import com.brivevex.app.ui.feature.screen_ev_charging.view.EvChargingFragment;
import com.brivevex.app.ui.feature.tabmore.view.gift_code.GiftCodeFragment;
import com.brivevex.app.ui.feature.tabmore.view.term_and_conditions.FragmentTermAndConditions;

/**
 * Routes back presses by kind: 0 ELocker, 1 EvCharging, 3 GiftCode, 4 TermAndConditions. Any other
 * value leaves the back press unhandled (ChangeLanguage, SystemStore and EnterMemberProfileCode
 * set their own listeners).
 */
public final class BackPressDispatcher implements OnBackPressListener {
    /**
     * Fixed at construction; no case covers 2, so that value falls to the default and returns
     * false.
     */
    public final int kind;
    public final BaseFragment fragment;

    public BackPressDispatcher(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final boolean onBackPressed() {
        // Each case casts the stored fragment to its class, so a kind paired with a fragment of
        // another class throws ClassCastException on the first back press.
        switch (this.kind) {
            case 0:
                return ELockerFragment.handleBackPress((ELockerFragment) this.fragment);
            case 1:
                return EvChargingFragment.handleBackPress((EvChargingFragment) this.fragment);
            case 3:
                return GiftCodeFragment.handleBackPress((GiftCodeFragment) this.fragment);
            case 4:
                return FragmentTermAndConditions.handleBackPress((FragmentTermAndConditions) this.fragment);
            default:
                return false;
        }
    }
}
