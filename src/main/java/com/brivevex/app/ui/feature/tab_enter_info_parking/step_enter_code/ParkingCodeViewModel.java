/*
 * Holds the state of the two-pass passcode screen: uiState starts at 1 so the fragment opens on
 * the first entry, firstCode keeps the first entry until confirmation, events carries outcomes,
 * and apiManager is fetched once at construction.
 */
package com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_code;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.network.longbien.LBApiManager;
import com.brivevex.app.network.longbien.models.StatusAParking;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;

public class ParkingCodeViewModel extends BaseViewModel {

    public interface ParkingCodeEvent {
        class Failure implements ParkingCodeEvent {
            public String message;
        }

        class QrCodeSuccess implements ParkingCodeEvent {
            public StatusAParking status;
        }
    }

    public final SingleLiveEvent<ParkingCodeEvent> events = new SingleLiveEvent<>();
    public final MutableLiveData<Integer> uiState = new MutableLiveData<>(1);

    public final LBApiManager apiManager;

    /**
     * Null until the first pass completes; the fragment tests it with TextUtils.isEmpty, so null
     * and empty both mean first pass.
     */
    public String firstCode;

    public ParkingCodeViewModel() {
        apiManager = LBApiManager.getInstance(AeonApplication.getContext());
    }
}
