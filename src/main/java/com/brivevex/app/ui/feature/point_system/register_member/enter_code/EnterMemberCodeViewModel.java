/*
 * Holds the state of the OTP entry step and hands each confirm or resend reply to an
 * EnterMemberCodeConsumer built with a kind number, so the reply handling lives in that consumer
 * rather than here. Results are sent as the nested EnterCodeEvent classes through eventLiveData.
 * registerOtpRequest and resendCount are public fields that other code sets; no method here writes
 * them after construction.
 */
package com.brivevex.app.ui.feature.point_system.register_member.enter_code;

import app.point.wiring.EnterMemberCodeConsumer;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.redeem.PointSystemApiManager;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterOtpRequest;

public class EnterMemberCodeViewModel extends BaseViewModel {

    /**
     * Every result of this step is sent here as an EnterCodeEvent instance.
     */
    public final SingleLiveEvent eventLiveData = new SingleLiveEvent();
    public MembershipRegisterOtpRequest registerOtpRequest;
    /**
     * Starts at zero, and no method in this class changes it.
     */
    public int resendCount = 0;

    public final PointSystemApiManager pointSystemApi = PointSystemApiManager.getInstance(AeonApplication.getContext());
    public final SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance();

    public interface EnterCodeEvent {
        class ResendOtpSuccess implements EnterCodeEvent {

        }

        class Success implements EnterCodeEvent {
        }

        class FailureRegister implements EnterCodeEvent {
            public int code;
            public String message;
        }

        /**
         * Unlike FailureRegister, this event also carries attemptsLeft next to the code and
         * message.
         */
        class FailureOtp implements EnterCodeEvent {
            public int code;
            public int attemptsLeft;
            public String message;
        }
    }

    /**
     * The OTP confirmation reply, handled by EnterMemberCodeConsumer kind 1.
     */
    public void onConfirmOtpSuccess(Object response) {
        new EnterMemberCodeConsumer(this, 1).accept(response);
    }

    /**
     * Kind 2 is shared with onResendOtpError, so a failed confirm and a failed resend take the
     * same error path.
     */
    public void onConfirmOtpError(Throwable throwable) {
        new EnterMemberCodeConsumer(this, 2).accept(throwable);
    }

    /**
     * The resend reply, handled by EnterMemberCodeConsumer kind 4.
     */
    public void onResendOtpSuccess(Object response) {
        new EnterMemberCodeConsumer(this, 4).accept(response);
    }

    public void onResendOtpError(Throwable throwable) {
        new EnterMemberCodeConsumer(this, 2).accept(throwable);
    }
}
