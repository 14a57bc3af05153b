/*
 * An RxJava Consumer that handles the server responses of the passcode flow and turns them into
 * view model state. Type 0 handles the passcode check: on success it stores the passcode and
 * starts the QR request through fetchCustomerQr. Any other type handles that QR response, which
 * either emits QrCodeSuccess with the parking status or moves the step back to 3. A null response
 * shows the generic server error, and an unsuccessful or empty one emits a Failure with the server
 * message.
 */
package com.brivevex.app.ui.feature.tabhome.parking.ui.tab_enter_code;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.longbien.base.BaseObjectLBModel;
import com.brivevex.app.network.longbien.models.StatusAParking;

import io.reactivex.functions.Consumer;

public final class EnterCodeResultConsumer implements Consumer {
    public final int type;
    public final EnterCodeViewModel viewModel;
    public final String passcode;

    public EnterCodeResultConsumer(EnterCodeViewModel enterCodeViewModel, String str, int i) {
        this.type = i;
        this.viewModel = enterCodeViewModel;
        this.passcode = str;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        EnterCodeViewModel viewModel = this.viewModel;
        BaseObjectLBModel baseObjectLBModel = (BaseObjectLBModel) obj;
        // 0: passcode accepted, then the QR code is fetched; otherwise: result of the QR code request
        switch (this.type) {
            case 0:
                if (baseObjectLBModel == null) {
                    viewModel.messageEvent.setValue(Integer.valueOf(R.string.error_server));
                } else if (baseObjectLBModel.isSuccess() && baseObjectLBModel.getData() != null) {
                    // The passcode is stored only after the server accepts it, and before the QR
                    // code is requested with the same value.
                    SharedPreferencesUtil.getInstance().putString("PARAM_PASSCODE_PARKING", this.passcode);
                    viewModel.fetchCustomerQr(this.passcode);
                } else {
                    // Both an explicit failure and a success with null data end up here, carrying
                    // whatever message the server sent.
                    viewModel.actionEvent.setValue(new EnterCodeActionState.Failure(baseObjectLBModel.getMessage()));
                }
                break;
            default:
                if (baseObjectLBModel == null) {
                    viewModel.messageEvent.setValue(Integer.valueOf(R.string.error_server));
                } else if (baseObjectLBModel.isSuccess() && baseObjectLBModel.getData() != null) {
                    MutableLiveData mutableLiveData = viewModel.step;
                    // while on step 5 the flow goes back to step 3 instead of showing the QR code
                    if (mutableLiveData.getValue() == null || ((Integer) mutableLiveData.getValue()).intValue() != 5) {
                        // The passcode is stored again here, so the QR success path leaves it in
                        // preferences even when it is reached without the type 0 step.
                        SharedPreferencesUtil.getInstance().putString("PARAM_PASSCODE_PARKING", this.passcode);
                        EnterCodeActionState.QrCodeSuccess qrCodeSuccess = new EnterCodeActionState.QrCodeSuccess();
                        // The cast assumes the QR response carries a StatusAParking as its data.
                        qrCodeSuccess.parkingStatus = (StatusAParking) baseObjectLBModel.getData();
                        viewModel.actionEvent.setValue(qrCodeSuccess);
                    } else {
                        mutableLiveData.setValue(3);
                    }
                } else {
                    viewModel.actionEvent.setValue(new EnterCodeActionState.Failure(baseObjectLBModel.getMessage()));
                }
                break;
        }
    }
}
