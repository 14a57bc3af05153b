/*
 * Sends any error from the resend-code request to the view model's shared handleError.
 */
package com.brivevex.app.ui.feature.s0200_create_account.enter_code

internal class ResendOtpErrorHandler(
    private val receiver: EnterCodeViewModel,
) : (Throwable) -> Unit {
    public override fun invoke(throwable: Throwable) {
        receiver.handleError(throwable)
    }
}
