/*
 * Holds the state of the parking QR screen: parkingStatus keeps the latest status for the
 * fragment's click handlers, and events delivers InitData, from which the fragment renders the QR
 * code and parked status.
 */
package com.brivevex.app.ui.feature.tabhome.parking.ui.tab_parking_qr_code;

import com.brivevex.app.network.longbien.models.StatusAParking;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;

public class ParkingQrCodeViewModel extends BaseViewModel {
    public final SingleLiveEvent events = new SingleLiveEvent();
    public StatusAParking parkingStatus;

    public interface ParkingQrCodeEvent {

        public static class InitData implements ParkingQrCodeEvent {
            public final StatusAParking parking;

            public InitData(StatusAParking statusAParking) {
                this.parking = statusAParking;
            }
        }
    }
}
