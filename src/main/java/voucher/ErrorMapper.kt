package voucher

import app.dispatch.CallDispatcher
import io.reactivex.functions.Function
import voucher2.VoucherAction
import state.VoucherSimpleAction.Idle
import voucher2.VoucherVerifyErrorAction

/**
 * Maps a stream value or error to a [VoucherAction]; [errorKind] selects the mapping.
 */
internal class ErrorMapper(
    val errorKind: Int
) : Function<Any, VoucherAction> {

    /**
     * Kind 0 drops the error as Idle, kinds 1 and 2 dispatch through BankFeeMapper, and any
     * other kind wraps the Throwable in VoucherVerifyErrorAction.
     */
    override fun apply(value: Any): VoucherAction {
        when (errorKind) {
            0 -> {
                // A non-Throwable value throws ClassCastException here.
                value as Throwable

                return Idle
            }
            1 -> {
                return CallDispatcher.dispatch(BankFeeMapper.MAP_ERROR, value, value) as VoucherAction
            }
            2 -> {
                return CallDispatcher.dispatch(BankFeeMapper.MAP_FEES, value, value) as VoucherAction
            }
            else -> {
                val throwable = value as Throwable

                return VoucherVerifyErrorAction(throwable)
            }
        }
    }
}
