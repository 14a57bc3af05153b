/*
 * Forwards Boolean LiveData changes to ParkingInfoFragment. Kind 0 shows or hides the loading view
 * through the instance method showHideLoading, and any other kind passes the boxed value to the
 * static onProgressVisibilityChanged.
 */
package app.parking.callbacks;

import androidx.lifecycle.Observer;

import com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_info.ParkingInfoFragment;

public final class ParkingInfoObserver implements Observer {
    // Selects which fragment callback this instance forwards to
    public final int kind;
    public final ParkingInfoFragment fragment;

    public ParkingInfoObserver(ParkingInfoFragment parkingInfoFragment, int i) {
        this.kind = i;
        this.fragment = parkingInfoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        ParkingInfoFragment parkingInfoFragment = this.fragment;
        switch (i) {
            case 0:
                // Unboxing throws NullPointerException if the LiveData holds null, while the other
                // branch passes the Boolean on unchanged.
                parkingInfoFragment.showHideLoading(((Boolean) obj).booleanValue());
                return;
            default:
                ParkingInfoFragment.onProgressVisibilityChanged(parkingInfoFragment, (Boolean) obj);
                return;
        }
    }
}
