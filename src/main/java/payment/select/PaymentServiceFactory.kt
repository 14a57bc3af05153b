/*
 * Reads the disabledCopyright flag, casting the SDK's payment preferences to PaymentPreferences
 * first.
 */
package payment.select

import app.storage.PaymentPreferences
import vn.wellaren.paymentsdk.WellarenPaymentSDK

internal object PaymentServiceFactory : Function0<Boolean> {
    override fun invoke(): Boolean =
        (WellarenPaymentSDK.coreComponent.paymentPreferences as PaymentPreferences).disabledCopyright
}
