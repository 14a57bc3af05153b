package vn.wellaren.paymentsdk

import vn.wellaren.model.WellarenException
import vn.wellaren.paymentsdk.data.model.ResponseObject

class TokenLoadErrorHandler(val tokenListener: OnPaymentTokenListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        WellarenPaymentSDK.instance.progressDialog?.dismiss()
        // Errors that are not WellarenException report code -1; the first argument is always -1.
        val code = (error as? WellarenException)?.code ?: -1
        tokenListener.onTokensLoaded(-1, ResponseObject(code, null))
    }

}
