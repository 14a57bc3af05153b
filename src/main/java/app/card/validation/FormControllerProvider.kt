/*
 * Builds a new PaymentComponent from the given fragment and the SDK's core component on every
 * call.
 */
package app.card.validation

import card.form.CardInputFragment
import vn.wellaren.paymentsdk.WellarenPaymentSDK

class FormControllerProvider(val formViews: CardInputFragment) : () -> Any {
    override fun invoke(): Any {
        return PaymentComponent(formViews, WellarenPaymentSDK.coreComponent)
    }
}
