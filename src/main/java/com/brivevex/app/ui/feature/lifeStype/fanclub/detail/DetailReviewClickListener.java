/*
 * Routes a view click to one of the activity's static click handlers, chosen by the integer code
 * fixed at construction, so one listener class can serve several buttons.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.detail;

import android.view.View;

public final class DetailReviewClickListener implements View.OnClickListener {
    // Selects which click handler of the activity is invoked
    public final int action;
    public final DetailReviewActivity activity;

    public DetailReviewClickListener(DetailReviewActivity detailReviewActivity, int i) {
        this.action = i;
        this.activity = detailReviewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DetailReviewActivity.onBackClick(this.activity, view);
                return;
            case 1:
                DetailReviewActivity.onFavoriteReviewClick(this.activity, view);
                return;
            case 2:
                DetailReviewActivity.onDeleteReviewClick(this.activity, view);
                return;
            case 3:
                DetailReviewActivity.onHiddenReviewClick(this.activity, view);
                return;
            // Any code other than 0 to 3 falls through to onEditReviewClick, so codes 4 and 7, for
            // example, both lead to the edit handler.
            default:
                DetailReviewActivity.onEditReviewClick(this.activity, view);
                return;
        }
    }
}
