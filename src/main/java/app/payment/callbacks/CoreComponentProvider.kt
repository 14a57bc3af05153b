/*
 * Returns the SDK's core component each time it is invoked.
 */
package app.payment.callbacks

import vn.wellaren.paymentsdk.WellarenPaymentSDK

object CoreComponentProvider : () -> Any {
    override fun invoke(): Any = WellarenPaymentSDK.coreComponent
}
