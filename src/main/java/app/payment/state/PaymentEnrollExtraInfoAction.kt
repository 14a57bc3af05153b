package app.payment.state

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.exception.PaymentEnrollRequireExtraInfoException

/**
 * Enrolling the card needs more information from the buyer.
 */
internal data class PaymentEnrollExtraInfoAction(
    val error: PaymentEnrollRequireExtraInfoException
) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = false
}
