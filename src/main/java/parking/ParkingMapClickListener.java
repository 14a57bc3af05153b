/*
 * Click handler for the two tabs of the parking-and-map screen. Action 0 goes to the first tab
 * handler, and every other value goes to the second, each receiving the fragment and the clicked
 * view.
 */
package parking;

import android.view.View;

import com.brivevex.app.ui.feature.tabhome.parking.ParkingAndMapFragment;

public final class ParkingMapClickListener implements View.OnClickListener {
    public final ParkingAndMapFragment fragment;
    public final int action;

    public ParkingMapClickListener(ParkingAndMapFragment parkingAndMapFragment, int action) {
        this.action = action;
        this.fragment = parkingAndMapFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        ParkingAndMapFragment parkingAndMapFragment = this.fragment;
        switch (action) {
            case 0:
                ParkingAndMapFragment.onFirstTabClick(parkingAndMapFragment, view);
                return;
            default:
                ParkingAndMapFragment.onSecondTabClick(parkingAndMapFragment, view);
                return;
        }
    }
}
