package app.payment.flow2

import mvi.ActionMarker

/**
 * Asks the screen to mark the row of the chosen method and item; the state stays as it is.
 */
class NoOp(val methodPosition: Int, val itemPosition: Int) : PaymentMethodScreenAction(), ActionMarker {
    override val isTerminal: Boolean get() = false
}
