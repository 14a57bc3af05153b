package vn.wellaren.paymentsdk

import vn.wellaren.paymentsdk.data.model.PaymentToken

/**
 * Hears the payment tokens saved for the user, or why they could not be loaded.
 */
interface OnPaymentTokenListener {
    fun onTokens(tokens: List<PaymentToken>)

    fun onError(error: Throwable)
}
