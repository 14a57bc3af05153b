/*
 * Forwards a click to one of two static dispatch methods of ParkingQrCodeFragment, passing the
 * bound fragment and the clicked view; the action number fixed at construction picks which.
 */
package parkingqr;

import android.view.View;

import com.brivevex.app.ui.feature.tabhome.parking.ui.tab_parking_qr_code.ParkingQrCodeFragment;

/**
 * Buttons of the parking QR screen: 0 opens the settings, 1 saves the QR code image.
 */
public final class ParkingQrClickListener implements View.OnClickListener {
    public final ParkingQrCodeFragment fragment;
    public final int action;

    public ParkingQrClickListener(ParkingQrCodeFragment parkingQrCodeFragment, int action) {
        this.fragment = parkingQrCodeFragment;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ParkingQrCodeFragment.dispatchOpenSettings(this.fragment, view);
                return;
            // default catches every action other than 0, so any such number saves the QR code.
            default:
                ParkingQrCodeFragment.dispatchSaveQrCode(this.fragment, view);
                return;
        }
    }
}
