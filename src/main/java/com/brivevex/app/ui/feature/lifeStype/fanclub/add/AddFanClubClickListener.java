/*
 * Dispatches a view click to one of AddFanClubActivity's handlers, chosen by the index given at
 * construction: 0 close, 1 submit review, 2 back, 3 choose store, and any other value hides the
 * keyboard. The clicked view is passed through to the handler.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.add;

import android.view.View;

public final class AddFanClubClickListener implements View.OnClickListener {
    public final int index;
    public final AddFanClubActivity activity;

    public AddFanClubClickListener(AddFanClubActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                activity.onCloseClick(v);
                break;
            case 1:
                activity.submitReviewOnClick(v);
                break;
            case 2:
                activity.onBackClick(v);
                break;
            case 3:
                activity.onChooseStoreClick(v);
                break;
            default:
                activity.hideKeyboardOnClick(v);
                break;
        }
    }
}
