/*
 * Builds the PaymentMethod matching a SupportMethod's methodId, keeping that SupportMethod on the
 * copy it returns.
 */
package app.di

import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.SupportMethod

object SupportMethodMapper : (SupportMethod) -> PaymentMethod {
    override fun invoke(supportedMethod: SupportMethod): PaymentMethod {
        return PaymentMethod.from(supportedMethod.methodId).copy(supportMethod = supportedMethod)
    }
}
