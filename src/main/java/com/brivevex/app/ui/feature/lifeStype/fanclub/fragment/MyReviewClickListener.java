/*
 * One click listener serves three MyReviewFragment controls, told apart by branch. 0 opens the
 * category dialog, 1 toggles the sort order, and any other value hides the keyboard. The clicked
 * view is passed straight to the fragment method.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import android.view.View;

public final class MyReviewClickListener implements View.OnClickListener {

    // Init parameters
    public final int branch;
    public final MyReviewFragment fragment;

    public MyReviewClickListener(MyReviewFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (branch) {
            case 0:
                fragment.openCategoryDialog(view);
                break;
            case 1:
                fragment.onSortToggleClicked(view);
                break;
            default:
                fragment.onKeyboardHideClicked(view);
                break;
        }
    }
}
