package app.payment.state

import mvi.ActionMarker

/**
 * The phone number was checked; a confirmed one lets the payment go on.
 */
internal data class PaymentPhoneAction(val isValid: Boolean, val isConfirmed: Boolean) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = false
}
