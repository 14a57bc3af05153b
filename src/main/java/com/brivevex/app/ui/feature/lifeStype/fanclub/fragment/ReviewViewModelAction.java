/*
 * Ends the loading state of a ReviewViewModel when an Rx stream completes: action code 0, 1 and
 * any other value all set the view model's loading LiveData to false.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import io.reactivex.functions.Action;

public final class ReviewViewModelAction implements Action {
    public final int action;
    public final ReviewViewModel viewModel;

    public ReviewViewModelAction(ReviewViewModel reviewViewModel, int i) {
        this.action = i;
        this.viewModel = reviewViewModel;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // LiveData.setValue must run on the main thread, so the stream calling this action
                // has to deliver there.
                this.viewModel.loading.setValue(Boolean.valueOf(false));
                return;
            case 1:
                this.viewModel.loading.setValue(Boolean.valueOf(false));
                return;
            default:
                this.viewModel.loading.setValue(Boolean.valueOf(false));
                return;
        }
    }
}
