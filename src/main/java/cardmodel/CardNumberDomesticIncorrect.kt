package cardmodel

import mvi.ActionMarker

/** The typed number is not a valid domestic card number. */
object CardNumberDomesticIncorrect : ActionMarker {
    override val isTerminal: Boolean
        get() = false
}
