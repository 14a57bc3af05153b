/*
 * Function callback for a filter popup that binds the popup, the fragment and the item list so the
 * selected index can be forwarded together with them.
 */
package parking;

import android.widget.PopupWindow;

import com.brivevex.app.ui.feature.tabhome.parking.ParkingHomeFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ParkingHomePopupInvoker implements Function1<Object, Object> {
    public final PopupWindow popupWindow;
    public final ParkingHomeFragment fragment;
    public final ArrayList items;

    public ParkingHomePopupInvoker(PopupWindow popupWindow, ParkingHomeFragment parkingHomeFragment, ArrayList arrayList) {
        this.popupWindow = popupWindow;
        this.fragment = parkingHomeFragment;
        this.items = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a non-null Integer, since it is unboxed before the call.
        return ParkingHomeFragment.onFilterSelected(this.popupWindow, this.fragment, this.items, ((Integer) obj).intValue());
    }
}
