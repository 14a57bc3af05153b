/*
 * Routes clicks from the fan-club screen's views to HomeFanClubActivity handlers by the index set
 * at construction: 0 opens the my-reviews tab, 1 the reviews tab, 2 goes back, and any other
 * value, including 3, runs add review.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.home;

import android.view.View;

public final class HomeFanClubClickListener implements View.OnClickListener {
    public final int index;
    public final HomeFanClubActivity activity;

    public HomeFanClubClickListener(HomeFanClubActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.activity.onMyReviewTabClick(view);
                return;
            case 1:
                this.activity.onReviewTabClick(view);
                return;
            case 2:
                this.activity.onBackClick(view);
                return;
            default:
                this.activity.onAddReviewClick(view);
                return;
        }
    }
}
