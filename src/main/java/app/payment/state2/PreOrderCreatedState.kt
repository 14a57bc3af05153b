/*
 * Payment state that pairs a pre-order creation response with its payment method; unlike the
 * sibling states, it is not an ActionMarker.
 */
package app.payment.state2

import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod

class PreOrderCreatedState(
    orderResponse: CreatePreOrderResponse,
    paymentMethod: PaymentMethod
) : PaymentState() {
    val paymentMethod: PaymentMethod = paymentMethod
    val orderResponse: CreatePreOrderResponse = orderResponse
}
