/*
 * Picks the saved token whose id matches the wrapper's and starts a token payment with it. It
 * loads banks for the token method, then passes them to TokenPaymentRequest together with the
 * token, order and session key. When no token matches, including when the list is empty, the
 * Single fails with InvalidParameterException.
 */
package vn.wellaren.paymentsdk

import io.reactivex.Single
import java.security.InvalidParameterException
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentOption
import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.TokenWrapper

internal class PaymentTokenSelector(private val methods: List<PaymentMethod>,
                                    private val option: PaymentOption,
                                    private val wrapper: TokenWrapper,
                                    private val order: Order,
                                    private val sessionKey: String)
    : (List<PaymentToken>) -> Single<*> {
    override fun invoke(tokenList: List<PaymentToken>): Single<*> =
            tokenList.firstOrNull { token -> token.paymentTokenId.equals(wrapper.paymentTokenId) }
                    ?.let { token ->
                        val tokenMethod = methods.first() as PaymentMethod.Token
                        WellarenPaymentSDK.getInstance().let { sdk ->
                            sdk.getBanks(tokenMethod, option.itemCode, option.transactionType.value, option.bankCode)
                                    .flatMap(TokenPaymentRequest(option, token, order, sessionKey, tokenMethod)::invoke)
                        }
                    } ?: Single.error<Any>(InvalidParameterException())

}
