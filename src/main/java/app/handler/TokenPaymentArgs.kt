/*
 * Holds the order, the token payment method and the pre-order response that the token-payment
 * handlers read as args.
 */
package app.handler

import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentToken

internal class TokenPaymentArgs(
    val order: Order?,
    paymentToken: PaymentToken?,
    paymentMethod: PaymentMethod.Token,
    val response: CreatePreOrderResponse
) {
    val method: PaymentMethod.Token = paymentMethod
}
