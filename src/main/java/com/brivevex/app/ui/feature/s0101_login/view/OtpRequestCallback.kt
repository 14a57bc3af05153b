/*
 * Feeds the stages of the login OTP request into LoginActivityViewModel, and the data value fixed
 * at construction decides how each invoke call reads its argument. The subscribe stage only turns
 * loading on. The response stage turns the server reply into SendOtpSuccess or SendOtpFailed on
 * otpActionEvent, or posts a connect-server error on messageEvent when the reply is null. Nothing
 * here turns loading back off.
 */
package com.brivevex.app.ui.feature.s0101_login.view

import com.brivevex.app.R
import com.brivevex.app.network.redeem.base.BaseObjectPointSystemModel
import com.brivevex.app.network.redeem.model.VerifyPhoneResponse
import com.brivevex.app.ui.feature.s0101_login.view.RequestOtpActionState.SendOtpFailed
import com.brivevex.app.ui.feature.s0101_login.view.RequestOtpActionState.SendOtpSuccess
import io.reactivex.disposables.Disposable

public class OtpRequestCallback(
    private val `receiver`: LoginActivityViewModel,
    private val `data`: Int,
) : (Any?) -> Unit {
    public override fun invoke(value: Any?) {
        // 0: request subscribed, otherwise: response received
        when(`data`) {
            0 -> {
                var disposable: Disposable
                // The argument must be a Disposable here, or the cast throws ClassCastException;
                // the disposable itself is not kept.
                disposable = value as Disposable
                `receiver`.loading.value = true
            }
            else -> {
                var response: BaseObjectPointSystemModel<VerifyPhoneResponse>?
                response = value as BaseObjectPointSystemModel<VerifyPhoneResponse>?
                if(response != null) {
                    // Success needs response.data to be non-null, since its numberRefresh is read
                    // with !!.
                    if(response.isSuccess) {
                        `receiver`.otpActionEvent.value =
                                SendOtpSuccess(response.data!!.numberRefresh)
                    } else {
                        var code: Int = response!!.getCode()
                        when(code) {
                            // For 422 the first non-null of the phone error, the email error and
                            // the general message wins; for example, an error map holding only an
                            // email entry sends that email text.
                            422 -> {
                                // Prefer the field error for phone, then email, then the general message
                                var errorMsg: String? = null
                                errorMsg = response!!.getError().get("phone")
                                if(errorMsg == null) {
                                    errorMsg = response!!.getError().get("email")
                                    if(errorMsg == null) {
                                        errorMsg = response!!.getMessage()
                                    }
                                }
                                `receiver`.otpActionEvent.value =
                                        SendOtpFailed(message = errorMsg, code = response!!.getCode())
                            }
                            else -> {
                                // Every other failure code passes the server's message and code
                                // through as they are.
                                `receiver`.otpActionEvent.value =
                                        SendOtpFailed(message = response!!.getMessage(), code =
                                                response!!.getCode())
                            }
                        }
                    }
                } else {
                    // A null reply posts no OTP event; the screen gets only the error string
                    // resource.
                    `receiver`.messageEvent.value = R.string.error_connect_server
                }
            }
        }
    }
}
