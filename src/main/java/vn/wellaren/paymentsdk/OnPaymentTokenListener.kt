package vn.wellaren.paymentsdk

import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.ResponseObject

/**
 * Hears the payment tokens saved for the user, or why they could not be loaded.
 */
interface OnPaymentTokenListener {
    fun onTokens(tokens: List<PaymentToken>)

    fun onError(error: Throwable)

    /** The tokens loaded with the input methods (code 0, tokens in the data) or why not (code -1). */
    fun onTokensLoaded(code: Int, response: ResponseObject)
}
