/*
 * Function callback for the parking-and-map fragment. The action fixed at construction selects the
 * cast applied to the argument and the fragment helper it reaches, and that helper's result is
 * returned.
 */
package parking;

import com.brivevex.app.ui.feature.tabhome.parking.ParkingAndMapFragment;
import com.brivevex.app.ui.feature.tabhome.parking.ParkingHomeActionState;

import kotlin.jvm.functions.Function1;

public final class ParkingMapInvoker implements Function1<Object, Object> {
    public final int action;
    public final ParkingAndMapFragment fragment;

    public ParkingMapInvoker(ParkingAndMapFragment parkingAndMapFragment, int action) {
        this.action = action;
        this.fragment = parkingAndMapFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // 0 expects an Integer tab index and 1 a ParkingHomeActionState; 2 and any other value
        // expect a Boolean. Mismatched types throw ClassCastException.
        switch (this.action) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                return ParkingAndMapFragment.selectTab(this.fragment, intValue);
            case 1:
                return ParkingAndMapFragment.onActionState(this.fragment, (ParkingHomeActionState) obj);
            case 2:
                return ParkingAndMapFragment.setDialogVisible(this.fragment, (Boolean) obj);
            default:
                return ParkingAndMapFragment.toggleLoading(this.fragment, (Boolean) obj);
        }
    }
}
