package app.state3

import mvi.ActionMarker

/**
 * Terminal; the reducer clears the selection and pre-order response.
 */
class BankFeesAction(val bankFees: List<*>) : Result(), ActionMarker {
    override val isTerminal: Boolean get() = true
}
