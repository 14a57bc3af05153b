/*
 * Lets one listener class serve four buttons on the bus tracking map. The id fixed at construction
 * selects which static MapsActivity click handler receives the held activity and the clicked view.
 * Ids 0, 1 and 2 map to route view, move-to-bus and route info, and every other id maps to route
 * selection.
 */
package com.brivevex.app.ui.feature.bustracking;

import android.view.View;

public final class MapsClickDispatcher implements View.OnClickListener {

    public final int id;
    public final MapsActivity activity;

    public MapsClickDispatcher(MapsActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (id) {
            case 0:
                MapsActivity.onViewRouteClick(activity, view);
                break;
            case 1:
                MapsActivity.onMoveToBusClick(activity, view);
                break;
            case 2:
                MapsActivity.onShowRouteInfoClick(activity, view);
                break;
            default:
                MapsActivity.onSelectRouteClick(activity, view);
                break;
        }
    }
}
