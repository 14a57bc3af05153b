package app.payment.state

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.exception.PaymentTokenCVVRequiredException

/**
 * Paying with a saved token needs the card's CVV.
 */
internal data class PaymentTokenCvvRequiredAction(
    val error: PaymentTokenCVVRequiredException
) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = false
}
