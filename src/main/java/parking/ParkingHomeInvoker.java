/*
 * Callback object used where a one-argument function is expected. The action chosen at
 * construction decides how the argument is cast and which fragment handler gets it, and that
 * handler's result is returned.
 */
package parking;

import com.brivevex.app.ui.feature.tabhome.parking.ParkingHomeActionState;
import com.brivevex.app.ui.feature.tabhome.parking.ParkingHomeFragment;

import kotlin.jvm.functions.Function1;

public final class ParkingHomeInvoker implements Function1<Object, Object> {
    public final int action;
    public final ParkingHomeFragment fragment;

    public ParkingHomeInvoker(ParkingHomeFragment parkingHomeFragment, int action) {
        this.action = action;
        this.fragment = parkingHomeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Actions 0 and 1 take a Boolean, 2 takes an Integer, and any other action takes a
        // ParkingHomeActionState. An argument of another type throws ClassCastException, and a
        // null Integer throws NullPointerException on unboxing.
        switch (this.action) {
            case 0:
                return ParkingHomeFragment.onProgressChanged(this.fragment, (Boolean) obj);
            case 1:
                return ParkingHomeFragment.onDialogVisibilityChanged(this.fragment, (Boolean) obj);
            case 2:
                int intValue = ((Integer) obj).intValue();
                return ParkingHomeFragment.onTabSelected(this.fragment, intValue);
            default:
                return ParkingHomeFragment.onActionStateChanged(this.fragment, (ParkingHomeActionState) obj);
        }
    }
}
