/*
 * View model for a phone-number step. It owns a KycInteractor and an otpState LiveData. It also
 * keeps two RxJava consumers built from FunctionConsumer and VerifyPhoneCallback, which differ
 * only in the selector they pass, 1 or 2. GenerateOtpState models a request outcome as either
 * Error, with message and code, or Success.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.inputphone.viewmodel;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

import phoneverify.VerifyPhoneCallback;

import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.feature.s0101_login.view.FunctionConsumer;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.KycInteractor;

public final class InputPhoneNumberViewModel extends BaseViewModel {
    public final KycInteractor kycInteractor;
    public final MutableLiveData otpState;

    /** Handles the answer of an OTP request. */
    public final Consumer consumerWrapper = new FunctionConsumer(2, new VerifyPhoneCallback(this, 1));

    /** Handles a failed OTP request. */
    public final Consumer errorFunction = new FunctionConsumer(2, new VerifyPhoneCallback(this, 2));

    public InputPhoneNumberViewModel() {
        this.kycInteractor = new KycInteractor();
        this.otpState = new MutableLiveData();
    }

    /**
     * Sets the inherited loading LiveData to false; setValue must be called on the main thread.
     */
    public void resetLoadingAction() {
        loading.setValue(Boolean.FALSE);
    }

    public static abstract class GenerateOtpState {
        /**
         * The private constructor means only the nested Error and Success classes can extend
         * GenerateOtpState.
         */
        private GenerateOtpState() {}
        public static final class Error extends GenerateOtpState {
            public final String message;
            public final int errorCode;

            public Error(String message, int errorCode) {
                super();
                this.message = message;
                this.errorCode = errorCode;
            }
        }
        public static final class Success extends GenerateOtpState { }
    }
}
