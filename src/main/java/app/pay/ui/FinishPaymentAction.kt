package app.pay.ui

import app.payment.transfer.PaymentResultFragment
import vn.wellaren.core.ext.orZero
import vn.wellaren.paymentsdk.WellarenPaymentSDK

/**
 * Returns the payment result through the Wellaren SDK. A null data stays null, and a missing order
 * amount is sent as zero.
 */
class FinishPaymentAction(val fragment: PaymentResultFragment) : () -> Unit {

    override fun invoke() {
        val instance = WellarenPaymentSDK.getInstance()
        val activity = fragment.activity
        val resultCode = fragment.resultState.groupType
        val responseObject = fragment.resultState.response
        val data = fragment.resultState.response.data
        // Only the received amount is replaced; the other fields keep their values.
        val updatedData = data?.copy(
            receivedAmount = fragment.resultState.orderInfo?.receivedAmount.orZero()
        )
        instance.finish(activity, resultCode, responseObject.copy(data = updatedData))
    }
}
