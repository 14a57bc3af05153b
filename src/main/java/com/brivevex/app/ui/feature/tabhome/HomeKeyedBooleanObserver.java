/*
 * Raw LiveData observer that passes each Boolean value, together with a fixed key, to
 * HomeActivity: actionId 0 goes to handleRedeemTabObserved, and any other id goes to
 * openEcomPageObserved.
 */
package com.brivevex.app.ui.feature.tabhome;

import androidx.lifecycle.Observer;

public final class HomeKeyedBooleanObserver implements Observer {
    public final int actionId;
    public final HomeActivity activity;
    public final String key;

    public HomeKeyedBooleanObserver(HomeActivity activity, String key, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (actionId) {
            // The value is cast to Boolean, so the observed LiveData must hold Booleans.
            case 0:  HomeActivity.handleRedeemTabObserved(activity, key, (Boolean) obj);
                    break;
            default:  HomeActivity.openEcomPageObserved(activity, key, (Boolean) obj);
                    break;
        }
    }
}
