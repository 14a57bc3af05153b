package cardmodel

import mvi.ActionMarker

/** The typed number is not a domestic card number; [value] is its first digit. */
class CardNumberDomesticIncorrect(val value: String) : ActionMarker {
    override val isTerminal: Boolean
        get() = false
}
