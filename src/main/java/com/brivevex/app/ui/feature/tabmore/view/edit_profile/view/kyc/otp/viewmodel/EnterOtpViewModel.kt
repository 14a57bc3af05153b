/*
 * Drives the OTP step: a resend asks KycInteractor for a new phone code and reports back through
 * otpState, while a confirm answer is handed to ApiResponseHandler. Any failure goes to the base
 * handleError. Each subscription joins the shared disposables, so it ends when the view model is
 * cleared.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.otp.viewmodel

import androidx.lifecycle.MutableLiveData
import app.callbacks.ApiResponseHandler
import com.brivevex.app.ui.base.mvvm.BaseViewModel
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.KycInteractor

class EnterOtpViewModel : BaseViewModel() {

    val kycInteractor = KycInteractor()
    var resendCount: Int = 0

    // LiveData cho state
    val otpState = MutableLiveData<EnterCodeEvent>()

    sealed class EnterCodeEvent {
        object ResendOtpSuccess : EnterCodeEvent()
        data class FailureOTP(val code: Int, val message: String?, val second: Int?): EnterCodeEvent()
        data class RegisterFailure(val message: String?, val second: Int?): EnterCodeEvent()
        object RegisterSuccess : EnterCodeEvent()
    }

    fun resendOtp(phone: String?) {
        // A null phone ends the call silently, with no loading shown and no event posted.
        if (phone == null) return
        kycInteractor.requestPhoneOtp(phone)
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribe(
                {
                    // Only the success event is posted here; resend errors go to handleError and
                    // never reach otpState.
                    otpState.value = EnterCodeEvent.ResendOtpSuccess
                },
                { handleError(it) }
            )
            .also { disposables.add(it) }
    }

    /** The phone-change OTP answer; ApiResponseHandler's OTP branch stores [phone] on success. */
    fun onConfirmOtpSuccess(phone: String, response: Any?) {
        ApiResponseHandler(10, this, phone).invoke(response)
    }

    fun onConfirmOtpError(error: Throwable) {
        handleError(error)
    }
}
