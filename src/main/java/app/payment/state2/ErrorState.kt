/*
 * Non-terminal payment state that wraps a Throwable, so reaching it does not end the flow.
 */
package app.payment.state2

import mvi.ActionMarker

class ErrorState(val throwable: Throwable) : PaymentState(), ActionMarker {

    override val isTerminal: Boolean get() = false
}
