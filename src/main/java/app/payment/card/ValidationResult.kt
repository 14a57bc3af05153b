package app.payment.card

import mvi.ActionMarker

/** Whether every field the card form asks for holds a valid value, so the form can be paid (the reducer keeps it). */
class ValidationResult(val isValid: Boolean) : ActionMarker {
    override val isTerminal: Boolean
        get() = true
}
