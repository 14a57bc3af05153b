/*
 * OTP request outcomes: success with a count, failure with message and code.
 */
package com.brivevex.app.ui.feature.s0101_login.view

abstract class RequestOtpActionState {
    data class SendOtpSuccess(val numRefresh: Int) : RequestOtpActionState()
    data class SendOtpFailed(val message: String?, val code: Int) : RequestOtpActionState()
}
