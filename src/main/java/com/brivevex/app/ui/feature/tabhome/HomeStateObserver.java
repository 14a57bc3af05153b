/*
 * Raw LiveData observer whose actionId picks both the HomeActivity handler and the cast: 0 for
 * action state, 1 for customer information, 2 for the lucky campaign list, and any other id for
 * the loading flag.
 */
package com.brivevex.app.ui.feature.tabhome;

import androidx.lifecycle.Observer;

import com.brivevex.app.network.redeem.model.CustomerInformation;

import java.util.ArrayList;

public final class HomeStateObserver implements Observer {
    public final int actionId;
    public final HomeActivity activity;

    public HomeStateObserver(HomeActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // An id paired with LiveData of another type fails with ClassCastException on the first
        // value it receives.
        switch (actionId) {
            case 0:  HomeActivity.handleActionState(activity, (HomeActionState) obj);
                    break;
            case 1:  HomeActivity.handleCustomerInformation(activity, (CustomerInformation) obj);
                    break;
            case 2:  HomeActivity.showLuckyCampaignList(activity, (ArrayList) obj);
                    break;
            default:  HomeActivity.setLoadingState(activity, (Boolean) obj);
                    break;
        }
    }
}
