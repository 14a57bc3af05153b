/*
 * Ends a request's loading state, matching the doFinally step in loadDetailReview. Every action
 * code, including the default, sets the view model's loading value to false, so the chosen code
 * has no effect on the outcome.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.detail;

import io.reactivex.functions.Action;

public final class DetailReviewLoadingFinisher implements Action {
    public final int action;
    public final DetailReviewViewmodel viewModel;

    public DetailReviewLoadingFinisher(DetailReviewViewmodel detailReviewViewmodel, int i) {
        this.action = i;
        this.viewModel = detailReviewViewmodel;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.viewModel.loading.setValue(Boolean.valueOf(false));
                return;
            case 1:
                this.viewModel.loading.setValue(Boolean.valueOf(false));
                return;
            case 2:
                this.viewModel.loading.setValue(Boolean.valueOf(false));
                return;
            default:
                this.viewModel.loading.setValue(Boolean.valueOf(false));
                return;
        }
    }
}
