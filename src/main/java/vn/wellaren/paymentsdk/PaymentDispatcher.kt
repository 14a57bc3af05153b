/*
 * Chooses which SDK payment entry point to call after activation, based on the loaded methods and
 * the payment option. Only a list of exactly one method gets a specific route; zero or several
 * methods fall back to the general pay flow.
 */
package vn.wellaren.paymentsdk

import android.app.Activity
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.ActiveResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentOption

class PaymentDispatcher(val tokens: List<PaymentMethod>,
                        val paymentOption: PaymentOption,
                        val order: Order,
                        val activity: Activity) : (ActiveResponse) -> Unit {
    override fun invoke(response: ActiveResponse) {
        val methodSize = tokens.size
        if (methodSize == 1) {
            when (val method: PaymentMethod = tokens.first()) {
                is PaymentMethod.Token -> {
                    // A token method uses payWithToken only when the option has a wrapper with a
                    // non-empty token id; a null wrapper or an empty id falls through to pay.
                    paymentOption.tokenWrapper?.takeIf { wrapper -> wrapper.paymentTokenId.isNotEmpty() }
                            ?.apply { WellarenPaymentSDK.payWithToken(order, paymentOption, this) }
                            ?: WellarenPaymentSDK.pay(order, paymentOption)

                }
                is PaymentMethod.AppToApp -> {
                    // An app-to-app method launches the app directly with the activity only when
                    // the option has an app code.
                    if (paymentOption.appCode.isNotEmpty()) {
                        WellarenPaymentSDK.payWithApp(activity, order, paymentOption)
                    } else {
                        WellarenPaymentSDK.pay(order, paymentOption)
                    }
                }
                else -> WellarenPaymentSDK.pay(order, paymentOption)
            }

        } else {
            WellarenPaymentSDK.pay(order, paymentOption)
        }
    }

}
