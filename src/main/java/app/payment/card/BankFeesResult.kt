package app.payment.card

import mvi.ActionMarker

/**
 * Carries the bank fee list; requiresAction always returns false here.
 */
class BankFeesResult(val bankFees: List<*>) : BankResult(), ActionMarker {
    override val isTerminal: Boolean get() {
        return false
    }
}
