/*
 * Success callback for the method-details chain. It passes the enriched methods to the SDK's
 * processWithSelectMethod, together with the activity, payload, option and listener captured at
 * construction.
 */
package vn.wellaren.paymentsdk

import androidx.appcompat.app.AppCompatActivity
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentOption

internal class ProcessSelectedMethods(private val activity: AppCompatActivity,
                                      private val payload: Any,
                                      private val option: PaymentOption,
                                      private val listener: OnWellarenPaymentCompleteListener
) :
        (List<PaymentMethod>) -> Unit {
    override fun invoke(it: List<PaymentMethod>) {
        val sdk = WellarenPaymentSDK.getInstance()
        sdk.processWithSelectMethod(it, activity, payload, option, listener)
    }

}
