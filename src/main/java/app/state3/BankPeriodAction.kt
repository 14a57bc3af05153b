/*
 * Non-terminal action result whose only stored property is the bank name.
 */
package app.state3

import mvi.ActionMarker

class BankPeriodAction(val bankName: String, period: String) : Result(), ActionMarker {
    override val isTerminal: Boolean get() = false
}
