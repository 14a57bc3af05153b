/*
 * Holds a committed payment-method selection: the methods and order, the chosen method and item
 * indices, the indices that were selected before this choice, and the picked item itself.
 */
package app.payment.flow2

import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.SelectPaymentMethodItem

data class ItemSelected(
        override val paymentMethods: List<PaymentMethod>,
        override val order: Order?,
        override val methodIndex: Int,
        override val itemIndex: Int,
        override val preMethodIndex: Int,
        override val preItemIndex: Int,
        override val item: SelectPaymentMethodItem)
    : PaymentState()
