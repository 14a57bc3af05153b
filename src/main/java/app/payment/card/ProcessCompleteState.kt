package app.payment.card

import mvi.ActionMarker

/**
 * Validity of the email field of the card form; only the view acts on it.
 */
class ProcessCompleteState(val value: Boolean) : ActionMarker {
    val isValid: Boolean get() = value

    override val isTerminal: Boolean get() = false
}
