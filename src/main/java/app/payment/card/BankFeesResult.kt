/*
 * Wraps a list of bank fees as a result that reports itself non-terminal.
 */
package app.payment.card

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.model.BankFee

class BankFeesResult(val bankFees: List<BankFee>) : BankResult(), ActionMarker {
    override val isTerminal: Boolean get() {
        return false
    }
}
