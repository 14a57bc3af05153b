/*
 * LiveData observer for ReviewFragment's two streams. Branch 0 casts each value to
 * ReviewViewModel.ActionReview and hands it to bridgeHandleAction. Any other branch casts it to
 * Boolean for bridgeShowLoading. The branch must match the stream being observed, or the cast
 * fails on the first emission.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import androidx.lifecycle.Observer;

public final class ReviewObserver implements Observer {

    // Init parameters
    public final int branch;
    public final ReviewFragment fragment;

    public ReviewObserver(ReviewFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (branch) {
            case 0:
                final ReviewViewModel.ActionReview action = (ReviewViewModel.ActionReview) value;
                ReviewFragment.bridgeHandleAction(fragment, action);
                break;
            default:
                final Boolean loading = (Boolean) value;
                ReviewFragment.bridgeShowLoading(fragment, loading);
                break;
        }
    }

}
