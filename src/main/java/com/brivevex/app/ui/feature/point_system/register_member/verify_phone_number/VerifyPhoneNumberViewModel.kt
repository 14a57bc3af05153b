/*
 * Drives phone number verification for member registration: one call sends an OTP, another
 * confirms it, and both publish their result to actionState while toggling the shared loading
 * flag. Each request is added to disposables, runs on the IO scheduler and delivers on the main
 * thread. Server refusals go through failureOf, which maps the code and any wait into a
 * VerifyActionState, and thrown errors reach handleError2 through SendOtpErrorHandler.
 */
package com.brivevex.app.ui.feature.point_system.register_member.verify_phone_number

import com.brivevex.app.network.redeem.PointSystemApiManager
import com.brivevex.app.network.redeem.base.BaseObjectPointSystemModel
import com.brivevex.app.network.redeem.model.VerifyPhoneResponse
import com.brivevex.app.ui.AeonApplication
import com.brivevex.app.ui.base.mvvm.BaseViewModel
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VerifyPhoneNumberViewModel : BaseViewModel() {
    /**
     * Counts successful OTP sends only; refusals and errors leave it unchanged.
     */
    var resendCount = 0
    val actionState by lazy {
        SingleLiveEvent<VerifyActionState>()
    }
    val liveEvent = SingleLiveEvent<Any>()

    /**
     * Looked up from PointSystemApiManager on every access rather than stored.
     */
    private val api get() = PointSystemApiManager.getInstance(AeonApplication.getContext()).apiInterface

    /**
     * Sends the verification OTP to phone (customers/verify-phone). A success counts as a resend
     * and reports SendOtpSuccess; a refusal reports its failure state.
     */
    fun sendOtpRequest(account: String, password: String, phone: String) {
        // doFinally runs on success, error or disposal, so loading is cleared on every path.
        disposables.add(
            api.getOtpVerifyPhoneNumber(account, password, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.value = true }
                .doFinally { loading.value = false }
                .subscribe({ res ->
                    if (res.isSuccess) {
                        resendCount++
                        actionState.value = VerifyActionState.SendOtpSuccess
                    } else {
                        actionState.value = failureOf(res)
                    }
                }, SendOtpErrorHandler(this))
        )
    }

    /** Confirms the code the user typed (customers/verify-phone/confirm). */
    fun confirmOtpRequest(account: String, password: String, phone: String, otp: String) {
        disposables.add(
            api.confirmOtpRequest(account, password, phone, otp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.value = true }
                .doFinally { loading.value = false }
                .subscribe({ res ->
                    actionState.value = if (res.isSuccess) VerifyActionState.VerifySuccess else failureOf(res)
                }, SendOtpErrorHandler(this))
        )
    }

    /**
     * 937 means the phone may not register now; any other code is an OTP failure. 937 and 938 (wait
     * before retrying) carry the seconds to wait in the answer's data under "seconds".
     */
    private fun failureOf(res: BaseObjectPointSystemModel<*>): VerifyActionState {
        val seconds = secondsOf(res.data)
        // For example, a 938 answer without seconds becomes FailureOTP(938, message, 0), and a 937
        // answer with seconds 60 becomes RegisterFailure(message, 60). Any other code keeps a null
        // wait when none is sent, and only FailureOTP turns a null message into an empty one.
        return if (res.code == 937) {
            VerifyActionState.RegisterFailure(res.message, seconds)
        } else {
            VerifyActionState.FailureOTP(res.code, res.message ?: "", if (res.code == 938) seconds ?: 0 else seconds)
        }
    }

    /**
     * A map value such as 30.7 truncates to 30, and a non-numeric value or any other data type
     * yields null.
     */
    private fun secondsOf(data: Any?): Int? = when (data) {
        is Map<*, *> -> (data["seconds"] as? Number)?.toInt()
        is VerifyPhoneResponse -> data.seconds
        else -> null
    }

}
