/*
 * Forwards every rating change, together with its fromUser flag, to AddFanClubActivity's static
 * enforceMinimumRating.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.add;

import android.widget.RatingBar;

public final class AddFanClubRatingListener implements RatingBar.OnRatingBarChangeListener {
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        AddFanClubActivity.enforceMinimumRating(ratingBar,rating,fromUser);
    }
}
