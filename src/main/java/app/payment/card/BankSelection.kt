/*
 * Carries a bank code and an optional bank name as a non-terminal result.
 */
package app.payment.card

import mvi.ActionMarker

class BankSelection(val bankCode: String, val bankName: String?) : BankResult(),
    ActionMarker {
    override val isTerminal: Boolean get() {
        return false
    }
}
