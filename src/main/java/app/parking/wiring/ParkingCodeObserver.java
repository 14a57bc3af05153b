/*
 * Observer that gives an Integer state to ParkingCodeFragment.onStateChanged for kind 0 and, for
 * any other kind, unboxes a Boolean into showHideLoading.
 */
package app.parking.wiring;

import androidx.lifecycle.Observer;

import com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_code.ParkingCodeFragment;

public final class ParkingCodeObserver implements Observer {
    public final ParkingCodeFragment fragment;
    public final int kind;

    public ParkingCodeObserver(ParkingCodeFragment parkingCodeFragment, int i) {
        this.kind = i;
        this.fragment = parkingCodeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ParkingCodeFragment.onStateChanged(this.fragment, (Integer) obj);
                return;
            default:
                // Unboxing needs a non-null Boolean; a null value here would throw
                // NullPointerException.
                this.fragment.showHideLoading(((Boolean) obj).booleanValue());
                return;
        }
    }
}
