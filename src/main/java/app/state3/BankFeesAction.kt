/*
 * Terminal action holding an untyped list; fees filters out the BankFee elements again on every
 * read.
 */
package app.state3

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.model.BankFee

class BankFeesAction(val bankFees: List<*>) : Result(), ActionMarker {
    override val isTerminal: Boolean get() = true

    val fees: List<BankFee> get() = bankFees.filterIsInstance<BankFee>()
}
