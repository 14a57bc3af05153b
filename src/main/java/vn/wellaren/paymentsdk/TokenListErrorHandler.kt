/*
 * Reports a failed token-list load. It dismisses the dialog, then gives code 10001 for an
 * InvalidParameterException and -1 for any other error.
 */
package vn.wellaren.paymentsdk

import java.security.InvalidParameterException
import vn.wellaren.paymentsdk.data.model.ResponseObject

internal class TokenListErrorHandler(private val listener: OnPaymentTokenListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        WellarenPaymentSDK.getInstance().progressDialog?.dismiss()
        listener.onTokensLoaded(-1, ResponseObject(if (error is InvalidParameterException) 10001 else -1, null))
    }
}
