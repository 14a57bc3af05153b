/*
 * Adapts the view model's handleError2 into an error callback that takes a Throwable.
 */
package com.brivevex.app.ui.feature.point_system.register_member.verify_phone_number

class SendOtpErrorHandler(private val viewModel: VerifyPhoneNumberViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.handleError2(throwable)
    }
}
