/*
 * Lets one class act as the click listener for several DirectoryFragment controls. The type given
 * at construction chooses which static fragment handler onClick calls, and the handler receives
 * the fragment and the clicked view.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.view;

import android.view.View;

public final class DirectoryFragmentClickListener implements View.OnClickListener {
    public final int type;
    public final DirectoryFragment fragment;

    public DirectoryFragmentClickListener(DirectoryFragment directoryFragment, int type) {
        this.type = type;
        this.fragment = directoryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 to 3 have their own cases; any other value, e.g. 4 or -1, goes to
        // onPromotionTitleClicked.
        switch (this.type) {
            case 0:
                DirectoryFragment.callOnViewAllVoucherClick(this.fragment, view);
                return;
            case 1:
                DirectoryFragment.onViewAllRedeemVoucherClicked(this.fragment, view);
                return;
            case 2:
                DirectoryFragment.onTicketClicked(this.fragment, view);
                return;
            case 3:
                DirectoryFragment.onCategoryClicked(this.fragment, view);
                return;
            default:
                DirectoryFragment.onPromotionTitleClicked(this.fragment, view);
                return;
        }
    }
}
