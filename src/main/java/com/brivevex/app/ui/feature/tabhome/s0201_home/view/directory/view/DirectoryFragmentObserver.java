/*
 * Acts as a LiveData observer for DirectoryFragment, with the type fixed at construction choosing
 * which static fragment handler receives each new value.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.view;

import androidx.lifecycle.Observer;

import com.brivevex.app.network.redeem.model.CustomerInformation;
import com.brivevex.app.ui.feature.tabhome.HomeActionState;

import java.util.ArrayList;

public final class DirectoryFragmentObserver implements Observer {
    public final int type;
    public final DirectoryFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Each value is cast to what its handler expects: CustomerInformation for 0,
        // HomeActionState for 1 and ArrayList for any other type. Attaching an instance to a
        // stream of a different value type throws ClassCastException on the first change.
        switch (this.type) {
            case 0:
                DirectoryFragment.updateMemberInfo(this.fragment, (CustomerInformation) obj);
                return;
            case 1:
                DirectoryFragment.onHomeActionStateChanged(this.fragment, (HomeActionState) obj);
                return;
            default:
                DirectoryFragment.onItemsChanged(this.fragment, (ArrayList) obj);
                return;
        }
    }

    public DirectoryFragmentObserver(DirectoryFragment directoryFragment, int i) {
        this.type = i;
        this.fragment = directoryFragment;
    }
}
