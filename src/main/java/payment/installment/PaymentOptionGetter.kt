/*
 * Zero-argument function that reads the SDK's current payment option on each call; its shared
 * instance feeds InstallmentValidator's lazy option.
 */
package payment.installment

import kotlin.jvm.internal.Lambda
import vn.wellaren.paymentsdk.WellarenPaymentSDK

class PaymentOptionGetter(arity: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? = WellarenPaymentSDK.getInstance().paymentOption

    companion object {
        @JvmField
        val instance = PaymentOptionGetter(0)
    }
}
