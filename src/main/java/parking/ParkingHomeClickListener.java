/*
 * Click handler shared by several views of the parking home screen. The action given at
 * construction picks which fragment helper receives the fragment and the clicked view.
 */
package parking;

import android.view.View;

import com.brivevex.app.ui.feature.tabhome.parking.ParkingHomeFragment;

public final class ParkingHomeClickListener implements View.OnClickListener {
    public final ParkingHomeFragment fragment;
    public final int action;

    public ParkingHomeClickListener(ParkingHomeFragment parkingHomeFragment, int action) {
        this.action = action;
        this.fragment = parkingHomeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        ParkingHomeFragment parkingHomeFragment = this.fragment;
        // 0 is the filter, 1 the first tab, 2 smart parking and 3 the second tab. Every other
        // value, not only 4, opens ticket lookup.
        switch (action) {
            case 0:
                ParkingHomeFragment.onFilterClick(parkingHomeFragment, view);
                return;
            case 1:
                ParkingHomeFragment.onFirstTabClick(parkingHomeFragment, view);
                return;
            case 2:
                ParkingHomeFragment.onSmartParkingClick(parkingHomeFragment, view);
                return;
            case 3:
                ParkingHomeFragment.onSecondTabClick(parkingHomeFragment, view);
                return;
            default:
                ParkingHomeFragment.onLookupTicketClick(parkingHomeFragment, view);
                return;
        }
    }
}
