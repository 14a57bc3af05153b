/*
 * Returns a new method list in which the given token method carries the loaded payment tokens and
 * fresh tokenization info. The input list itself is not modified.
 */
package vn.wellaren.paymentsdk

import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentOption
import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.TokenizationInfo

internal class TokenizationUpdater(private val tokens: List<PaymentMethod>,
                                   private val method: PaymentMethod,
                                   private val option: PaymentOption,
                                   private val merchantRef: String) :
        (List<PaymentToken>) -> List<PaymentMethod> {
    override fun invoke(tokenList: List<PaymentToken>): List<PaymentMethod> {
        val list = tokens.toMutableList()
        // indexOf matches by equality and returns the first equal entry. If method is absent it
        // returns -1, and the indexed access below throws.
        val index = list.indexOf(method)


        val tokenMethod = list[list.indexOf(method)] as PaymentMethod.Token
        // merchantRef is stored as the auth token. paymentTokenId comes from the first loaded
        // token, or is null when the list is empty.
        val tokenization = TokenizationInfo.create(authToken =  merchantRef,
                userId = option.userId,
                paymentTokenId = tokenList.firstOrNull()?.paymentTokenId,
                merchantId = WellarenPaymentSDK.getInstance().wellarenMerchant.merchantId)

        list[index] = tokenMethod.copy(paymentTokens = tokenList, tokenInfo = tokenization)

        return list
    }
}
