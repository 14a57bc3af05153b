package com.brivevex.app.ui.feature.screen_elocker.view;

import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.base.OnBackPressListener;
import com.brivevex.app.ui.feature.redeem.tenant.SystemStoreFragment;
import com.brivevex.app.ui.feature.screen_ev_charging.view.EvChargingFragment;
import com.brivevex.app.ui.feature.tabmore.view.change_language.ChangeLanguageFragment;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.enter_code.EnterMemberProfileCodeFragment;
import com.brivevex.app.ui.feature.tabmore.view.gift_code.GiftCodeFragment;
import com.brivevex.app.ui.feature.tabmore.view.term_and_conditions.FragmentTermAndConditions;

/**
 * Routes back presses by kind: 0 ELocker, 1 EvCharging, 2 ChangeLanguage, 3 GiftCode, 4
 * TermAndConditions, 5 SystemStore. Any other value goes to EnterMemberProfileCode.
 */
public final class BackPressDispatcher implements OnBackPressListener {
    public final int kind;
    public final BaseFragment fragment;

    public BackPressDispatcher(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final boolean onBackPressed() {
        // Each branch casts the fragment. A kind that does not match the fragment's class throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return ELockerFragment.handleBackPress((ELockerFragment) this.fragment);
            case 1:
                return EvChargingFragment.handleBackPress((EvChargingFragment) this.fragment);
            case 2:
                return ChangeLanguageFragment.popFragment((ChangeLanguageFragment) this.fragment);
            case 3:
                return GiftCodeFragment.handleBackPress((GiftCodeFragment) this.fragment);
            case 4:
                return FragmentTermAndConditions.handleBackPress((FragmentTermAndConditions) this.fragment);
            case 5:
                return SystemStoreFragment.handleBackPress((SystemStoreFragment) this.fragment);
            // This catches every value outside 0 to 5, so a mistyped kind lands here silently.
            default:
                return EnterMemberProfileCodeFragment.popBackStackFragment((EnterMemberProfileCodeFragment) this.fragment);
        }
    }
}
