/*
 * Holds the state of the parking-info entry step: a loading flag, an event stream, the customer QR
 * record, vehicle items, chosen colors and one DataDetached slot each for the front ID card, back
 * ID card and passport. Each handle method builds a new consumer around this view model plus
 * selector numbers and passes it the response at once. The nested ParkingInfoEvent types are the
 * values that tell observers which outcome occurred.
 */
package com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_info;

import app.parking.callbacks.ParkingInfoDetachedConsumer;
import app.parking.callbacks.ParkingInfoViewModelConsumer;
import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.network.longbien.LBApiManager;
import com.brivevex.app.network.longbien.model.CustomerQRInformation;
import com.brivevex.app.network.longbien.models.DataDetached;
import com.brivevex.app.network.longbien.models.StatusAParking;
import com.brivevex.app.network.longbien.models.VehicleColor;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

public class ParkingInfoViewModel extends BaseViewModel {
    /**
     * Raw-typed, so observers receive plain objects and must check which ParkingInfoEvent subclass
     * arrived.
     */
    public final SingleLiveEvent event = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public final LBApiManager apiManager = LBApiManager.getInstance(AeonApplication.getContext());
    public final CustomerQRInformation customerQrInfo = new CustomerQRInformation();

    public List vehicleItems = new ArrayList<>();
    /**
     * Final, so the list is filled and cleared in place; the reference itself cannot change.
     */
    public final ArrayList<VehicleColor> selectedItems = new ArrayList<>();

    /**
     * Start as empty objects rather than null; being public and non-final, callers may replace
     * them.
     */
    public DataDetached frontIdCardData = new DataDetached();
    public DataDetached backIdCardData = new DataDetached();
    public DataDetached passportData = new DataDetached();

    /**
     * Result of detach-data for a document photo: side 0 front (or registration), 1 back (or
     * plate); type 0 ID card, 2 passport, 6 vehicle papers.
     */
    public final void handleDetachedData(Object response, int side, int type) {
        // A fresh consumer is built for every response, so no consumer instance is reused between
        // calls; side and type pass through unchanged.
        new ParkingInfoDetachedConsumer(this, side, type, 0).accept(response);
    }

    public final void handleUpdateSuccess(Object response) {
        new ParkingInfoViewModelConsumer(this, 5).accept(response);
    }

    public final void handleVehicleColors(Object response) {
        new ParkingInfoViewModelConsumer(this, 2).accept(response);
    }

    /**
     * Success and InitData carry their payload in final fields, and Validation's message is set
     * after construction. The Detached types carry no data, so their class alone tells which
     * document was read.
     */
    public interface ParkingInfoEvent {
        class Success implements ParkingInfoEvent {
            public final StatusAParking status;
            public Success(StatusAParking status) {
                this.status = status;
            }
        }
        class InitData implements ParkingInfoEvent {
            public final CustomerQRInformation customerInformation;
            public InitData(CustomerQRInformation customerInformation) {
                this.customerInformation = customerInformation;
            }
        }
        class Validation implements ParkingInfoEvent {
            public String message;
        }
        class DetachedFrontIDCard implements ParkingInfoEvent {
        }
        class DetachedBackIDCard implements ParkingInfoEvent {
        }
        class DetachedPassport implements ParkingInfoEvent {
        }
        class DetachedPlateNumber implements ParkingInfoEvent {
        }
        class DetachedRegistrationNumber implements ParkingInfoEvent {
        }
    }
}
