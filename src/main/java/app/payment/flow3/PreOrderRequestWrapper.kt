/*
 * Holds a pre-order request together with the payment token it belongs to, which may be null.
 */
package app.payment.flow3

import vn.wellaren.paymentsdk.data.model.CreatePreOrderRequest
import vn.wellaren.paymentsdk.data.model.PaymentToken

internal data class PreOrderRequestWrapper(
    val request: CreatePreOrderRequest,
    val paymentToken: PaymentToken?
)
