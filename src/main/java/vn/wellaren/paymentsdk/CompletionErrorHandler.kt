/*
 * Handles a failed completion by dismissing any progress dialog and reporting result -1 with no
 * data. The throwable's details are not passed to the listener.
 */
package vn.wellaren.paymentsdk

import vn.wellaren.paymentsdk.data.model.ResponseObject

internal class CompletionErrorHandler(private val listener: OnWellarenPaymentCompleteListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        WellarenPaymentSDK.getInstance().progressDialog?.dismiss()
        listener.onPaymentComplete(-1, ResponseObject(-1, null))
    }
}
