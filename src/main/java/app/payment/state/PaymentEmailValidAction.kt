package app.payment.state

import mvi.ActionMarker

/**
 * The check of the typed email.
 */
internal data class PaymentEmailValidAction(val isValid: Boolean) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = false
}
