/*
 * Converts a created pre-order into the arguments for paying with a saved token, carrying the
 * order, the token and a token method narrowed to that one token.
 */
package vn.wellaren.paymentsdk

import app.handler.TokenPaymentArgs
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentToken

/**
 * Builds the token payment arguments from the pre-order response
 */
internal class BankTokenMapper(
        val order: Order,
        val paymentToken: PaymentToken,
        val tokenMethod: PaymentMethod.Token,
        val banks: List<Bank>
) : (CreatePreOrderResponse) -> TokenPaymentArgs {
    override fun invoke(preOrderResponse: CreatePreOrderResponse): TokenPaymentArgs {
        // The copy sets the method's banks to the supplied list and its tokens to only the chosen
        // token, leaving the original method unchanged.
        val updatedMethod = tokenMethod.copy(banks = banks, paymentTokens = listOf(paymentToken))
        return TokenPaymentArgs(order = order,
                paymentToken = paymentToken,
                paymentMethod = updatedMethod,
                response = preOrderResponse)
    }

}
