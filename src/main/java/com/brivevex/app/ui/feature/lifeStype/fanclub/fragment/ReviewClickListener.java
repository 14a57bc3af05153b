/*
 * Click listener for three ReviewFragment controls, chosen by branch. 0 shows the category dialog,
 * 1 toggles the order, and any other value hides the keyboard. Each case goes through a static
 * ReviewFragment bridge method that takes the fragment and the clicked view.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import android.view.View;

public final class ReviewClickListener implements View.OnClickListener {

    // Init parameters
    public final int branch;
    public final ReviewFragment fragment;

    public ReviewClickListener(ReviewFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (branch) {
            case 0:
                ReviewFragment.bridgeShowCategoryDialog(fragment, view);
                break;
            case 1:
                ReviewFragment.bridgeToggleOrder(fragment, view);
                break;
            default:
                ReviewFragment.bridgeHideKeyboard(fragment, view);
                break;
        }
    }

}
