/*
 * Kind 0 casts its input to CreatePreOrderResponse and pairs it with the token. Any other kind
 * ignores the input.
 */
package app.payment.flow3

import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentToken
import app.state3.CreatePreOrderAction
import app.state3.RemoveTokenAction

internal class PreOrderResponseMapper(
    val kind: Int,
    val token: PaymentToken?
): (Any?) -> Any {

    override fun invoke(it: Any?): Any {
        return when (kind) {
            0 -> {
                val response = it as CreatePreOrderResponse
                CreatePreOrderAction(response, token)
            }
            else -> {
                // This branch needs a non-null token, or the !! throws.
                RemoveTokenAction(token!!)
            }
        }
    }
}
