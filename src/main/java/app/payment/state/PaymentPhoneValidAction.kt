package app.payment.state

import mvi.ActionMarker

/**
 * The check of the typed phone number.
 */
internal data class PaymentPhoneValidAction(val isValid: Boolean) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = false
}
