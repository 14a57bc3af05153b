/*
 * Returns the SDK core component's encryption service, throwing if it is null.
 */
package app.card.validation

import vn.wellaren.paymentsdk.WellarenPaymentSDK

object CoreDependencyProvider : () -> Any {
    override fun invoke(): Any {
        return WellarenPaymentSDK.coreComponent.encryptionService!!
    }
}
