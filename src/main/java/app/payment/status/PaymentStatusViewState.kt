package app.payment.status

import vn.wellaren.paymentsdk.data.model.OrderStatus

/**
 * State of the payment status screen: the last order status the server gave, null while none has
 * come.
 */
data class PaymentStatusViewState(val status: OrderStatus? = null) {
    companion object {
        val INITIAL = PaymentStatusViewState()
    }
}
