/*
 * Forwards a LiveData list of icon configs to the activity, which fills the given icon adapter:
 * type 0 feeds the second row and any other value the first.
 */
package com.brivevex.app.ui.feature.lifeStype.event;

import androidx.lifecycle.Observer;

import com.brivevex.app.ui.feature.lifeStype.event.adapters.IconConfigHomeAdapter;

import java.util.ArrayList;

public final class IconAdapterObserver implements Observer {
    public final int type;
    public final IconConfigHomeAdapter adapter;

    public IconAdapterObserver(IconConfigHomeAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(final Object obj) {
        // The default label is written first, but Java still tries case 0 before falling back to
        // it, so the order has no effect.
        switch (this.type) {
            default:
                // -> HomeLifeStyleActivity.addIconsToRow1
                HomeLifeStyleActivity.addIconsToRow1(this.adapter, (ArrayList) obj);
                break;
            case 0:
                // -> HomeLifeStyleActivity.addIconsToRow2
                HomeLifeStyleActivity.addIconsToRow2(this.adapter, (ArrayList) obj);
                break;
        }
    }
}
