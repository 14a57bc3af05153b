/*
 * Supplier that returns whatever the payment SDK's core component provides, on every call.
 */
package payment

import vn.wellaren.paymentsdk.WellarenPaymentSDK

object CoreServiceProvider : () -> Any? {

    override fun invoke(): Any? = WellarenPaymentSDK.coreComponent.provide()
}
