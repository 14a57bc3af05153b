/*
 * Reports loaded tokens with code 0, turning each token into a TokenWrapper for the listener after
 * dismissing the dialog.
 */
package vn.wellaren.paymentsdk

import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.ResponseData
import vn.wellaren.paymentsdk.data.model.TokenWrapper
import vn.wellaren.paymentsdk.data.model.ResponseObject

internal class TokenListSuccessHandler(private val listener: OnPaymentTokenListener) : (List<PaymentToken>) -> Unit {
    override fun invoke(it: List<PaymentToken>) {
        WellarenPaymentSDK.getInstance().progressDialog?.dismiss()
        // A null bank code, bank number or token id becomes an empty string, while the logo URL is
        // passed through as it is.
        listener.onTokensLoaded(0, ResponseObject(0, ResponseData.create(tokenWrappers = it.map { TokenWrapper(it.bankCode ?: "", it.bankNumber ?: "", it.paymentTokenId ?: "", it.logoUrl) }.toMutableList())))
    }
}
