/*
 * Holds the passcode screen's state: the step LiveData starting at 0, passcodes remembered across
 * steps, a single-fire action event, and the API manager the fragment uses to build requests.
 * fetchCustomerQr requests the customer QR with a passcode, toggles loading around the call and
 * adds the subscription to the disposables it inherits.
 */
package com.brivevex.app.ui.feature.tabhome.parking.ui.tab_enter_code;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.network.longbien.LBApiManager;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class EnterCodeViewModel extends BaseViewModel {
    public final LBApiManager apiManager;
    /**
     * Steps used by the fragment: 1 and 5 fetch the QR, 2 checks the e-mailed code, 3 takes a new
     * code and 4 confirms it.
     */
    public final MutableLiveData step = new MutableLiveData<>(0);
    /**
     * oldPasscode is set in step 2, or from preferences in step 4; newPasscode is set in step 3
     * and sent in step 4.
     */
    public String oldPasscode = "";
    public String newPasscode = "";
    public final SingleLiveEvent actionEvent = new SingleLiveEvent<EnterCodeActionState>();

    public EnterCodeViewModel() {
        apiManager = LBApiManager.getInstance(AeonApplication.getContext());
    }

    /**
     * Results go to EnterCodeResultConsumer type 1 with the same passcode, and errors to
     * handleError2. doFinally clears loading after success, error or disposal alike.
     */
    public final void fetchCustomerQr(String passcode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("passcode", passcode);
        Disposable disposableCustomerQr = apiManager.apiService.getCustomerQr(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> loading.setValue(true))
                .doFinally(() -> loading.setValue(false))
                .subscribe(new EnterCodeResultConsumer(this, passcode, 1), this::handleError2);
        disposables.add(disposableCustomerQr);
    }
}
