/*
 * Turns a fee-calculation result into a voucher action, with the outcome chosen by which shared
 * companion instance is invoked.
 */
package voucher

import voucher2.FeeUpdatedAction
import state.FeeUpdatedActionNone
import voucher2.VoucherAction
import state.VoucherSimpleAction
import vn.wellaren.paymentsdk.data.model.BankFee

internal class BankFeeMapper : (Any) -> VoucherAction {

    override fun invoke(value: Any): VoucherAction {
        // Matches on instance identity, so MAP_FEES falls into the else branch. That branch takes
        // the list's first fee, or null when the list is empty.
        return when (this) {
            MAP_BOOLEAN -> FeeUpdatedActionNone
            MAP_ERROR -> VoucherSimpleAction.Idle
            else -> FeeUpdatedAction((value as List<*>).firstOrNull() as BankFee?)
        }
    }

    companion object {

        val MAP_BOOLEAN = BankFeeMapper()
        val MAP_ERROR = BankFeeMapper()
        val MAP_FEES = BankFeeMapper()
    }
}
