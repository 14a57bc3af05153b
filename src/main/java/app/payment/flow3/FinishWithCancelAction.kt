/*
 * Ends the SDK flow for the fragment's activity with the fixed code 2 and a fixed ResponseObject
 * built from -1 and null.
 */
package app.payment.flow3

import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.ResponseObject
import payment.flow.PaymentProcessFragment

internal class FinishWithCancelAction(
    private val fragment: PaymentProcessFragment
) : () -> Unit {
    override fun invoke() {
        WellarenPaymentSDK.getInstance().finish(
            fragment.activity,
            2,
            ResponseObject(-1, null, "")
        )
    }
}
