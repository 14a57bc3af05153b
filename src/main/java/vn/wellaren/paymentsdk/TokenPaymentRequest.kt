/*
 * Starts a payment with a saved token once the bank list is known. It creates a pre-order with the
 * token, its bank code and the auth token, then maps the response through BankTokenMapper into
 * token payment arguments.
 */
package vn.wellaren.paymentsdk

import app.handler.TokenPaymentArgs
import io.reactivex.Single
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentOption
import vn.wellaren.paymentsdk.data.model.PaymentToken

internal class TokenPaymentRequest(
        val paymentOption: PaymentOption,
        val paymentToken: PaymentToken,
        val order: Order,
        val tokenizationType: String,
        val tokenMethod: PaymentMethod.Token
) : (List<Bank>) -> Single<TokenPaymentArgs> {
    override fun invoke(banks: List<Bank>): Single<TokenPaymentArgs> {
        return WellarenPaymentSDK.instance.getInteractor().createPreOrder(
                service = paymentOption.service,
                method = paymentOption.paymentMethods.first(),
                bankCode = paymentToken.bankCode ?: "",
                order = order,
                paymentToken = paymentToken,
                authToken = tokenizationType
        )
                .map(BankTokenMapper(order, paymentToken, tokenMethod, banks))
    }

}
