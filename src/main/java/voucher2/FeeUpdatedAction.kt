/*
 * Reports a changed bank fee; the reducer leaves state unchanged for it.
 */
package voucher2

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.model.BankFee

data class FeeUpdatedAction(val bankFee: BankFee?) : VoucherAction(), ActionMarker {
    override val isTerminal: Boolean get() = false
}
