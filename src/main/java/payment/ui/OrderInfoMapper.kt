package payment.ui

import app.payment.status.PaymentStatusViewState
import app.payment.status.OrderInfoState
import app.payment.status.PaymentStatusState
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse

class OrderInfoMapper(val kind: Int) :
    (Any?) -> Any {
    companion object {
        val ORDER_INFO = OrderInfoMapper(0)
        val PAYMENT_STATE = OrderInfoMapper(1)
    }

    /**
     * Kind 0 expects a GetOrderInfoResponse and any other kind a PaymentStatusViewState. A null or
     * mismatched input fails the cast.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> OrderInfoState(p1 as GetOrderInfoResponse)
            else -> PaymentStatusState((p1 as PaymentStatusViewState).status)
        }
    }
}
