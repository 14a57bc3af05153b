package app.payment.card

import mvi.ActionMarker

/**
 * Validity of the phone number field of the card form; only the view acts on it.
 */
class ProcessRetryState(val value: Boolean) : ActionMarker {
    val isValid: Boolean get() = value

    override val isTerminal: Boolean get() = false
}
