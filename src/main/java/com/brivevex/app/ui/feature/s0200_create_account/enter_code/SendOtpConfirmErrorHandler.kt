/*
 * Sends any error from the code confirmation request to the view model's handleError.
 */
package com.brivevex.app.ui.feature.s0200_create_account.enter_code

internal class SendOtpConfirmErrorHandler(
    private val receiver: EnterCodeViewModel,
) : (Throwable) -> Unit {
    public override fun invoke(throwable: Throwable) {
        receiver.handleError(throwable)
    }
}
