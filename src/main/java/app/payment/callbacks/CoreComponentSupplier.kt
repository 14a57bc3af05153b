/*
 * Returns the SDK's encryption service, and throws NullPointerException when the core component
 * has none.
 */
package app.payment.callbacks

import vn.wellaren.paymentsdk.WellarenPaymentSDK

object CoreComponentSupplier : () -> Any {
    override fun invoke(): Any = WellarenPaymentSDK.coreComponent.encryptionService!!
}
