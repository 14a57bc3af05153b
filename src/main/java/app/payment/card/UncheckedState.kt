package app.payment.card

import mvi.ActionMarker

/**
 * A flag of the card form for a box left unticked; only the view acts on it.
 */
class UncheckedState(val value: Boolean) : ActionMarker {
    val isValid: Boolean get() = value

    override val isTerminal: Boolean get() = false
}
