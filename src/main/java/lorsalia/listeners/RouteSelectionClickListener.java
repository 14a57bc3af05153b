/*
 * Click listener for RouteSelectionDialog: type 0 checks both location fields, hands a selected
 * route to the maps activity and closes, while any other type only dismisses.
 */
package lorsalia.listeners;

import android.view.View;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.bustracking.MapsActivity;
import com.brivevex.app.ui.feature.bustracking.dialog.RouteSelectionDialog;
import com.brivevex.app.ui.feature.bustracking.objects.SelectedRoute;

public final class RouteSelectionClickListener implements View.OnClickListener {

    public final int type;

    public final RouteSelectionDialog dialog;

    public RouteSelectionClickListener(RouteSelectionDialog routeSelectionDialog, int i) {
        type = i;
        dialog = routeSelectionDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type){
            case 0:
                String startLoc = dialog.startLocationView.getText().toString();
                String endLoc = dialog.endLocationView.getText().toString();
                // Start is checked before end, so with both fields empty only the start field
                // shakes; the early return leaves the dialog open for correction.
                if (startLoc.equals("")) {
                    RouteSelectionDialog.shakeView(dialog.startLocationView);
                    return;
                }
                if (endLoc.equals("")) {
                    RouteSelectionDialog.shakeView(dialog.endLocationView);
                    return;
                }
                if (dialog.presenter != null) {
                    SelectedRoute selectedRoute = dialog.selectedRoute;
                    // A route reaches onRouteSelected only when a presenter exists and the route
                    // reports isSelected.
                    if (selectedRoute.isSelected()) {
                        // BUS_SCHEDULE_TIME_CACHE is overwritten with "-1" before the activity is
                        // told about the route.
                        SharedPreferencesUtil.putString(dialog.getContext(), "BUS_SCHEDULE_TIME_CACHE", String.valueOf(-1));
                        dialog.presenter.activity.onRouteSelected(selectedRoute);
                    }
                }
                // Both adapters are reset and the dialog closed even when no route was passed on.
                dialog.startAdapter.reset();
                dialog.endAdapter.reset();
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
