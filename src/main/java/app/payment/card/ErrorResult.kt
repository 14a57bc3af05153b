/*
 * Wraps a throwable as a result that reports itself non-terminal.
 */
package app.payment.card

import mvi.ActionMarker

class ErrorResult(val throwable: Throwable) : BankResult(), ActionMarker {
    override val isTerminal: Boolean get() {
        return false
    }
}
