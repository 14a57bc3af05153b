package app.payment.flow2

import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.SelectPaymentMethodItem

/**
 * State of the payment method screen: the methods shown, the order, and the chosen method and
 * item (-1 for none), with the choice made before the current one.
 */
sealed class PaymentState {
    abstract val paymentMethods: List<*>
    abstract val order: Order?
    abstract val methodIndex: Int
    abstract val itemIndex: Int
    abstract val preMethodIndex: Int
    abstract val preItemIndex: Int
    abstract val item: SelectPaymentMethodItem

    val methods: List<*> get() = paymentMethods

    val selectedIndex: Int get() = methodIndex

    val selectedItemIndex: Int get() = itemIndex
}
