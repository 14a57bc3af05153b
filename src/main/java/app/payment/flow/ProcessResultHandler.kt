/*
 * Reads the PaymentResult parcelled in the fragment's arguments. When one is present, asks the SDK
 * to finish the hosting activity with its group type and response.
 */
package app.payment.flow

import androidx.core.os.BundleCompat
import flow.PaymentResult
import wellaren.paymentsdk.result.PaymentResultFragment
import vn.wellaren.paymentsdk.WellarenPaymentSDK

class ProcessResultHandler(private val fragment: PaymentResultFragment) : () -> Any {

    override fun invoke(): Any {
        val processResult = fragment.arguments?.let {
            BundleCompat.getParcelable(it, "py_payment_process_result", PaymentResult::class.java)
        }
        // If there are no arguments or no parcelled result, nothing is called.
        processResult?.let {
            WellarenPaymentSDK.getInstance().finish(fragment.activity, it.groupType, it.response)
        }
        return Unit
    }
}
