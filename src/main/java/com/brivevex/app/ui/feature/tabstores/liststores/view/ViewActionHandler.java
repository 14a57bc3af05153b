/*
 * A click listener for StoreDetailActivity views that forwards the clicked view to a static
 * activity method picked by code: 0 calls goBackOnClick, 1 calls openHomeToMap, and any other
 * value calls openAddFanClub.
 */
package com.brivevex.app.ui.feature.tabstores.liststores.view;

import android.view.View;

@SuppressWarnings("SameParameterValue")
public final class ViewActionHandler implements View.OnClickListener {
    public final int actionId;
    public final StoreDetailActivity activity;

    /**
     * The code is fixed here; every value other than 0 and 1 takes the openAddFanClub branch.
     */
    public ViewActionHandler(StoreDetailActivity activity, int id) {
        actionId = id;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (actionId) {
            case 0: {
                StoreDetailActivity.goBackOnClick(activity, v);
                break;
            }
            case 1: {
                StoreDetailActivity.openHomeToMap(activity, v);
                break;
            }
            default: {
                StoreDetailActivity.openAddFanClub(activity, v);
                break;
            }
        }
    }
}
