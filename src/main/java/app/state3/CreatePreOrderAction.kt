/*
 * Carries a pre-order response and an optional token, both of which the reducer stores.
 */
package app.state3

import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentToken

class CreatePreOrderAction(val response: CreatePreOrderResponse, val token: PaymentToken?) : Result()
