/*
 * Returns a copy of the method list in which the chosen token method carries the fetched tokens.
 * It also gets new tokenization info built from the auth type, the user id, the merchant id and
 * the first token's id.
 */
package vn.wellaren.paymentsdk

import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentOption
import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.TokenizationInfo

class TokenizedMethodUpdater(
        val methods: List<PaymentMethod>,
        val method: PaymentMethod,
        val paymentOption: PaymentOption,
        val tokenizationType: String) :
        (List<PaymentToken>) -> List<PaymentMethod> {
    override fun invoke(tokens: List<PaymentToken>): List<PaymentMethod> {
        // Works on a mutable copy, so the list held at construction is not changed.
        val methodList = methods.toMutableList()
        val methodIndex = methodList.indexOf(method)
        // The chosen method must be in the list and must be a Token; otherwise the indexing or the
        // cast throws.
        val updatedToken = methodList[methodList.indexOf(method)] as PaymentMethod.Token
        val userId = paymentOption.userId
        val merchantId = WellarenPaymentSDK.instance.wellarenMerchant.merchantId
        // With an empty token list, this id is null.
        val randomId = tokens.firstOrNull()?.paymentTokenId
        methodList[methodIndex] = updatedToken.copy(
                paymentTokens = tokens,
                tokenInfo = TokenizationInfo.create(tokenizationType, paymentTokenId = randomId,
                        userId = userId, merchantId = merchantId)
        )
        return methodList
    }

}
