/*
 * Carries a verification failure; it is non-terminal and leaves state unchanged.
 */
package voucher2

import mvi.ActionMarker

data class VoucherVerifyErrorAction(val throwable: Throwable): VoucherAction(), ActionMarker{
    override val isTerminal: Boolean get() = false
}
