/*
 * Swipe-to-refresh listener shared by both review fragments. Branch 0 casts the held fragment to
 * MyReviewFragment and calls onSwipeRefresh. Any other branch casts it to ReviewFragment and calls
 * bridgeOnRefresh, so pairing a fragment with the wrong branch fails only when the user pulls to
 * refresh.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;

public final class ReviewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    // Init parameters
    public final int branch;
    public final BaseMVVMFragment fragment;

    public ReviewRefreshListener(BaseMVVMFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        switch (branch) {
            case 0:
                MyReviewFragment.onSwipeRefresh(((MyReviewFragment) fragment));
                break;
            default:
                ReviewFragment.bridgeOnRefresh(((ReviewFragment) fragment));
                break;
        }
    }

}
