/*
 * Routes a click to one of two static handlers on PromotionDetailActivity, passing along the
 * stored activity and the clicked view.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view;

import android.view.View;

// Dispatches a click to the PromotionDetailActivity handler selected by the index.
public final class PromotionDetailClickListener implements View.OnClickListener {
    public final int position;
    public final PromotionDetailActivity activity;

    public PromotionDetailClickListener(PromotionDetailActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override public final void onClick(final View view) {
        final int switcher = position;

        switch (switcher) {
            case 0:
                PromotionDetailActivity.onBackClick(activity, view);
                break;
            // Only index 0 goes back; every other value, negative ones included, falls through to
            // the share handler.
            default:
                PromotionDetailActivity.onShareClick(activity, view);
        }
    }
}
