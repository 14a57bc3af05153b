/*
 * Routes a CompoundButton's checked-state change to one of two static handlers on
 * ParkingInfoFragment, picked by kind: 0 for the passport toggle handler, any other value for the
 * ID card toggle handler. The button and its new state pass through unchanged, so the fragment
 * alone decides what the toggle means.
 */
package app.parking.callbacks;

import android.widget.CompoundButton;

import com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_info.ParkingInfoFragment;

public final class ParkingInfoCheckedListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which fragment callback this instance forwards to
    public final int kind;
    public final ParkingInfoFragment fragment;

    public ParkingInfoCheckedListener(ParkingInfoFragment parkingInfoFragment, int i) {
        this.kind = i;
        this.fragment = parkingInfoFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.kind;
        ParkingInfoFragment parkingInfoFragment = this.fragment;
        switch (i) {
            case 0:
                ParkingInfoFragment.onPassportToggled(parkingInfoFragment, compoundButton, isChecked);
                return;
            default:
                ParkingInfoFragment.onIdCardToggled(parkingInfoFragment, compoundButton, isChecked);
                return;
        }
    }
}
