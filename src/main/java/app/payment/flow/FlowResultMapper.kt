package app.payment.flow

import app.payment.status.PaymentStatusViewState
import app.payment.status.OrderInfoError
import app.payment.status.OrderInfoState
import app.payment.status.PaymentStatusState
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse

/**
 * Mappings of the payment status screen's streams, chosen by kind: 5 the order info answer, 6 a
 * failed order info request, 7 the screen's state to the status it holds.
 */
class FlowResultMapper<T : Any>(val kind: Int) : io.reactivex.functions.Function<T, Any> {
    override fun apply(p1: T): Any = when (kind) {
        5 -> OrderInfoState(p1 as GetOrderInfoResponse)
        6 -> OrderInfoError(p1 as Throwable)
        else -> PaymentStatusState((p1 as PaymentStatusViewState).status)
    }
}
