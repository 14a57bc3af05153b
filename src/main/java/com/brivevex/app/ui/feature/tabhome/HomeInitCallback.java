/*
 * Runs one HomeActivity step, with its extra string, once HomeFragment reports that its
 * initialisation is complete: actionId 0 calls openEcomPageWhenReady, and any other id calls
 * directScreenObserved.
 */
package com.brivevex.app.ui.feature.tabhome;

import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;

public final class HomeInitCallback implements HomeFragment.OnInitCompletedListener {
    public final int actionId;
    public final HomeActivity activity;
    public final String extra;

    public HomeInitCallback(HomeActivity activity, String extra, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public final void onInitCompleted() {
        // Both targets are static HomeActivity methods that take the activity as an explicit
        // argument.
        switch (actionId) {
            case 0:
                HomeActivity.openEcomPageWhenReady(activity, extra);
                break;
            default:
                HomeActivity.directScreenObserved(activity, extra);
                break;
        }
    }
}
