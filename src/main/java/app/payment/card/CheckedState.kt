package app.payment.card

import mvi.ActionMarker

/**
 * The save-card switch of the card form, on or off; the form's state keeps it (enableSaveCardOption).
 */
class CheckedState(val value: Boolean) : ActionMarker {
    val isValid: Boolean get() = value

    override val isTerminal: Boolean get() = true
}
