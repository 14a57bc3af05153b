/*
 * Turns an upstream value from the status screen into a stream or a state snapshot for
 * PaymentPresenter, chosen by kind. Kind 0 unpacks a pending transaction and redirect URL pair. It
 * builds an order-info request from that pair and the presenter's PaymentFlowState, then emits a
 * loading marker followed by the mapped API result. Kind 1 turns a remaining-seconds count into a
 * one-second countdown. Any other kind ignores its input.
 */
package payment.ui

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import vn.wellaren.paymentsdk.data.model.GetOrderInfoRequest
import vn.wellaren.paymentsdk.data.model.PendingTransaction
import app.payment.flow.FlowResultMapper
import payment.select.TickingTimeMapper
import app.payment.status.PaymentStatusViewState
import app.payment.status.CountdownFinished
import app.payment.status.OrderInfoLoading
import app.rx.ApiCalls

class PaymentFlowFunction(
    val presenter: PaymentPresenter,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Kind 0 loads order info, kind 1 builds a countdown, and any other kind reads the store's
     * PaymentStatusViewState.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val (pendingTransaction, redirectUrl) = (p1 as Pair<*, *>)
                pendingTransaction as PendingTransaction
                presenter.state.let { state ->
                    state as PaymentFlowState
                    val request = GetOrderInfoRequest.create(
                        pendingTransaction.preOrderResponse?.orderId,
                        redirectUrl as String,
                        pendingTransaction.paymentMethodType,
                        state.transactionType.value,
                        pendingTransaction.bankCode,
                        pendingTransaction.appCode,
                        state.paymentOption.shopId
                    )
                    // Runs on the same request object just before the order-info call is built.
                    state.paymentRepo.prepareServices(request)
                    // onErrorReturn turns a failed call into a mapped value, so subscribers get a
                    // result instead of a terminated stream.
                    val onErrorReturn = ApiCalls.prepare(state.paymentRepo.apiService.getOrderInfo(request))
                        .map(FlowResultMapper(5))
                        .onErrorReturn(FlowResultMapper(6))
                        .toObservable()
                    // OrderInfoLoading is emitted first, before the network result arrives.
                    onErrorReturn.startWith(OrderInfoLoading)
                }
            }
            1 -> {
                // Zero or a negative count skips the timer and reports the countdown as finished
                // at once.
                if ((p1 as Int) > 0) {
                    val state = presenter.state as PaymentFlowState
                    // interval emits 0 immediately and then 1, 2, and so on each second. With p1 =
                    // 3, ticks 0 to 4 pass the predicate, so there are five emissions, and the
                    // stream completes when tick 5 arrives.
                    Observable.interval(0, 1, TimeUnit.SECONDS)
                        .takeWhile(SecondsNotExceeded(p1)).map(
                            TickingTimeMapper(p1, 1, state))
                }
                else {
                    Observable.just(CountdownFinished)
                }
            }
            else -> {
                // This is a snapshot of the current store state, and the cast fails if the store
                // holds another type.
                presenter.store.state as PaymentStatusViewState
            }
        }
    }
}
