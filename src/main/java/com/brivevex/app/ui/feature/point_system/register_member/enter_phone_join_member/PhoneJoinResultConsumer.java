/*
 * Handles RxJava callbacks for the phone-join screen, with the constructor's kind choosing the
 * role of each instance. Kinds 0 and 3 run on subscribe and turn loading on, kind 1 handles a
 * lifestyle response, kind 4 handles a point-system customer response, and kind 2 or any other
 * value forwards a Throwable to handleError2. Results reach the UI only through the view model's
 * loading, messageEvent, stateLiveData and enterInfoEvents fields. Each kind casts t to a fixed
 * type, so an instance must be wired to the callback whose value type matches its kind.
 */
package com.brivevex.app.ui.feature.point_system.register_member.enter_phone_join_member;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.redeem.base.BaseObjectPointSystemModel;
import com.brivevex.app.network.redeem.model.CustomerInformation;
import com.brivevex.app.network.redeem.model.VerifyPhoneResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class PhoneJoinResultConsumer implements Consumer {
    public final int kind;
    public final EnterPhoneJoinMemberViewModel viewModel;

    public PhoneJoinResultConsumer(EnterPhoneJoinMemberViewModel enterPhoneJoinMemberViewModel, int i) {
        this.kind = i;
        this.viewModel = enterPhoneJoinMemberViewModel;
    }

    @Override
    public final void accept(Object t) {
        switch (this.kind) {
            // Kind 0 posts loading true, while kind 3 does the same with setValue.
            case 0: {
                Disposable it = (Disposable) t;
                this.viewModel.loading.postValue(Boolean.TRUE);
                return;
            }
            case 1: {
                BaseObjectLifeStyleModel it2 = (BaseObjectLifeStyleModel) t;
                EnterPhoneJoinMemberViewModel enterPhoneJoinMemberViewModel = this.viewModel;
                // A null response is reported as the server-connection error message, and no state
                // is published.
                if (it2 == null) {
                    enterPhoneJoinMemberViewModel.messageEvent.setValue(Integer.valueOf(R.string.error_connect_server));
                    return;
                }
                // On success, only an empty Success state is published.
                if (it2.isSuccess()) {
                    ((VerifyPhoneResponse) it2.getData()).getNumberRefresh();
                    enterPhoneJoinMemberViewModel.stateLiveData.setValue(new EnterPhoneJoinMemberViewModel.GenerateOtpState.Success());
                    return;
                }
                // Prefer the field error for phone, then email, then the general message
                String message = it2.getError().get("phone");
                if (message == null) {
                    message = it2.getError().get("email");
                }
                if (message == null) {
                    message = it2.getMessage();
                }
                // The Error state carries the chosen message with the response code; when the
                // phone and email entries and the message are all null, the message is null.
                enterPhoneJoinMemberViewModel.stateLiveData.setValue(new EnterPhoneJoinMemberViewModel.GenerateOtpState.Error(message, it2.getCode()));
                return;
            }
            case 2: {
                Throwable th = (Throwable) t;
                this.viewModel.handleError2(th);
                return;
            }
            case 3: {
                Disposable it2 = (Disposable) t;
                this.viewModel.loading.setValue(Boolean.TRUE);
                return;
            }
            case 4: {
                BaseObjectPointSystemModel result = (BaseObjectPointSystemModel) t;
                EnterPhoneJoinMemberViewModel enterPhoneJoinMemberViewModel2 = this.viewModel;
                // On success, the data becomes the customerInfo of an InitSuccess event; otherwise
                // the server's message string goes to messageEvent.
                if (result.isSuccess()) {
                    CustomerInformation it3 = (CustomerInformation) result.getData();
                    EnterPhoneJoinMemberViewModel.EnterInfoEvent.InitSuccess success2 = new EnterPhoneJoinMemberViewModel.EnterInfoEvent.InitSuccess();
                    success2.customerInfo = it3;
                    enterPhoneJoinMemberViewModel2.enterInfoEvents.setValue(success2);
                    return;
                }
                enterPhoneJoinMemberViewModel2.messageEvent.setValue(result.getMessage());
                return;
            }
            // Any kind outside 0 to 4 is handled like kind 2.
            default: {
                Throwable th2 = (Throwable) t;
                this.viewModel.handleError2(th2);
                return;
            }
        }
    }
}
