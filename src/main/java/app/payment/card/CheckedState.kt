package app.payment.card

import mvi.ActionMarker

/**
 * A flag of the card form for a ticked box; only the view acts on it.
 */
class CheckedState(val value: Boolean) : ActionMarker {
    val isValid: Boolean get() = value

    override val isTerminal: Boolean get() = false
}
