/*
 * RxJava Action whose run sets the view model's loadingState to false. Branches 0 and 1 and the
 * default all do the same thing, so the branch number passed to the constructor does not change
 * the result.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import io.reactivex.functions.Action;

public final class MyReviewLoadingAction implements Action {

    // Init parameters
    public final int branch;
    public final MyReviewViewmodel viewModel;

    public MyReviewLoadingAction(MyReviewViewmodel viewModel, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (branch) {
            case 0:
                viewModel.loadingState.setValue(Boolean.FALSE);
                break;
            case 1:
                viewModel.loadingState.setValue(Boolean.FALSE);
                break;
            default:
                viewModel.loadingState.setValue(Boolean.FALSE);
                break;
        }
    }

}
