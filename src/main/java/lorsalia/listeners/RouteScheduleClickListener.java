/*
 * Click listener for RouteScheduleDialog: type 0 swaps the first two schedules and refreshes the
 * dialog, and any other type dismisses it.
 */
package lorsalia.listeners;

import android.view.View;

import com.brivevex.app.ui.feature.bustracking.adapter.BusScheduleAdapter;
import com.brivevex.app.ui.feature.bustracking.dialog.RouteScheduleDialog;

import java.util.Collections;

public final class RouteScheduleClickListener implements View.OnClickListener {

    public final int type;

    public final RouteScheduleDialog dialog;

    public RouteScheduleClickListener(RouteScheduleDialog routeScheduleDialog, int i) {
        type = i;
        dialog = routeScheduleDialog;
    }

    @Override
    public final void onClick(View view) {

        switch (type) {
            case 0:
                BusScheduleAdapter adapter = dialog.adapter;
                // Collections.swap needs at least two schedules; with fewer it throws
                // IndexOutOfBoundsException.
                Collections.swap(adapter.schedules, 0, 1);
                adapter.notifyItemChanged(0);
                // populate runs after the adapter's list is swapped, so it sees the new order.
                dialog.populate();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
