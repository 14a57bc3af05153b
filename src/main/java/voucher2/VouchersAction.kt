/*
 * Carries voucher lists from the API and from input. Unlike the fee and error actions, it is
 * marked terminal.
 */
package voucher2

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.model.VoucherInfo

data class VouchersAction(val apiVouchers: List<VoucherInfo>, val inputVouchers: List<VoucherInfo>): VoucherAction(), ActionMarker {
    override val isTerminal: Boolean get() = true
}
