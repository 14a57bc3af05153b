/*
 * Adds a user's saved payment tokens to a list of payment methods when it can. It finds the token
 * method, asks the SDK for an auth token for it, requests the user's tokens and hands them to
 * TokenizedMethodUpdater, which writes them into that method.
 */
package vn.wellaren.paymentsdk

import io.reactivex.Single
import java.security.InvalidParameterException
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentOption

class FetchTokensForMethods(val paymentOption: PaymentOption) : (List<PaymentMethod>) -> Single<List<PaymentMethod>> {
    override fun invoke(methodList: List<PaymentMethod>): Single<List<PaymentMethod>> {
        if (methodList.isEmpty()) {
            return Single.error(InvalidParameterException())
        } else {
            // type 4 marks the token payment method
            val method = methodList.firstOrNull { item ->
                item.type == 4
            }
            val userId = paymentOption.userId
            // A null auth token becomes empty, which skips the token request below.
            val tokenizationType = WellarenPaymentSDK.instance.getAuthToken(method) ?: ""
            // All three are required; without a token method, a user id or an auth token, the list
            // passes through unchanged instead of failing.
            return if (method != null && userId.isNotEmpty()
                    && tokenizationType.isNotEmpty()) {
                WellarenPaymentSDK.instance.getInteractor().requestToken(userId, tokenizationType, methodList)
                        .map(TokenizedMethodUpdater(methodList, method, paymentOption, tokenizationType)::invoke)
            } else {
                Single.just(methodList)
            }
        }
    }
}
