/*
 * Sends the smart-parking on/off setting to the server and reports the outcome as events for the
 * settings screen to observe. updateSmartParkingStatus posts a body of the form {"status": true}
 * or {"status": false}, runs the call on the io scheduler, handles results on the main thread and
 * raises the shared loading flag for the duration. A success event carries the requested value,
 * not anything read from the response, and any error yields a failure event with no details.
 */
package com.brivevex.app.ui.feature.tabhome.parking.ui.tab_settings;

import com.brivevex.app.network.longbien.LBApiManager;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ParkingSettingsViewModel extends BaseViewModel {
    public final SingleLiveEvent<ParkingSettingEvent > parkingSettingEvents = new SingleLiveEvent<>();
    public final LBApiManager apiManager = LBApiManager.getInstance(AeonApplication.getContext());

    public final void updateSmartParkingStatus(boolean onOff) {
        HashMap<String, Boolean> body = new HashMap<>();
        body.put("status", onOff);
        // Results are moved to the main thread before the callbacks call setValue on the loading
        // flag and the event stream.
        Disposable disposable = apiManager.apiService.updateSettingParking(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> loading.setValue(true))
                .doFinally(() -> loading.setValue(false))
                .subscribe(res -> parkingSettingEvents.setValue(new ParkingSettingEvent.OnOffSmartParkingSuccess(onOff)),
                        __ -> parkingSettingEvents.setValue(new ParkingSettingEvent.OffSmartParkingFailed()));
        // Tracked in disposables alongside the view model's other subscriptions instead of being
        // dropped.
        disposables.add(disposable);
    }

    /**
     * Marker type for the screen's events; the fragment tells them apart with instanceof checks.
     */
    public interface ParkingSettingEvent {

        class OffSmartParkingFailed implements ParkingSettingEvent {

        }

        class OnOffSmartParkingSuccess implements ParkingSettingEvent {
            public final boolean enabled;

            public OnOffSmartParkingSuccess(boolean enabled) {
                this.enabled = enabled;
            }
        }


    }
}
