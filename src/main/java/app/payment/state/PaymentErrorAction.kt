package app.payment.state

import mvi.ActionMarker

/**
 * Any other failure of the confirm screen's requests.
 */
internal data class PaymentErrorAction(
    val error: Throwable
) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = false
}
