package flow

import io.reactivex.Observable
import mvi.BaseCallback
import vn.wellaren.paymentsdk.data.model.PendingTransaction

/**
 * The payment status screen as its presenter attaches to it: the seconds left of its countdown
 * and each request to check the pending transaction (with its callback URL) again.
 */
interface PaymentStatusView : BaseCallback {
    val tickingIntentSubject: Observable<Int>
    val getOrderInfoIntentSubject: Observable<Pair<PendingTransaction, String>>
}
