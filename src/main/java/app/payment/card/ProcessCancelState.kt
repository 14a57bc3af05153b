package app.payment.card

import mvi.ActionMarker

/**
 * Validity of the issue date field of the card form, with the string id of its error or -1 when there is
 * none; only the view acts on it.
 */
class ProcessCancelState(val value: Boolean, val errorString: Int) : ActionMarker {
    val isValid: Boolean get() = value
    val messageRes: Int get() = errorString

    override val isTerminal: Boolean get() = false
}
