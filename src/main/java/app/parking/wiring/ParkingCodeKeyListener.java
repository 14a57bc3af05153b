/*
 * Routes key events to one of three static ParkingCodeFragment handlers, chosen by kind, passing
 * the fragment, view, key code and event through.
 */
package app.parking.wiring;

import android.view.KeyEvent;
import android.view.View;

import com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_code.ParkingCodeFragment;

public final class ParkingCodeKeyListener implements View.OnKeyListener {
    public final ParkingCodeFragment fragment;
    public final int kind;

    public ParkingCodeKeyListener(ParkingCodeFragment parkingCodeFragment, int i) {
        this.kind = i;
        this.fragment = parkingCodeFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Any kind other than 0 or 1 reaches the third handler, and the handler's boolean becomes
        // the onKey result that tells the view whether the key was consumed.
        switch (this.kind) {
            case 0:
                return ParkingCodeFragment.onFirstFieldKey(this.fragment, view, i, keyEvent);
            case 1:
                return ParkingCodeFragment.onSecondFieldKey(this.fragment, view, i, keyEvent);
            default:
                return ParkingCodeFragment.onThirdFieldKey(this.fragment, view, i, keyEvent);
        }
    }
}
