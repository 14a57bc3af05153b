/*
 * Dispatches view clicks to ParkingInfoFragment's static click handlers, one listener instance per
 * view, with kind picking the handler. The handlers cover the plate and registration hints,
 * vehicle colour choice and clearing, terms, ID card front and back and passport capture or scan,
 * plate and registration photos, the registration guide and submit. The clicked view is forwarded
 * as is.
 */
package app.parking.callbacks;

import android.view.View;

import com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_info.ParkingInfoFragment;

public final class ParkingInfoClickListener implements View.OnClickListener {
    // Selects which fragment callback this instance forwards to
    public final int kind;
    public final ParkingInfoFragment fragment;

    public ParkingInfoClickListener(ParkingInfoFragment parkingInfoFragment, int i) {
        this.kind = i;
        this.fragment = parkingInfoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ParkingInfoFragment parkingInfoFragment = this.fragment;
        // Kinds 0 to 13 map one to one onto the cases below, so the numbers must match those the
        // fragment used when it created each listener; swapping two would wire a button to the
        // wrong action.
        switch (this.kind) {
            case 0:
                ParkingInfoFragment.onPlateNumberHintClick(parkingInfoFragment, view);
                return;
            case 1:
                ParkingInfoFragment.onRegistrationHintClick(parkingInfoFragment, view);
                return;
            case 2:
                ParkingInfoFragment.onVehicleColorClick(parkingInfoFragment, view);
                return;
            case 3:
                ParkingInfoFragment.onClearVehicleColorsClick(parkingInfoFragment, view);
                return;
            case 4:
                ParkingInfoFragment.onTermsClick(parkingInfoFragment, view);
                return;
            case 5:
                ParkingInfoFragment.onFrontIdCardScanClick(parkingInfoFragment, view);
                return;
            case 6:
                ParkingInfoFragment.onFrontIdCardClick(parkingInfoFragment, view);
                return;
            case 7:
                ParkingInfoFragment.onBackIdCardClick(parkingInfoFragment, view);
                return;
            case 8:
                ParkingInfoFragment.onBackIdCardScanClick(parkingInfoFragment, view);
                return;
            case 9:
                ParkingInfoFragment.onPassportScanClick(parkingInfoFragment, view);
                return;
            case 10:
                ParkingInfoFragment.onPassportClick(parkingInfoFragment, view);
                return;
            case 11:
                ParkingInfoFragment.onPlateNumberPhotoClick(parkingInfoFragment, view);
                return;
            case 12:
                ParkingInfoFragment.onRegistrationCertificateClick(parkingInfoFragment, view);
                return;
            case 13:
                ParkingInfoFragment.onRegisterGuideClick(parkingInfoFragment, view);
                return;
            // Every kind outside 0 to 13, negative values included, reaches submit, so a mistyped
            // kind submits the form instead of failing.
            default:
                ParkingInfoFragment.onSubmitClick(parkingInfoFragment, view);
                return;
        }
    }
}
