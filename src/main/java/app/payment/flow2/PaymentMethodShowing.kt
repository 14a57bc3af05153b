/*
 * Holds the browsing state that picks, token removals and Dismiss start from. Its defaults give an
 * empty list with nothing selected, -1 for every index and Empty for the item.
 */
package app.payment.flow2

import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.SelectPaymentMethodItem

data class PaymentMethodShowing(
        override val paymentMethods: List<PaymentMethod> = emptyList(),
        override val order: Order? = null,
        override val methodIndex: Int = -1,
        override val itemIndex: Int = -1,
        override val preMethodIndex: Int = -1,
        override val preItemIndex: Int = -1,
        override val item: SelectPaymentMethodItem = SelectPaymentMethodItem.Empty)
    : PaymentState()
