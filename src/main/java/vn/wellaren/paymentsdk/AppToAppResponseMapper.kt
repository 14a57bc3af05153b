/*
 * Folds a pre-order response into an AppToApp payment method, copying in its supported apps and
 * keeping the whole response.
 */
package vn.wellaren.paymentsdk

import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod

internal class AppToAppResponseMapper(private val method: PaymentMethod) : (CreatePreOrderResponse) -> PaymentMethod {
    override fun invoke(response: CreatePreOrderResponse): PaymentMethod {
        // The cast throws if the method is not AppToApp, and a null app list becomes an empty one.
        return (method as PaymentMethod.AppToApp).copy(supportedApps = response.supportedApps
                ?: emptyList(),
                createPreOrderResponse = response)
    }
}
