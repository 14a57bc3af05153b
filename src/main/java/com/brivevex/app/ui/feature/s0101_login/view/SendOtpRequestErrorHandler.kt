/*
 * Passes errors from the login OTP request to the view model's handleError.
 */
package com.brivevex.app.ui.feature.s0101_login.view

internal class SendOtpRequestErrorHandler(
    private val receiver: LoginActivityViewModel,
) : (Throwable) -> Unit {
    public override fun invoke(throwable: Throwable) {
        receiver.handleError(throwable)
    }
}
