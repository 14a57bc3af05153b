/*
 * A Kotlin Function1 used as a callback for EnterCodeViewModel, with the kind choosing its role.
 * Kind 1 takes a BaseObjectPointSystemModel response and turns it into view-model state. Any other
 * kind takes a Disposable and sets loading to true. Every branch returns Unit.INSTANCE.
 */
package y7;

import com.brivevex.app.network.redeem.base.BaseObjectPointSystemModel;
import com.brivevex.app.ui.feature.s0200_create_account.enter_code.EnterCodeViewModel;

import app.account.devicetoken.GsonHelper;

import kotlin.Unit;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class EnterCodeResultHandler implements Function1 {
    public final int kind;
    public final EnterCodeViewModel model;

    public EnterCodeResultHandler(EnterCodeViewModel enterCodeViewModel, int i) {
        this.kind = i;
        this.model = enterCodeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        EnterCodeViewModel enterCodeViewModel = this.model;
        switch (this.kind) {
            case 0:
                Disposable disposable = (Disposable) obj;
                int i = EnterCodeViewModel.DEFAULT_STATE;
                enterCodeViewModel.loading.setValue(Boolean.TRUE);
                return unitValue;
            case 1:
                BaseObjectPointSystemModel commonResponse = (BaseObjectPointSystemModel) obj;
                int i2 = EnterCodeViewModel.DEFAULT_STATE;
                boolean isSuccess = commonResponse.isSuccess();
                // On success the resend counter goes up by one before the ResendOtpSuccess event
                // is set, so the counter already holds the new value when that event is set.
                if (isSuccess) {
                    enterCodeViewModel.resendCount++;
                    enterCodeViewModel.enterCodeEvent.setValue(EnterCodeViewModel.EnterCodeEvent.ResendOtpSuccess.INSTANCE);
                } else if (GsonHelper.getErrorCode(commonResponse, "getCode(...)") == 937) {
                    enterCodeViewModel.enterCodeEvent.setValue(new EnterCodeViewModel.EnterCodeEvent.RegisterFailure(null, null));
                } else {
                    enterCodeViewModel.messageEvent.setValue(commonResponse.getMessage());
                }
                return unitValue;
            default:
                Disposable disposable2 = (Disposable) obj;
                int i3 = EnterCodeViewModel.DEFAULT_STATE;
                enterCodeViewModel.loading.setValue(Boolean.TRUE);
                return unitValue;
        }
    }
}
