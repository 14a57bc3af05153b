package parking;

import com.brivevex.app.ui.feature.tabhome.parking.ParkingAndMapFragment;
import com.brivevex.app.ui.feature.tabhome.parking.ParkingHomeActionState;

import rk.l_2;

public final class ParkingMapInvoker implements l_2 {
    public final int action;
    public final ParkingAndMapFragment fragment;

    public ParkingMapInvoker(ParkingAndMapFragment parkingAndMapFragment, int action) {
        this.action = action;
        this.fragment = parkingAndMapFragment;
    }

    @Override // rk.l_2
    public final Object invoke(Object obj) {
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
