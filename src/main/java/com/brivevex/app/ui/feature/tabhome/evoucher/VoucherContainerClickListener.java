/*
 * Forwards a tab click to a static handler of VoucherContainerFragment, passing the held fragment
 * and the clicked view. Mode 0 goes to onAmvTabClick and any other mode goes to onWaonTabClick.
 */
package com.brivevex.app.ui.feature.tabhome.evoucher;

import android.view.View;

public final class VoucherContainerClickListener implements View.OnClickListener {
    private final int mode;
    private final VoucherContainerFragment fragment;

    public VoucherContainerClickListener(VoucherContainerFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                VoucherContainerFragment.onAmvTabClick(fragment, view);
                return;
            default:
                VoucherContainerFragment.onWaonTabClick(fragment, view);
                break;
        }

    }
}
