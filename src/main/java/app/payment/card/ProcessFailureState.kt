package app.payment.card

import mvi.ActionMarker

/**
 * Validity of the CVV field of the card form; only the view acts on it.
 */
class ProcessFailureState(val value: Boolean) : ActionMarker {
    val isValid: Boolean get() = value

    override val isTerminal: Boolean get() = false
}
