package voucher

import io.reactivex.Observable
import mvi.BaseCallback
import voucher2.VoucherState

/**
 * The voucher sheet as its presenter sees it: the back and apply clicks, and the state to draw.
 */
interface PaymentVoucherView : BaseCallback {
    fun confirmClicks(): Observable<Any>

    fun applyClicks(): Observable<Any>

    fun renderState(state: VoucherState)
}
