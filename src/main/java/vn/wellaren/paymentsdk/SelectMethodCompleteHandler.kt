/*
 * Completes method selection in four steps: dismisses the progress dialog, turns the payload into
 * an Order, stores that order in payment preferences, and hands everything to the SDK's
 * select-method handler.
 */
package vn.wellaren.paymentsdk

import androidx.appcompat.app.AppCompatActivity
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentOption

internal class SelectMethodCompleteHandler(private val activity: AppCompatActivity,
                                           private val payload: Any,
                                           private val listener: OnWellarenPaymentCompleteListener,
                                           private val sdk: WellarenPaymentSDK,
                                           private val option: PaymentOption) : (ArrayList<PaymentMethod>) -> Unit {

    override fun invoke(methods: ArrayList<PaymentMethod>) {
        WellarenPaymentSDK.getInstance().progressDialog?.dismiss()
        // The merchant's converter must exist and return an Order, or the cast throws. A null
        // paymentPreferences on the next line also throws, because of the !!.
        val order = WellarenPaymentSDK.getInstance().wellarenMerchant.converter?.convert(payload) as Order
        WellarenPaymentSDK.getCoreComponent().paymentPreferences!!.order = order
        // This calls the injected sdk rather than getInstance(), and runs only after the order has
        // been stored.
        sdk.handleSelectMethodListener(activity, payload, order, methods, option, listener)
    }

}
