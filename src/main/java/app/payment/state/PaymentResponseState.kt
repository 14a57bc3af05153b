package app.payment.state

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.model.PaymentResponse

/**
 * The payment request's answer: the confirm screen finishes with it, and the state keeps it for
 * the steps that follow (OTP, web authentication).
 */
internal data class PaymentResponseState(
    val response: PaymentResponse
) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = true
}
