/*
 * Returns the payment option held by the WellarenPaymentSDK instance on each call.
 */
package payment.installment

import vn.wellaren.paymentsdk.WellarenPaymentSDK

object PaymentOptionProvider : () -> Any? {
    override fun invoke(): Any? = WellarenPaymentSDK.getInstance().paymentOption
}
