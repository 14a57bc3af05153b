/*
 * Forwards LiveData changes to the activity's static handlers. Code 0 treats the value as an
 * ActionDetailReview event, and any other code treats it as a ReviewResponse.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.detail;

import androidx.lifecycle.Observer;

import com.brivevex.app.network.lifeStyle.model.response.ReviewResponse;

public final class DetailReviewObserver implements Observer {
    public final int action;
    public final DetailReviewActivity activity;

    public DetailReviewObserver(DetailReviewActivity detailReviewActivity, int i) {
        this.action = i;
        this.activity = detailReviewActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                DetailReviewActivity.handleReviewAction(this.activity, (DetailReviewViewmodel.ActionDetailReview) obj);
                return;
            // The cast must match the LiveData this observer is attached to, or onChanged throws
            // ClassCastException.
            default:
                DetailReviewActivity.onReviewResponse(this.activity, (ReviewResponse) obj);
                return;
        }
    }
}
