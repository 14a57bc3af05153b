/*
 * LiveData observer for MyReviewFragment's two streams. Branch 0 casts each value to
 * MyReviewViewmodel.ActionReview and passes it to onViewAction. Any other branch casts the value
 * to Boolean for onLoadingChanged, so registering on a stream with the wrong branch fails on its
 * first value.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import androidx.lifecycle.Observer;

public final class MyReviewObserver implements Observer {

    // Init parameters
    public final int branch;
    public final MyReviewFragment fragment;

    public MyReviewObserver(MyReviewFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (branch) {
            case 0:
                final MyReviewViewmodel.ActionReview action = (MyReviewViewmodel.ActionReview) value;
                fragment.onViewAction(action);
                break;
            default:
                final Boolean loading = (Boolean) value;
                fragment.onLoadingChanged(loading);
                break;
        }
    }

}
