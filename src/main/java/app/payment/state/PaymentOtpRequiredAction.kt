package app.payment.state

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.exception.OtpRequiredException

/**
 * The bank asks for an OTP before the payment goes on.
 */
internal data class PaymentOtpRequiredAction(
    val error: OtpRequiredException
) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = false
}
