/*
 * Forwards a dialog button press to a static method of ParkingQrCodeFragment for the bound
 * fragment. One class serves both button listener interfaces, and the action number given at
 * construction decides which path runs.
 */
package parkingqr;

import com.brivevex.app.ui.feature.tabhome.parking.dialog.NotificationParkingDialog;
import com.brivevex.app.ui.feature.tabhome.parking.ui.tab_parking_qr_code.ParkingQrCodeFragment;

/**
 * Buttons of the "update your parking information" dialog: 0 (update) opens the information
 * form, 1 (cancel) leaves the QR screen.
 */
public final class ParkingUpdateDialogListener implements NotificationParkingDialog.OnClickPositiveButtonListener,
        NotificationParkingDialog.OnClickNegativeButtonListener {
    public final ParkingQrCodeFragment fragment;
    public final int action;

    public ParkingUpdateDialogListener(ParkingQrCodeFragment parkingQrCodeFragment, int action) {
        this.fragment = parkingQrCodeFragment;
        this.action = action;
    }

    /**
     * A single no-argument onClick satisfies both interfaces, so the action, not the button it is
     * set on, picks the branch.
     */
    @Override
    public final void onClick() {
        switch (this.action) {
            case 0:
                ParkingQrCodeFragment.dispatchMoveToUpdateInfo(this.fragment);
                return;
            default:
                // Any action other than 0 goes back.
                ParkingQrCodeFragment.dispatchGoBack(this.fragment);
                return;
        }
    }
}
