/*
 * Forwards LiveData changes to the fragment by type. Type 0 passes action states, 1 passes step
 * numbers, and any other type unboxes the value as a Boolean to show or hide loading.
 */
package com.brivevex.app.ui.feature.tabhome.parking.ui.tab_enter_code;

import androidx.lifecycle.Observer;

public final class EnterCodeObserver implements Observer {
    public final int type;
    public final EnterCodeFragment fragment;

    public EnterCodeObserver(EnterCodeFragment enterCodeFragment, int i) {
        this.type = i;
        this.fragment = enterCodeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                EnterCodeFragment.onActionStateChanged(this.fragment, (EnterCodeActionState) obj);
                return;
            case 1:
                EnterCodeFragment.onStepChanged(this.fragment, (Integer) obj);
                return;
            default:
                boolean booleanValue = (Boolean) obj;
                this.fragment.showHideLoading(booleanValue);
                return;
        }
    }
}
