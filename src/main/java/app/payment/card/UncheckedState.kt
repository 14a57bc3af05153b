package app.payment.card

import mvi.ActionMarker

/**
 * The save-card terms box of the card form, ticked or not; the form's state keeps it
 * (enableTermAndConditionOption).
 */
class UncheckedState(val value: Boolean) : ActionMarker {
    val isValid: Boolean get() = value

    override val isTerminal: Boolean get() = true
}
