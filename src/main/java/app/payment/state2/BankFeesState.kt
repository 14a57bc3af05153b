/*
 * Non-terminal payment state that holds a list of bank fees whose element type is not fixed.
 */
package app.payment.state2

import mvi.ActionMarker

class BankFeesState(val bankFees: List<*>) : PaymentState(), ActionMarker {

    override val isTerminal: Boolean get() = false
}
