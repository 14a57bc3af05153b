/*
 * Non-terminal action result that pairs a bank name with a Double amount.
 */
package app.state3

import mvi.ActionMarker

class BankLimitAction(val bankName: String, val amount: Double) : Result(), ActionMarker {
    override val isTerminal: Boolean get() = false

}
