package app.payment.card

import mvi.ActionMarker

/**
 * Validity of the card holder name field of the card form; only the view acts on it.
 */
class ProcessSuccessState(val value: Boolean) : ActionMarker {
    val isValid: Boolean get() = value

    override val isTerminal: Boolean get() = false
}
